/*
 * Walks the app's own launch path. It builds the launcher activity, lets about 6.5 seconds pass in
 * both real and looper time, then builds whatever that activity started, until nothing more has
 * been started. The last activity built is drawn into a bitmap and written to target/screen.png.
 * Setting the offline system property runs the same path with no active network.
 */
package welrero.photosuit.armyphotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher, lets the splash pass, and shoots the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("offline")) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Each pass takes and removes the next started intent, so the loop ends when an activity
        // starts nothing in its 6.5 seconds.
        for (; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // 65 steps of 100 ms pass the splash's six-second hand-off. The real sleep also lets
            // work on other threads move along with the looper clock.
            for (int i = 0; i < 65; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        System.out.println("In front: " + shown.getClass().getSimpleName());
        View screen = shown.getWindow().getDecorView();
        // The size comes from the layout done by setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
