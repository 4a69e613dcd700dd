/*
 * Walks the launch from SplashActivity to MainActivity on Robolectric's main looper. The decor
 * view of each screen is saved as a PNG at three points: the splash, home right after setup, and
 * home six seconds later.
 */
package com.rendador.photoeditor.beardmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does what Android does for the app, from the launcher activity on, and saves each
 * screen it shows as target/screens/NAME.png. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "splash");
        // One second of main-looper time lets the splash start its next activity. Robolectric only
        // records that intent, so it is used here to build MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        save(home, "home-loading");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        save(home, "home");
    }

    static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes view.draw paint real pixels. At xhdpi the 360 by 640 dp
        // screen is 720 by 1280 pixels, and a zero view size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target/screens path is relative to the working directory of the test run.
        new java.io.File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
