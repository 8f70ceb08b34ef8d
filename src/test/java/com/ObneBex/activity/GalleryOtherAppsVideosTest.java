/*
 * Robolectric tests for the gallery, other-apps and videos screens, each started with intent
 * extras that point at StubServer endpoints. The list helper waits for the first rows to arrive.
 * The shared NewsTest helpers read the content view and the last started intent.
 */
package com.ObneBex.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ObneBex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.ObneBex.activity.NewsTest.content;
import static com.ObneBex.activity.NewsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryOtherAppsVideosTest {

    /**
     * Base URL of the API; the endpoint paths are appended to it.
     */
    private static final String API = "http://jokes-api.example/TeluguJockesApp/";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.freshGlide();
    }

    /**
     * Starts the screen with the given intent and waits until its ListView holds at least one row.
     */
    private static ListView list(Class<? extends android.app.Activity> screen, Intent intent) throws InterruptedException {
        final ListView list = (ListView) content(Robolectric.buildActivity(screen, intent).setup().get());
        StubServer.await(() -> list.getCount() > 0);
        return list;
    }

    private static String item(ListView list, int i) {
        return (String) list.getItemAtPosition(i);
    }

    @Test
    public void galleryCategoriesOpenTheirOwnImages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("list", API + "Json/gallery-categories.json")
                .putExtra("cat", API + "Json/gallery-images-").putExtra("from", "dash");
        ListView categories = list(GalleryActivity.class, intent);
        assertEquals(2, categories.getCount());
        assertEquals("Films", item(categories, 0));

        // Both categories are opened, so each must fetch its own image file: three images for the
        // first category and two for the second.
        for (int i = 0; i < 2; i++) {
            shadowOf(categories).performItemClick(i);
            Intent images = nextStarted();
            assertEquals(GalleryImagesActivity.class.getName(), images.getComponent().getClassName());
            // The image URL prefix comes straight from the "cat" extra.
            assertEquals(API + "Json/gallery-images-", images.getStringExtra("url"));
            GalleryImagesActivity screen = Robolectric.buildActivity(GalleryImagesActivity.class, images).setup().get();
            final ViewPager pager = (ViewPager) content(screen);
            StubServer.await(() -> pager.getAdapter().getCount() > 0);
            // The images screen takes its title from the tapped category's name.
            assertEquals(item(categories, i), screen.getTitle());
            assertEquals(i == 0 ? 3 : 2, pager.getAdapter().getCount());
        }
    }

    @Test
    public void otherAppsOpenTheStoreForTheirPackage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherApps.class).putExtra("from", "dash");
        final RecyclerView apps = (RecyclerView) content(Robolectric.buildActivity(OtherApps.class, intent).setup().get());
        StubServer.await(() -> apps.getChildCount() > 0);
        assertEquals(3, apps.getChildCount());
        assertEquals("Recipe Book", ((TextView) apps.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());

        // Tapping the row and tapping its install button both open the store page for that app's
        // package.
        apps.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.recipes", nextStarted().getDataString());
        apps.getChildAt(2).findViewById(R.id.btnInstall).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.cricket", store.getDataString());
    }

    @Test
    public void videoCategoriesListOnlyTheirOwnVideos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideosActivity.class)
                .putExtra("list", API + "APIs/v1/video_playlist.php")
                .putExtra("cat", API + "APIs/v1/videos_category.php").putExtra("from", "dash");
        final ListView list = list(VideosActivity.class, intent);
        assertEquals(3, list.getCount());
        assertEquals("Comedy", item(list, 0));

        // Tapping the first category replaces the rows in the same ListView with that category's
        // two videos.
        shadowOf(list).performItemClick(0);
        StubServer.await(() -> "Office jokes".equals(item(list, 0)));
        assertEquals(2, list.getCount());
        assertEquals("Village comedy", item(list, 1));

        shadowOf(list).performItemClick(1);
        // In video mode, a tap opens the video URL itself through ACTION_VIEW.
        Intent video = nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://videos.example/clips/village-comedy", video.getDataString());

        // Pointed at the promo endpoints, the same screen lists seven categories from its single
        // request.
        intent.putExtra("list", API + "APIs/v1/promovideo_playlist.php")
                .putExtra("cat", API + "APIs/v1/promovideos_category.php");
        ListView promos = list(VideosActivity.class, intent);
        assertEquals(7, promos.getCount());
        assertEquals("Trailers", item(promos, 0));
    }
}
