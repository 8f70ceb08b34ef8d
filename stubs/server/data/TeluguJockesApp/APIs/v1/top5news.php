{
 "data": [
  {
   "title": "Rains lash the coast"
  },
  {
   "title": "Metro line opens"
  },
  {
   "title": "Budget session begins"
  },
  {
   "title": "Film festival awards"
  },
  {
   "title": "Cricket team wins series"
  }
 ]
}
