{
 "data": [
  {
   "title": "Rains lash the coast",
   "image_url": "images/news.png",
   "description": "<p>Heavy rain fell along the coast for a second day.</p>"
  },
  {
   "title": "Metro line opens",
   "image_url": "images/news.png",
   "description": "<p>The new metro line carries its first riders.</p>"
  },
  {
   "title": "Budget session begins",
   "image_url": "images/news.png",
   "description": "<p>The assembly meets for the budget session.</p>"
  }
 ]
}
