/*
 * Builds a dashboard screen with five parts: a paged strip of five top images with dot indicators
 * and next/previous buttons, a horizontal video-category list that loads more items as it scrolls,
 * a five-image gallery pager with a counter, five headline rows, and buttons that open other
 * screens. onCreate fixes the order of setup: it creates empty lists, fills them with image
 * addresses read from private preferences, and then binds views and adapters to those lists.
 * Network requests go through the shared Volley queue held by App, and their callbacks fill lists,
 * refresh adapters or rewrite the cached preferences. The dashboard request only writes
 * preferences, so new top and gallery images appear the next time the cache is read.
 */
package com.ObneBex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ObneBex.activity.FavouritesActivity;
import com.ObneBex.activity.GalleryActivity;
import com.ObneBex.activity.NewsActivity;
import com.ObneBex.activity.OtherApps;
import com.ObneBex.activity.VideosActivity;
import com.ObneBex.adapter.GalleryViewPageAdapter;
import com.ObneBex.adapter.TopNewsViewPagerAdapter;
import com.ObneBex.adapter.VideosAdapter;
import com.ObneBex.models.News;
import com.ObneBex.utils.App;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the page-change listener for the top-image pager and as the click listener for its own
 * buttons, and one onClick handles every button by switching on the view id.
 */
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    Button btnNews;
    Button btnSpecial;
    Button btnGallery;
    Button btnVideos;
    Button btnOthers;
    Button btnPromos;
    TextView tv;
    private ViewPager viewpager_topnews;
    private TopNewsViewPagerAdapter mTopNewsAdapter;
    /**
     * Holds one indicator view per top-image page and is built by setUiPageViewController.
     * dotsCount equals the adapter's count at that moment and bounds every index into this array.
     */
    private ImageView[] dots;
    private int dotsCount;
    private ImageButton btnNext, btn_previous;

    // Videos
    private RecyclerView mRecyclerViewVideos;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<News> mVideos;
    private LinearLayout pager_indicator;
    /**
     * Item offset sent as the page parameter. It grows by loadLimit after each non-empty response,
     * so successive requests send 0, 5, 10.
     */
    private int current_page = 0;
    private int loadLimit = 5;
    private boolean hasMorePages = true;
    protected View view;
    /**
     * Headline titles written by loadTop5News and read by setData, which reads exactly five
     * entries.
     */
    String[] top5news;
    ProgressBar pb;

    // News
    private ArrayList<News> mNews;

    // Top News
    private ArrayList<News> mTopNews;

    // Gallery
    private ArrayList<News> mGallery;
    private ViewPager gallery_images;
    private GalleryViewPageAdapter mGalleryAdapter;
    TextView tvGCount;
    SharedPreferences sharedPreferences, sharedpreferences;
    /**
     * Created in loadAd during onCreate and shown on back press only if it reports that it has
     * loaded.
     */
    InterstitialAd mInterstitialAd;


    private ViewPager.OnPageChangeListener galleryListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The total is fixed at five, which matches the five gallery entries
            // loadDataFromSharedPref adds, so position 0 shows "[ 1 / 5 ]".
            tvGCount.setText("[ " + (position + 1) + " / 5 ]");
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The request is answered asynchronously, so its callback runs only after initData has
        // assigned the sharedPreferences field that the callback writes to.
        getDashboardDataFromServer();
        // The lists must exist before initData fills them and before initViews binds adapters to
        // them.
        initDataLists();
        initData();
        newsData();
        loadAd();
    }

    /**
     * Appends fifteen placeholder items titled "Title0" to "Title14", all sharing one image
     * address.
     */
    private void newsData() {
        for (int i = 0; i < 15; i++) {
            News news = new News("Title" + i, "http://cdn.sakshi.com/images/default_380x250.jpg");
            mNews.add(news);
        }
    }

    /**
     * Appends five inflated headline rows to llNews, numbered 1 to 5, with titles taken from
     * top5news. It runs once for each successful top-five response, and each run adds rows rather
     * than replacing earlier ones.
     */
    private void setData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout llNews = (LinearLayout) findViewById(R.id.llNews);
        for (int i = 0; i < 5; i++) {
            final View child = inflater.inflate(R.layout.row_news, null);
            final TextView tv = (TextView) child.findViewById(R.id.tvTitle);
            final TextView tvNumber = (TextView) child.findViewById(R.id.tvNumber);
            tvNumber.setText("" + (i + 1));
            final View btmLine = child.findViewById(R.id.btmLine);
            final ImageView view = (ImageView) child.findViewById(R.id.ivNews);
            tv.setText(top5news[i]);
            Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/ramabhadra.ttf");
            tv.setTypeface(tf);
            llNews.addView(child);

            // Hides the divider under the fifth row so the list does not end with a line.
            if (i == 4) {
                btmLine.setVisibility(View.GONE);
            }

            // Every row opens the same full news list, and the index of the tapped row is not
            // passed on.
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                    intent.putExtra("list", "http://jokes-api.example/TeluguJockesApp/APIs/v1/news.php");
                    intent.putExtra("from", "dash");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Top News
            case R.id.btn_next:
                // Moves forward one page, so with five pages a current item of 2 becomes 3. The
                // branch back to 0 runs only when the current item is not below dotsCount.
                viewpager_topnews.setCurrentItem((viewpager_topnews.getCurrentItem() < dotsCount)
                        ? viewpager_topnews.getCurrentItem() + 1 : 0);
                break;

            case R.id.btn_previous:
                // Moves back one page, and on the first page it stays at 0.
                viewpager_topnews.setCurrentItem((viewpager_topnews.getCurrentItem() > 0)
                        ? viewpager_topnews.getCurrentItem() - 1 : 0);
                break;

            // Latest News
            case R.id.btnNews:
                // Each navigation case passes the list endpoint as "list", plus "from" set to
                // "dash". The gallery, videos and promos cases also pass a category address as
                // "cat".
                Intent intent = new Intent(this, NewsActivity.class);
                intent.putExtra("list", "http://jokes-api.example/TeluguJockesApp/APIs/v1/news.php");
                intent.putExtra("from", "dash");
                startActivity(intent);
                break;

            // Gallery
            case R.id.btnGallery:
                Intent intentg = new Intent(this, GalleryActivity.class);
                intentg.putExtra("list", "http://jokes-api.example/TeluguJockesApp/Json/gallery-categories.json");
                intentg.putExtra("cat", "http://jokes-api.example/TeluguJockesApp/Json/gallery-images-");
                intentg.putExtra("from", "dash");
                startActivity(intentg);
                break;

            // Videos
            case R.id.btnVideos:
                Intent intentv = new Intent(this, VideosActivity.class);
                intentv.putExtra("list", "http://jokes-api.example/TeluguJockesApp/APIs/v1/video_playlist.php");
                intentv.putExtra("cat", "http://jokes-api.example/TeluguJockesApp/APIs/v1/videos_category.php");
                intentv.putExtra("from", "dash");
                startActivity(intentv);
                break;

            // Promos
            case R.id.btnPromos:
                // Opens the same VideosActivity used for videos, but with the promo endpoints.
                Intent intentP = new Intent(this, VideosActivity.class);
                intentP.putExtra("list", "http://jokes-api.example/TeluguJockesApp/APIs/v1/promovideo_playlist.php");
                intentP.putExtra("cat", "http://jokes-api.example/TeluguJockesApp/APIs/v1/promovideos_category.php");
                intentP.putExtra("from", "dash");
                startActivity(intentP);
                break;

            // Special
            case R.id.btnSpecial:
                Intent intents = new Intent(this, NewsActivity.class);
                intents.putExtra("list", "http://jokes-api.example/TeluguJockesApp/APIs/v1/special.php");
                intents.putExtra("from", "dash");
                startActivity(intents);
                break;

            // Other Apps
            case R.id.btnOthers:
                Intent intentO = new Intent(this, OtherApps.class);
                intentO.putExtra("from", "dash");
                startActivity(intentO);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clears every dot and then marks the selected one, so exactly one dot is highlighted.
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));

        // Showing Next/Previous in case of First/Last Page
        if (position + 1 == dotsCount) {
            // On the last page, for example position 4 of 5, only the previous button is shown.
            btnNext.setVisibility(View.GONE);
            btn_previous.setVisibility(View.VISIBLE);
        } else
        if (position == 0) {
            // On the first page only the next button is shown, and on any middle page both are
            // shown.
            btnNext.setVisibility(View.VISIBLE);
            btn_previous.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
            btn_previous.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Order matters here: pb is looked up first because loadMoreData, called further down, shows
     * it, and setUiPageViewController runs after the adapter is set because it reads the adapter's
     * count.
     */
    private void initViews() {
        pb = (ProgressBar) findViewById(R.id.pb);

        // Top News
        viewpager_topnews = (ViewPager) findViewById(R.id.viewpager_topnews);
        btnNext = (ImageButton) findViewById(R.id.btn_next);
        btn_previous = (ImageButton) findViewById(R.id.btn_previous);
        pager_indicator = (LinearLayout) findViewById(R.id.viewPagerCountDots);

        btnNext.setOnClickListener(MainActivity.this);
        btn_previous.setOnClickListener(MainActivity.this);
        mTopNewsAdapter = new TopNewsViewPagerAdapter(this, mTopNews);
        viewpager_topnews.setAdapter(mTopNewsAdapter);
        viewpager_topnews.setCurrentItem(0);
        viewpager_topnews.setOnPageChangeListener(this);

        setUiPageViewController();

        // Videos
        mRecyclerViewVideos = (RecyclerView) findViewById(R.id.mRecyclerViewVideos);
        mRecyclerViewVideos.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewVideos.setLayoutManager(mLayoutManager);
        // The adapter wraps mVideos, which loadMoreData appends to, so the list grows in place
        // after each notify.
        mAdapter = new VideosAdapter(mVideos, this);
        mRecyclerViewVideos.setAdapter(mAdapter);

        // Further pages load on scroll only while hasMorePages is true. It turns false once
        // the server returns an empty page.
        mRecyclerViewVideos.setOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (hasMorePages == true)
                    loadMoreData();
            }
        });
        // Requests the first page, at offset 0, right away instead of waiting for a scroll.
        loadMoreData();

        // Gallery
        tvGCount = (TextView) findViewById(R.id.tvGCount);
        gallery_images = (ViewPager) findViewById(R.id.pager_gallery);
        mGalleryAdapter = new GalleryViewPageAdapter(this, mGallery);
        gallery_images.setAdapter(mGalleryAdapter);
        // Sets the gallery counter through galleryListener, which is separate from this activity's
        // own listener for the top-image pager.
        gallery_images.setOnPageChangeListener(galleryListener);
        gallery_images.setCurrentItem(0);

        // Buttons
        btnNews = (Button) findViewById(R.id.btnNews);
        btnGallery = (Button) findViewById(R.id.btnGallery);
        btnVideos = (Button) findViewById(R.id.btnVideos);
        btnOthers = (Button) findViewById(R.id.btnOthers);
        btnPromos = (Button) findViewById(R.id.btnPromos);
        btnSpecial = (Button) findViewById(R.id.btnSpecial);

        btnNews.setOnClickListener(this);
        btnGallery.setOnClickListener(this);
        btnVideos.setOnClickListener(this);
        btnOthers.setOnClickListener(this);
        btnPromos.setOnClickListener(this);
        btnSpecial.setOnClickListener(this);

        // Sends a second dashboard request, and like the one in onCreate it only updates the
        // cached preferences.
        getDashboardDataFromServer();

        /* Top 5 News */
        loadTop5News();
    }

    /**
     * Adds one dot per adapter page, each with 4-pixel side margins, and highlights the first. The
     * adapter must report at least one page, because dots[0] does not exist when the count is
     * zero.
     */
    private void setUiPageViewController() {
        dotsCount = mTopNewsAdapter.getCount();
        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);

            pager_indicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    private void initData() {
        // Opens the private preference file whose keys the dashboard response writes. This must
        // happen before loadDataFromSharedPref reads from it.
        sharedPreferences = getSharedPreferences("smsm_tur", Context.MODE_PRIVATE);
        loadDataFromSharedPref();
        initViews();
    }

    /**
     * Rebuilds both lists from the cache with five entries each, using built-in image addresses
     * for any key not yet written. Clearing first keeps repeated calls from duplicating entries.
     */
    private void loadDataFromSharedPref() {
        mTopNews.clear();
        mTopNews.add(new News("title", sharedPreferences.getString("top_img1", "http://images.jagran.com/jagan_140414.jpg")));
        mTopNews.add(new News("title", sharedPreferences.getString("top_img2", "http://www.ysrcongress.com/filemanager/files/statics/heirapparent.jpg")));
        mTopNews.add(new News("title", sharedPreferences.getString("top_img3", "http://www.ysrcongress.com/filemanager/files/statics/Tigerofpulivendula1.jpg")));
        mTopNews.add(new News("title", sharedPreferences.getString("top_img4", "http://www.thehindu.com/multimedia/dynamic/02310/13CDMVSHI-W056__14_2310375f.jpg")));
        mTopNews.add(new News("title", sharedPreferences.getString("top_img5", "http://nimg.sulekha.com/others/thumbnailfull/y-s-jagan-mohan-reddy-2010-5-28-10-17-24.jpg")));

        mGallery.clear();
        mGallery.add(new News("title", sharedPreferences.getString("gal_img1", "http://images.indianexpress.com/2015/07/baahubaliposter759.jpg")));
        mGallery.add(new News("title", sharedPreferences.getString("gal_img2", "http://www.auditoire.ch/_mem/img/img_0020160710164839-3356.jpg")));
        mGallery.add(new News("title", sharedPreferences.getString("gal_img3", "http://4.bp.blogspot.com/--jbOgXXtxE4/VdMUqkQcfVI/AAAAAAAAAqU/mXaFk8oxPco/s1600/385327950-bahubali3_6.jpg")));
        mGallery.add(new News("title", sharedPreferences.getString("gal_img4", "http://igmedia.blob.core.windows.net/igmedia/telugu/news/baahubalims200715_01.jpg")));
        mGallery.add(new News("title", sharedPreferences.getString("gal_img5", "http://67.media.tumblr.com/d273e28478dfb5bcf130ff8ca3c0983b/tumblr_nrswq3nwXM1tq73owo1_1280.jpg")));

    }

    private void initDataLists() {
        // Videos
        mVideos = new ArrayList<>();

        // News
        mNews = new ArrayList<>();

        // Top News
        mTopNews = new ArrayList<>();

        // Gallery
        mGallery = new ArrayList<>();
    }

    /**
     * Shows the spinner and posts the current offset. A non-empty data array is appended to
     * mVideos, the adapter is notified and the offset advances. An empty array stops further
     * loading.
     */
    private void loadMoreData() {
        pb.setVisibility(View.VISIBLE);
        RequestQueue queue = App.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://jokes-api.example/TeluguJockesApp/APIs/v1/promovideos_category.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parse Json
                pb.setVisibility(View.GONE);
                try {
                    // If the data key is missing or an entry is malformed, the exception is
                    // swallowed and neither current_page nor hasMorePages changes, so the next
                    // scroll asks for the same offset again.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category = (JSONObject) jsonArray.get(i);
                        String name = category.getString("category_name");
                        String image = category.getString("image_url");
                        News news = new News(name, image);
                        mVideos.add(news);
                    }
                    if (jsonArray.length() > 0) {
                        mAdapter.notifyDataSetChanged();
                        // Each MainActivity keeps its own offset, so a recreated dashboard starts
                        // again from the first page into its new, empty list.
                        current_page = current_page + loadLimit;
                    } else {
                        // An empty page ends paging for this activity instance, because nothing
                        // sets this flag back to true.
                        hasMorePages = false;

                    }
                } catch (Exception ex) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only hides the spinner and advances nothing, so a later scroll
                // repeats the request.
                pb.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Adding Parameters to Request
                Map<String, String> params = new HashMap<>();
                // Volley calls this while building the request body, so it sends the value
                // current_page has at send time.
                params.put("page", "" + current_page);
                return params;
            }
        };

        queue.add(stringRequest);
    }

    /**
     * Fetches headline titles and, if at least one is returned, stores them and builds the rows
     * through setData.
     */
    private void loadTop5News() {
        RequestQueue queue = App.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://jokes-api.example/TeluguJockesApp/APIs/v1/top5news.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parse Json
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    // An empty array leaves top5news unset and skips setData, so no headline rows
                    // are added.
                    if (jsonArray.length() > 0) {
                        // The fixed size of five matches the five rows that setData reads.
                        top5news = new String[5];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject topNews = (JSONObject) jsonArray.get(i);
                            top5news[i] = topNews.getString("title");
                        }
                        setData();
                    }
                } catch (Exception ex) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        queue.add(stringRequest);
    }


    /**
     * Caches the ten top and gallery image addresses from the server under the same keys that
     * loadDataFromSharedPref reads. It does not refresh the adapters.
     */
    private void getDashboardDataFromServer() {
        RequestQueue queue = App.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://jokes-api.example/TeluguJockesApp/APIs/v1/dashboard_details.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parse Json
                try {
                    SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                    // Only the first object in the data array is used. A missing key throws before
                    // commit, so the cache is updated for all ten keys or for none.
                    JSONObject jObj = new JSONObject(response).getJSONArray("data").getJSONObject(0);
                    prefsEditor.putString("top_img1", jObj.getString("top_img1"));
                    prefsEditor.putString("top_img2", jObj.getString("top_img2"));
                    prefsEditor.putString("top_img3", jObj.getString("top_img3"));
                    prefsEditor.putString("top_img4", jObj.getString("top_img4"));
                    prefsEditor.putString("top_img5", jObj.getString("top_img5"));

                    prefsEditor.putString("gal_img1", jObj.getString("gal_img1"));
                    prefsEditor.putString("gal_img2", jObj.getString("gal_img2"));
                    prefsEditor.putString("gal_img3", jObj.getString("gal_img3"));
                    prefsEditor.putString("gal_img4", jObj.getString("gal_img4"));
                    prefsEditor.putString("gal_img5", jObj.getString("gal_img5"));
                    // commit writes synchronously, so the values are already stored when
                    // loadDataFromSharedPref next runs.
                    prefsEditor.commit();

                } catch (Exception ex) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        queue.add(stringRequest);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view under this name each time the activity comes to the foreground.
        App.getInstance().trackScreenView("MainActivity");
    }

    /**
     * The banner and the interstitial share one request object, while the native view builds its
     * own. This runs in onCreate, so mInterstitialAd is set before any back press reaches
     * showInterstitial.
     */
    private void loadAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.exit_unit_id));
        mInterstitialAd.loadAd(adRequest);

        NativeExpressAdView nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdView);
        AdRequest request = new AdRequest.Builder().build();
        nativeAdView.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial if it is ready and then finishes as usual, so the ad neither
        // delays nor blocks leaving the screen.
        showInterstitial();
        super.onBackPressed();
    }

    private void showInterstitial() {
        // If the interstitial has not finished loading, nothing is shown and the back press
        // proceeds normally.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    /**
     * The share and bookmarks items are handled here; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        if (item.getItemId() == R.id.shareapp) {
            shareApp();
            flag = true;
        } else if (item.getItemId() == R.id.bookmarks) {
            startActivity(new Intent(this, FavouritesActivity.class));
            flag = true;
        } else
            flag = super.onOptionsItemSelected(item);
        return flag;
    }

    private void shareApp() {
        // Any exception while building or starting the chooser is swallowed, which leaves the user
        // on the dashboard.
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Telugu Jockes");
            String sAux = "https://play.google.com/store/apps/details?id=com.ObneBex";
            // The shared text is only the app's listing address, with a fixed subject line.
            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

}
