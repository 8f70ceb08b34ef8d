{
 "data": [
  {
   "title": "Temple festival guide",
   "image_url": "images/top.png",
   "description": "<p>Where to go and what to see this festival season.</p>"
  },
  {
   "title": "Harvest recipes",
   "image_url": "images/top.png",
   "description": "<p>Three dishes made for the harvest days.</p>"
  }
 ]
}
