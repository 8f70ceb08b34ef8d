{
 "data": [
  {
   "category_id": "1",
   "title": "Office jokes",
   "video_url": "https://videos.example/clips/office-jokes"
  },
  {
   "category_id": "1",
   "title": "Village comedy",
   "video_url": "https://videos.example/clips/village-comedy"
  },
  {
   "category_id": "2",
   "title": "Morning headlines",
   "video_url": "https://videos.example/clips/morning-headlines"
  },
  {
   "category_id": "3",
   "title": "Weekend review",
   "video_url": "https://videos.example/clips/weekend-review"
  }
 ]
}
