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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    private static final String IMAGE = "http://app-content.example/TeluguJockesApp/images/gallery.png";

    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.freshGlide();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    /** Delivers a message as the messaging service does and returns the intent its notification opens. */
    private Intent deliver(String nType, String imgUrl) throws InterruptedException {
        manager.cancelAll();
        Intent message = new Intent(RuntimeEnvironment.getApplication(), FirebaseMessagingService.class)
                .putExtra("title", "Festival photos").putExtra("id", "2").putExtra("img_url", imgUrl)
                .putExtra("message", "New pictures are in").putExtra("n_type", nType);
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        StubServer.await(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Festival photos", shadowOf(notification).getContentTitle());
        assertEquals("New pictures are in", shadowOf(notification).getContentText());
        assertNotNull(shadowOf(notification).getBigPicture());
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
    public void aMessageWhoseImageCannotBeLoadedPostsNothing() throws Exception {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), FirebaseMessagingService.class)
                .putExtra("title", "Lost").putExtra("img_url", "http://app-content.example/TeluguJockesApp/images/none.png")
                .putExtra("message", "No picture").putExtra("n_type", "news");
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        Thread.sleep(1000);
        StubServer.await(() -> true);
        assertEquals(0, notifications.size());
    }
}
