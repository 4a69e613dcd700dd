/*
 * Checks start-up. The application object must be Global, and the splash must copy the display's
 * width and height into the ScreenInfo singleton. It sizes its title and icon as fractions of the
 * width over 720, then after 1 s starts MainActivity with slide_in and finishes. A second test
 * runs SdkLoader into a StartupKit and checks the icon it fills in, plus null from
 * AppIconInfo.load for a null name or a context with no base.
 */
package com.rendador.photoeditor.beardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.dreamgirl.beardphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.icon.AppIconInfo;
import lib.beard.editor.core.ScreenInfo;
import lib.startup.kit.StartupKit;
import sdk.app.core.startup.SdkLoader;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashSizesFromTheScreenThenOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Global);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, ScreenInfo.getInstance().width);
        assertEquals(metrics.heightPixels, ScreenInfo.getInstance().height);
        // For example, a 480px-wide screen gives a title size of 480*140/720 = 93.
        assertEquals(metrics.widthPixels * 140 / 720, splash.titleLine2.getTextSize(), 0);
        assertEquals(metrics.widthPixels * 300 / 720, splash.findViewById(R.id.ivAppIcon).getLayoutParams().width);
        assertTrue(splash.typeface != null);

        Launch.idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.slide_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startupKitLoadsTheAppIcon() {
        StartupKit kit = new StartupKit();
        SdkLoader.with(RuntimeEnvironment.getApplication(), kit);
        assertEquals(R.drawable.ic_launcher, kit.appIcon.resourceId);
        assertEquals("com.dreamgirl.beardphotoeditor", kit.appIcon.name);
        // The loaded icon must be square and not empty.
        assertTrue(kit.appIcon.width > 0 && kit.appIcon.width == kit.appIcon.height);

        assertNull(AppIconInfo.load(RuntimeEnvironment.getApplication(), null));
        // A ContextWrapper with a null base throws on any call that reaches the base context, so
        // null here means load absorbs that failure.
        assertNull(AppIconInfo.load(new ContextWrapper(null), "com.dreamgirl.beardphotoeditor"));
    }
}
