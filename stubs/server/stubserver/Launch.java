/*
 * The start: runs the app's launcher screen, MainActivity, in Robolectric, which stands in for the
 * phone, against the stub server, twice, as the images that a start stores show on the next. It
 * waits until the dashboard's requests are answered, prints the texts on the screen and writes
 * target/screen.png.
 */
package stubserver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObneBex.MainActivity;
import com.ObneBex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class Launch {

    @Test
    public void start() throws Exception {
        StubServer.start();
        // The first start stores the dashboard's images in the preferences; the next one shows them.
        final Activity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> first.getSharedPreferences("smsm_tur", 0).contains("gal_img5"));
        first.finish();
        final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.await(() -> ((LinearLayout) activity.findViewById(R.id.llNews)).getChildCount() == 5
                && activity.findViewById(R.id.pb).getVisibility() == View.GONE);
        Thread.sleep(1000);
        StubServer.await(() -> true);

        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("On the screen:" + texts);

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
