{
 "data": [
  {
   "id": "1",
   "category_name": "Trailers",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "2",
   "category_name": "Teasers",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "3",
   "category_name": "Songs",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "4",
   "category_name": "Interviews",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "5",
   "category_name": "Events",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "6",
   "category_name": "Making",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  },
  {
   "id": "7",
   "category_name": "Shorts",
   "image_url": "http://app-content.example/TeluguJockesApp/images/video.png"
  }
 ]
}
