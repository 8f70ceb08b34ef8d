/*
 * Robolectric tests that start MainActivity against StubServer and check what the dashboard shows
 * and does. They cover its news rows, video categories, gallery counter, saved images, pager
 * buttons and its behaviour with the server down. startDashboard waits for both the video list and
 * five news rows before a test reads them. setUp clears the recorded request log so that request
 * counting sees only the current test.
 */
package com.ObneBex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObneBex.activity.NewsActivity;
import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.freshGlide();
        StubServer.requests.clear();
    }

    /**
     * Builds the activity through its whole start, then blocks until at least one video row and
     * exactly five news rows exist.
     */
    private static MainActivity startDashboard() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> videos(activity).getChildCount() > 0
                && ((LinearLayout) activity.findViewById(R.id.llNews)).getChildCount() == 5);
        return activity;
    }

    private static RecyclerView videos(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.mRecyclerViewVideos);
    }

    /**
     * Counts live Volley NetworkDispatcher threads. Each new request queue starts its own set, so
     * the count shows whether a second queue was made.
     */
    private static long dispatcherThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheServersContent() throws Exception {
        MainActivity activity = startDashboard();

        LinearLayout news = (LinearLayout) activity.findViewById(R.id.llNews);
        assertEquals("1", text(news.getChildAt(0), R.id.tvNumber));
        assertEquals("Rains lash the coast", text(news.getChildAt(0), R.id.tvTitle));
        assertEquals("Cricket team wins series", text(news.getChildAt(4), R.id.tvTitle));
        // The fifth and last news row hides its bottom divider.
        assertEquals(View.GONE, news.getChildAt(4).findViewById(R.id.btmLine).getVisibility());
        assertEquals(5, videos(activity).getChildCount());
        assertEquals("Trailers", text(videos(activity).getChildAt(0), R.id.tvName));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.viewPagerCountDots)).getChildCount());
        // The dashboard saves the top image path in the preferences file "smsm_tur".
        assertEquals("images/top.png", activity.getSharedPreferences("smsm_tur", Context.MODE_PRIVATE)
                .getString("top_img1", null));

        ((ViewPager) activity.findViewById(R.id.pager_gallery)).setCurrentItem(2);
        // The counter is one-based: pager index 2 reads "[ 3 / 5 ]".
        assertEquals("[ 3 / 5 ]", text(activity.getWindow().getDecorView(), R.id.tvGCount));

        news.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://jokes-api.example/TeluguJockesApp/APIs/v1/news.php", started.getStringExtra("list"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.shareapp));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing the app sends its store link as the text of the chooser's inner intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.ObneBex",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoCategoriesLoadPageByPageUntilAnEmptyPage() throws Exception {
        long dispatchers = dispatcherThreads();
        MainActivity activity = startDashboard();
        final RecyclerView list = videos(activity);

        // Scrolling near the end of the five rows triggers the first onLoadMore. The request for
        // page=5 adds two rows, giving seven.
        list.scrollBy(400, 0);
        StubServer.await(() -> list.getChildCount() == 7);
        list.scrollBy(200, 0);
        // The list grew, so the next scroll near the end may load again; it asks for page=10.
        StubServer.await(() -> StubServer.requests.contains("/TeluguJockesApp/APIs/v1/promovideos_category.php?page=10&"));
        list.scrollBy(200, 0);
        // Page 10 added nothing, so the listener stays in its loading state and this scroll sends
        // no request. The pause gives any stray request time to be recorded.
        Thread.sleep(300);
        StubServer.await(() -> true);

        int pages = 0;
        for (String request : StubServer.requests) {
            if (request.startsWith("/TeluguJockesApp/APIs/v1/promovideos_category.php")) {
                pages++;
            }
        }
        assertEquals("page 0, 5 and the empty 10, then no more", 3, pages);
        assertEquals(7, list.getChildCount());
        // Volley's default queue runs four network dispatchers. At most four new threads therefore
        // means every request went through the one shared queue.
        assertTrue("all requests share one queue's dispatchers", dispatcherThreads() - dispatchers <= 4);

        // A dashboard made anew starts again from the first page.
        assertEquals(5, videos(startDashboard()).getChildCount());
    }

    @Test
    public void storedDashboardImagesShowOnTheNextStart() throws Exception {
        final MainActivity first = startDashboard();
        // Waits until the first start has stored "gal_img5".
        StubServer.await(() -> first.getSharedPreferences("smsm_tur", Context.MODE_PRIVATE).contains("gal_img5"));

        final MainActivity next = startDashboard();
        final ViewPager pager = (ViewPager) next.findViewById(R.id.viewpager_topnews);
        // The second start shows the top pager image, which is checked by its drawable being set.
        StubServer.await(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.img_pager_item)).getDrawable() != null);
    }

    @Test
    public void nextAndPreviousMoveThePagerAndTheDots() throws Exception {
        MainActivity activity = startDashboard();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_topnews);
        View next = activity.findViewById(R.id.btn_next);
        View previous = activity.findViewById(R.id.btn_previous);
        LinearLayout dots = (LinearLayout) activity.findViewById(R.id.viewPagerCountDots);

        // One tap on next moves to page 1, moves the selected dot from 0 to 1, and shows the
        // previous button.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.nonselecteditem_dot, dot(dots, 0));
        assertEquals(R.drawable.selecteditem_dot, dot(dots, 1));
        assertEquals(View.VISIBLE, previous.getVisibility());

        for (int i = 0; i < 3; i++) {
            next.performClick();
        }
        // Four taps in all reach the last of the five pages, where next is hidden.
        assertEquals(4, pager.getCurrentItem());
        assertEquals(R.drawable.selecteditem_dot, dot(dots, 4));
        assertEquals(View.GONE, next.getVisibility());

        for (int i = 0; i < 4; i++) {
            previous.performClick();
        }
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.selecteditem_dot, dot(dots, 0));
        // Back on the first page, previous is hidden and next shows again.
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    private static int dot(LinearLayout dots, int i) {
        // Reads which drawable resource the dot image was created from, through its Robolectric
        // shadow.
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dashboardOpensWithTheServerDown() throws Exception {
        StubServer.stop();
        try {
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With the server stopped, the progress bar must still end up hidden and the screen
            // usable, with no video rows.
            StubServer.await(() -> activity.findViewById(R.id.pb).getVisibility() == View.GONE);
            assertNotNull(activity.findViewById(R.id.btnNews));
            assertEquals(0, videos(activity).getChildCount());
        } finally {
            // The server is restarted in finally so that later tests find it up, even if an
            // assertion fails.
            StubServer.start();
        }
    }
}
