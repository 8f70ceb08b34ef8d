{
 "data": [
  {
   "title": "Daily Quotes",
   "image_url": "http://app-content.example/TeluguJockesApp/images/app.png",
   "package_name": "com.example.quotes"
  },
  {
   "title": "Recipe Book",
   "image_url": "http://app-content.example/TeluguJockesApp/images/app.png",
   "package_name": "com.example.recipes"
  },
  {
   "title": "Cricket Live",
   "image_url": "http://app-content.example/TeluguJockesApp/images/app.png",
   "package_name": "com.example.cricket"
  }
 ]
}
