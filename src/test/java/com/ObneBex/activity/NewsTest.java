/*
 * Robolectric tests for the news list, the article pager and bookmarks, run against StubServer.
 * The helpers start NewsActivity on a feed URL, follow a tapped row into DescriptionActivity, and
 * find the page the pager shows so that the article HTML loaded into its WebView can be checked.
 * content and nextStarted are static and package-visible because GalleryOtherAppsVideosTest uses
 * them too.
 */
package com.ObneBex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObneBex.MainActivity;
import com.ObneBex.R;
import com.ObneBex.database.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static final String NEWS = "http://jokes-api.example/TeluguJockesApp/APIs/v1/news.php";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.freshGlide();
    }

    /**
     * The view that an activity passed to setContentView is the first child of the
     * android.R.id.content frame.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Read from the application's shadow, so a start made from any activity or adapter is caught.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView newsList(String list) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
                .putExtra("list", list).putExtra("from", "dash");
        final RecyclerView recyclerView = (RecyclerView) content(Robolectric.buildActivity(NewsActivity.class, intent).setup().get());
        // Waits until the first rows are laid out, because the feed arrives asynchronously.
        StubServer.await(() -> recyclerView.getChildCount() > 0);
        return recyclerView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Opens the article pager that a tap on the given row starts. */
    private static ViewPager open(View row) {
        row.performClick();
        Intent intent = nextStarted();
        // A tap must start DescriptionActivity; that same intent then builds the screen.
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        return (ViewPager) content(Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get());
    }

    /** The page that the pager shows now. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps several pages as children and scrolls so that the current page's
            // left edge equals scrollX. For example, with page width w, page 2 sits at left 2w and
            // is shown when scrollX is 2w.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page is shown");
    }

    private static String article(ViewPager pager) {
        // Returns the HTML last passed to loadDataWithBaseURL on the shown page's WebView.
        return shadowOf((WebView) shown(pager).findViewById(R.id.wv_description)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsAndSpecialListTheirOwnArticles() throws Exception {
        RecyclerView news = newsList(NEWS);
        assertEquals(3, news.getChildCount());
        assertEquals("Rains lash the coast", title(news.getChildAt(0)));

        RecyclerView special = newsList("http://jokes-api.example/TeluguJockesApp/APIs/v1/special.php");
        assertEquals(2, special.getChildCount());
        assertEquals("Temple festival guide", title(special.getChildAt(0)));
    }

    @Test
    public void aTappedArticleOpensOnItSwipesOnAndShares() throws Exception {
        ViewPager pager = open(newsList(NEWS).getChildAt(1));
        // Row 1 was tapped, so the pager opens on index 1.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(article(pager).contains("The new metro line carries its first riders."));

        // Jumps to page 2 without animation, so the shown page changes at once.
        pager.setCurrentItem(2, false);
        StubServer.await(() -> true);
        assertTrue(article(pager).contains("The assembly meets for the budget session."));

        shown(pager).findViewById(R.id.ib_share_content).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text is the article title, a newline, then the app's store link.
        assertEquals("Budget session begins\nhttps://play.google.com/store/apps/details?id=com.ObneBex",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarksListNewestFirstAndDeleteOnYes() throws Exception {
        RecyclerView news = newsList(NEWS);
        View fav = shown(open(news.getChildAt(0))).findViewById(R.id.ib_fav);
        fav.performClick();
        // Bookmarking hides the favourite button on that page.
        assertEquals(View.GONE, fav.getVisibility());
        shown(open(news.getChildAt(2))).findViewById(R.id.ib_fav).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.bookmarks));
        Intent bookmarks = nextStarted();
        RecyclerView list = (RecyclerView) content(Robolectric.buildActivity(FavouritesActivity.class, bookmarks).setup().get());
        assertEquals(2, list.getChildCount());
        // The article bookmarked last comes first.
        assertEquals("Budget session begins", title(list.getChildAt(0)));
        assertEquals("Rains lash the coast", title(list.getChildAt(1)));
        final ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(R.id.ivNews);
        StubServer.await(() -> thumbnail.getDrawable() != null);

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StubServer.await(() -> true);
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.await(() -> true);
        assertEquals(1, list.getChildCount());
        assertEquals("Rains lash the coast", title(list.getChildAt(0)));

        list = (RecyclerView) content(Robolectric.buildActivity(FavouritesActivity.class, bookmarks).setup().get());
        assertEquals(1, list.getChildCount());
        assertEquals("Rains lash the coast", title(list.getChildAt(0)));

        // A bookmark row still opens the article pager; open asserts which screen was started.
        open(list.getChildAt(0));
    }

    @Test
    public void anArticleIsBookmarkedOnce() throws Exception {
        RecyclerView news = newsList(NEWS);
        View fav = shown(open(news.getChildAt(0))).findViewById(R.id.ib_fav);
        fav.performClick();
        // A second tap must not add a second row. Afterwards, even a freshly opened pager hides
        // the button for this article.
        fav.performClick();
        assertEquals(View.GONE, shown(open(news.getChildAt(0))).findViewById(R.id.ib_fav).getVisibility());
        // Exactly one row exists after the two taps.
        assertEquals(1, new DatabaseHandler(RuntimeEnvironment.getApplication()).getAllFavs().size());
    }
}
