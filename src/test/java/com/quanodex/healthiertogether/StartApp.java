/*
 * Follows the app's start path one screen at a time, idling the main looper and polling the
 * application's record of started activities. Each step picks up a start from any screen and
 * builds the next activity from that intent. The walk ends at a screen that starts nothing within
 * the wait, at an intent without a component, or after 20 screens.
 */
package com.quanodex.healthiertogether;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.quanodex.healthiertogether.Activity.SplashActivity;
import com.quanodex.healthiertogether.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches SplashActivity as on a fresh install, with the web-service
 * stand-in running, starts each activity that a screen starts as the device would, and saves each
 * screen it reaches as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.setUp();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Caps the walk at 20 screens, so a loop between screens cannot run forever.
        for (int n = 1; n <= 20 && screen != null; n++) {
            Intent next = null;
            // Up to 100 polls with 50 ms sleeps gives each screen about five seconds to start the
            // next one before the walk ends there.
            for (int tries = 0; tries < 100 && next == null; tries++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            // The screen is saved even when nothing follows, so the last screen reached is kept,
            // for example 01-SplashActivity.png.
            save(screen, new File(dir, String.format("%02d-%s.png", n, screen.getClass().getSimpleName())));
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            // An intent without a component, such as one meant for the browser, cannot be built as
            // an app activity, so the walk stops there.
            if (next == null || next.getComponent() == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses 1080 by 1920 when the decor view has no laid-out size, so the bitmap never has zero
        // width or height.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
