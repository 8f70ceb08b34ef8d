/*
 * Gathers app-wide constant values: server endpoint URLs (most built by appending a path to
 * BASE_URL), a backup host for search, font paths, key strings, store links, fixed image URLs and
 * paging numbers. All are static final, so any class can share them read-only. A change to
 * BASE_URL moves every endpoint built from it at once.
 */
package com.ObneBex.utils;

public class Constants {

    /**
     * Needs its trailing slash because every path appended to it starts without one; NEWS, for
     * example, becomes BASE_URL followed by APIs/v1/news.php.
     */
    public static final String BASE_URL="http://feeds.example/TeluguJockesApp/";
    public static final String NEWS=BASE_URL+"APIs/v1/news.php";
    public static final String TOP_5_NEWS=BASE_URL+"APIs/v1/top5news.php";
    public static final String SPECIAL=BASE_URL+"APIs/v1/special.php";
    public static final String FCM=BASE_URL+"FCM/fcm_registration.php";
    /**
     * A plain key string, not built from BASE_URL.
     */
    public static final String FCM_TOKEN="fcm_and";

    public static final String APP_CNT=BASE_URL+"APIs/v1/app_count.php";
    public static final String DASHBOARD_DETAILS=BASE_URL+"APIs/v1/dashboard_details.php";
    /**
     * Ends at search= so the caller appends the query term directly.
     */
    public static final String SEARCH=BASE_URL+"APIs/v1/search-items.php?search=";
    public static final String APP_VERSION=BASE_URL+"appversion.json";

    /**
     * Same path layout on a second host, and BACKUP_SEARCH has the same query form as SEARCH.
     */
    public static final String BACKUP_BASE_URL="http://backup.example/TeluguJockesApp/";
    public static final String BACKUP_SEARCH=BACKUP_BASE_URL+"APIs/v1/search-items.php?search=";

    public static final String Testing=BASE_URL+"TestFB/feed.php";
    /**
     * Relative font paths; the gallery title uses the same file as the news title.
     */
    public static final String NEWS_DES_FONT = "fonts/mallanna.ttf";
    public static final String NEWS_TITLE_FONT = "fonts/ramabhadra.ttf";
    public static final String GALLERY_TITLE_FONT = "fonts/ramabhadra.ttf";
    public static final boolean IS_TITLE_BELOW_IMG = true;
    public static final String CATEGORIES = BASE_URL+"SocialShareMsg/index.php/apis/getcategories/getCDetails";
    public static final String MESSAGES = BASE_URL+"SocialShareMsg/index.php/apis/getmessages/getallMessages";
    public static final String FAQS = BASE_URL+"AndroidFaqs/index.php/apis/faqs/getFAQDetails";
    /**
     * Unlike the others, these two carry no host, so a caller must prefix one.
     */
    public static final String LIKECOUNT = "APIs/v1/updategallerylikecount.php";
    public static final String DISLIKECOUNT = "APIs/v1/updategallerydislikecount.php";

    /**
     * The qualified forward reference to APP_PACKAGE still reads its value because both are
     * constant strings, giving the same store link as SHARE_APP_LINK.
     */
    public static final String APP_LINK="https://play.google.com/store/apps/details?id="+Constants.APP_PACKAGE;
    public static final String SHARE_APP_NAME="Telugu Jockes";
    public static final String SHARE_APP_LINK="https://play.google.com/store/apps/details?id=com.ObneBex";
    public static final String SOCIAL_APP_LINK="https://goo.gl/yvMPMM";
    /**
     * Paired playlist and category endpoints, which the notification service passes together when
     * a video message is tapped.
     */
    public static final String VIDEOS_PLAYLIST=BASE_URL+"APIs/v1/video_playlist.php";
    public static final String VIDEOS_CATEGORIES=BASE_URL+"APIs/v1/videos_category.php";
    public static final String NOTY_BADGE="badge_cnt";
    public static final String SHARED_REF_NAME="smsm_tur";

    //Top News images
    public static final String TOP_IMG1="http://images.jagran.com/jagan_140414.jpg";
    public static final String TOP_IMG2="http://www.ysrcongress.com/filemanager/files/statics/heirapparent.jpg";
    public static final String TOP_IMG3="http://www.ysrcongress.com/filemanager/files/statics/Tigerofpulivendula1.jpg";
    public static final String TOP_IMG4="http://www.thehindu.com/multimedia/dynamic/02310/13CDMVSHI-W056__14_2310375f.jpg";
    public static final String TOP_IMG5="http://nimg.sulekha.com/others/thumbnailfull/y-s-jagan-mohan-reddy-2010-5-28-10-17-24.jpg";

    // USe below for Gallery Tab
    public static final String GALLERY=BASE_URL+"Json/gallery-categories.json";
    /**
     * A prefix ending in gallery-images- that callers complete; the notification service passes it
     * as the url extra.
     */
    public static final String GALLERY_IMG=BASE_URL+"Json/gallery-images-";
    /**
     * On its own host, not derived from BASE_URL.
     */
    public static final String OTHERAPPS="http://apps.example/CPIMPadayatra/APIs/v1/othersapp.php";


    public static final String GALLERY_IMG1="http://images.indianexpress.com/2015/07/baahubaliposter759.jpg";
    public static final String GALLERY_IMG2="http://www.auditoire.ch/_mem/img/img_0020160710164839-3356.jpg";
    public static final String GALLERY_IMG3="http://4.bp.blogspot.com/--jbOgXXtxE4/VdMUqkQcfVI/AAAAAAAAAqU/mXaFk8oxPco/s1600/385327950-bahubali3_6.jpg";
    public static final String GALLERY_IMG4="http://igmedia.blob.core.windows.net/igmedia/telugu/news/baahubalims200715_01.jpg";

    public static final String GALLERY_IMG5="http://67.media.tumblr.com/d273e28478dfb5bcf130ff8ca3c0983b/tumblr_nrswq3nwXM1tq73owo1_1280.jpg";

    // below code is for Videos related
    public static final String PVIDEOS_CATEGORIES=BASE_URL+"APIs/v1/promovideos_category.php";
    /**
     * Promo counterpart of the video pair, used for promo notifications.
     */
    public static final String PVIDEOS_PLAYLIST=BASE_URL+"APIs/v1/promovideo_playlist.php";

    public static final String APP_NAME = "ObneBex";
    public static final String APP_PACKAGE = "com.ObneBex" ;

    // pagination limit
    public static final int LOAD_LIMIT = 10;
    public static final String SDCARD_PATH_IMAGES_STORE = "Telugu Jockes";
    public static final int OFFSCREEN_PAGELIMIT = 3;

}
