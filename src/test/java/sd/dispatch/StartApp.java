/*
 * One Robolectric test that boots the app as the launcher would and records two screens: one right
 * after setup and one after two seconds of main-looper time. The launch intent comes from the
 * package manager, and its component class is loaded by name. show() idles the looper, prints each
 * visible non-empty text in depth-first order, and draws the decor view into a bitmap that it
 * writes out as a PNG.
 */
package sd.dispatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sd.dispatch.backend.Backend;

/**
 * Starts the program (the README's start command): the backend stand-in, then the launcher
 * activity with the real DispatchApp from the manifest. Prints what each screen shows and saves a
 * PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Started before the activity, so any request the app makes during setup has a server to
        // reach.
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        show(activity, "01-splash");
        // Advances the main looper's clock by two seconds, so work posted with a delay of up to
        // two seconds runs before the second capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(activity, "02-driver-intro");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException becomes an unchecked IllegalStateException, so the helper
            // declares no checked exception and the test still fails.
            throw new IllegalStateException(e);
        }
    }

    static void show(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(decor);
        // Uses the decor view's laid-out size. createBitmap throws if the width or height is zero,
        // so the activity must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The basedir system property picks the root folder if it is set; otherwise paths are
        // relative to the working directory.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getPath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("   " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
