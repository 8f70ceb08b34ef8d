{
 "data": [
  {
   "id": "1",
   "category_name": "Comedy",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "2",
   "category_name": "News clips",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "3",
   "category_name": "Reviews",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  }
 ]
}
