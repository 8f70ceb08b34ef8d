package com.ObneBex.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ObneBex.MainActivity;
import com.ObneBex.activity.GalleryImagesActivity;
import com.ObneBex.activity.NewsActivity;
import com.ObneBex.activity.OtherApps;
import com.ObneBex.activity.VideosActivity;
import com.ObneBex.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    private static final String IMAGE = "http://app-content.example/TeluguJockesApp/images/gallery.png";
    private static final String MISSING = "http://app-content.example/TeluguJockesApp/images/none.png";

    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.freshGlide();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    private static Intent message(String title, String imgUrl, String nType) {
        return new Intent(RuntimeEnvironment.getApplication(), FirebaseMessagingService.class)
                .putExtra("title", title).putExtra("id", "2").putExtra("img_url", imgUrl)
                .putExtra("message", "New pictures are in").putExtra("n_type", nType);
    }

    /** Delivers a message as the messaging service does and returns the intent its notification opens. */
    private Intent deliver(String nType, String imgUrl) throws InterruptedException {
        manager.cancelAll();
        Robolectric.buildService(FirebaseMessagingService.class, message("Festival photos", imgUrl, nType)).create().startCommand(0, 1);
        StubServer.await(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Festival photos", shadowOf(notification).getContentTitle());
        assertEquals("New pictures are in", shadowOf(notification).getContentText());
        assertEquals(imgUrl.equals(IMAGE), shadowOf(notification).getBigPicture() != null);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("notification", target.getStringExtra("from"));
        return target;
    }

    @Test
    public void aMessagePostsANotificationThatOpensItsScreen() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.ObneBex");
        assertEquals(FirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(event, 0).serviceInfo.name);
        Intent target = deliver("image", IMAGE);
        assertEquals(GalleryImagesActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("2", target.getStringExtra("id"));
        assertEquals(Constants.GALLERY_IMG, target.getStringExtra("url"));
    }

    @Test
    public void eachKindOfMessageOpensItsOwnScreen() throws Exception {
        Intent promo = deliver("promo", IMAGE);
        assertEquals(VideosActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(Constants.PVIDEOS_CATEGORIES, promo.getStringExtra("cat"));
        assertEquals(Constants.VIDEOS_PLAYLIST, deliver("video", IMAGE).getStringExtra("list"));
        assertEquals(Constants.NEWS, deliver("news", IMAGE).getStringExtra("list"));
        Intent special = deliver("special", IMAGE);
        assertEquals(NewsActivity.class.getName(), special.getComponent().getClassName());
        assertEquals(Constants.SPECIAL, special.getStringExtra("list"));
        assertEquals(OtherApps.class.getName(), deliver("others", IMAGE).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), deliver("general", IMAGE).getComponent().getClassName());
    }

    @Test
    public void aMessageWhoseImageCannotBeLoadedIsShownWithoutAPicture() throws Exception {
        assertEquals(NewsActivity.class.getName(), deliver("news", MISSING).getComponent().getClassName());
    }

    @Test
    public void messagesThatArriveTogetherKeepTheirOwnTitlePictureAndScreen() throws Exception {
        // One service gets both, the second before the image of the first has loaded.
        Robolectric.buildService(FirebaseMessagingService.class, message("Rains", IMAGE, "news")).create().startCommand(0, 1)
                .withIntent(message("New apps", MISSING, "others")).startCommand(0, 2);
        StubServer.await(() -> notifications.size() == 2);
        for (Notification notification : notifications.getAllNotifications()) {
            boolean news = shadowOf(notification).getContentTitle().equals("Rains");
            assertEquals(news, shadowOf(notification).getBigPicture() != null);
            assertEquals((news ? NewsActivity.class : OtherApps.class).getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
