{
 "data": [
  {
   "top_img1": "images/top.png",
   "top_img2": "images/top.png",
   "top_img3": "images/top.png",
   "top_img4": "images/top.png",
   "top_img5": "images/top.png",
   "gal_img1": "images/gallery.png",
   "gal_img2": "images/gallery.png",
   "gal_img3": "images/gallery.png",
   "gal_img4": "images/gallery.png",
   "gal_img5": "images/gallery.png"
  }
 ]
}
