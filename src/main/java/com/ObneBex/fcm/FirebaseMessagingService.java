/*
 * Turns each incoming Firebase data message into a system notification with a downloaded picture
 * and a tap target chosen by the message type. onMessageReceived copies the payload into shared
 * fields, and showNotification(String) stores the text and starts a LoadImage task. That task
 * fetches the picture off the main thread, restores the fields it captured, and calls
 * showNotification(Bitmap) to build and post the notification. These steps share the fields, so
 * writes happen under the service's lock: onMessageReceived is synchronized, and onPostExecute
 * locks the same object.
 */
package com.ObneBex.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.ObneBex.MainActivity;
import com.ObneBex.R;
import com.ObneBex.activity.GalleryImagesActivity;
import com.ObneBex.activity.NewsActivity;
import com.ObneBex.activity.OtherApps;
import com.ObneBex.activity.VideosActivity;
import com.ObneBex.utils.Constants;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Payload of the message being handled; showNotification(Bitmap) reads these instead of taking
     * parameters.
     */
    String title,mImgUrl,id,n_type,description;

    @Override
    public synchronized void onMessageReceived(RemoteMessage remoteMessage) {
        // Each value comes from the data map by key, and a key absent from the payload leaves its
        // field null.
        title = remoteMessage.getData().get("title");
        id = remoteMessage.getData().get("id");
        mImgUrl = remoteMessage.getData().get("img_url");
        description = remoteMessage.getData().get("message");
        n_type = remoteMessage.getData().get("n_type");


        showNotification(remoteMessage.getData().get("message"));

    }


    /**
     * Set before LoadImage is created, so the task captures this message's text.
     */
    String mMessage;
    private void showNotification(String message) {
        mMessage = message;
        new LoadImage().execute(mImgUrl);
    }


    private void showNotification(Bitmap bitmap) {


        String i_content = "<h3 style='color:blue;'>"+title+"</h3>"
                +"<img src='"+ mImgUrl +"' style='display:inline;' height='auto' width='100%'>"
                +mMessage;
        int icon = R.mipmap.ic_launcher;

        Intent intent;
        // Checks run in order and the first substring match wins: an n_type of "image_video" opens
        // the gallery, and a type matching none opens MainActivity.
        if (n_type.contains("image")) {
            intent = new Intent(this, GalleryImagesActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            // Gallery prefix, sent alongside the message id in its own extra.
            intent.putExtra("url", Constants.GALLERY_IMG);


        }else if (n_type.contains("video")) {
            intent = new Intent(this, VideosActivity.class);
            intent.putExtra("list", Constants.VIDEOS_PLAYLIST);
            intent.putExtra("cat", Constants.VIDEOS_CATEGORIES);

        }else if (n_type.contains("promo")) {
            intent = new Intent(this, VideosActivity.class);
            intent.putExtra("list", Constants.PVIDEOS_PLAYLIST);
            intent.putExtra("cat", Constants.PVIDEOS_CATEGORIES);

        }else if (n_type.contains("news")) {
            intent = new Intent(this, NewsActivity.class);
            intent.putExtra("list", Constants.NEWS);

        }else if (n_type.contains("special")) {

            intent = new Intent(this, NewsActivity.class);
            intent.putExtra("list", Constants.SPECIAL);

        }else if (n_type.contains("others")) {

            intent = new Intent(this, OtherApps.class);
        }
        else {
            intent = new Intent(this, MainActivity.class);

        }
        // Added to the intent whichever branch was chosen.
        intent.putExtra("from", "notification");
        // The millisecond time cast to int gives each notification its own request code, and
        // FLAG_CANCEL_CURRENT replaces any matching pending intent, so a tap delivers this
        // message's extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);


        //Big Text
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText("asdasdasd ads assd asd assd asd assd asdd asasd assd assd asd asd asd asdasd assd asdasdas assd asd assd as asdsad asd assda asd ad asda sd assdasd assd asds asdsa sd assd asdsad asd assd assd message adas asdass  ass asdasd asdasd as ");


        //Big image
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bitmap);
        bigPicStyle.setBigContentTitle(title);
        // The message text shows under the picture when expanded and as content text when
        // collapsed.
        bigPicStyle.setSummaryText(mMessage);

        android.support.v7.app.NotificationCompat.Builder mBuilder = new android.support.v7.app.NotificationCompat.Builder(this);

        Notification notification =  mBuilder.setSmallIcon(icon).setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(bigPicStyle)    // for Big image
                .setContentIntent(resultPendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentText(mMessage)
                .build();


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // An id from 0 to 999: messages normally stack, but two that draw the same number replace
        // one another.
        int mNotificationId = new Random().nextInt(1000);

        // Builds the notification and issues it.
        notificationManager.notify(mNotificationId, notification);

    }

    /**
     * Runs doInBackground on a worker thread and onPostExecute on the main thread, and each
     * message gets its own task.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {

        // This message's fields: one that arrives while the image loads sets the service's anew.
        private final String mTitle = title, mUrl = mImgUrl, mId = id, mType = n_type, mText = mMessage;

        @Override
        protected Bitmap doInBackground(String... args) {
            Bitmap bitmap = null;
            // For an image URL, getContent yields the response stream, which the try block closes.
            try (InputStream in = (InputStream) new URL(args[0]).getContent()) {
                bitmap = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                // Any failure, such as an unreachable host or a null or malformed URL, is logged
                // and leaves the bitmap null.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap image) {
            // FCM delivers messages on its own thread: none may set the fields until this one is
            // shown.
            synchronized (FirebaseMessagingService.this) {
                // Example: message A starts loading, then B arrives and overwrites the fields;
                // when A's image lands, these writes put A's values back before it is shown.
                title = mTitle;
                mImgUrl = mUrl;
                id = mId;
                n_type = mType;
                mMessage = mText;
                // Without an image the message is still shown, with no picture.
                showNotification(image);
            }
        }
    }
}
