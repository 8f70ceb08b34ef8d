{
 "data": [
  {
   "category_id": "1",
   "title": "First trailer",
   "video_url": "https://videos.example/promo/first-trailer"
  },
  {
   "category_id": "1",
   "title": "Second trailer",
   "video_url": "https://videos.example/promo/second-trailer"
  },
  {
   "category_id": "2",
   "title": "Teaser one",
   "video_url": "https://videos.example/promo/teaser-one"
  },
  {
   "category_id": "3",
   "title": "Title song",
   "video_url": "https://videos.example/promo/title-song"
  }
 ]
}
