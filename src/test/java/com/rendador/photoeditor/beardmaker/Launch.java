/*
 * Brings up the splash, lets 1 s of main-looper time pass so its timed start of the home screen
 * fires, and then builds MainActivity from the very intent the splash started. idle advances
 * Robolectric's paused main looper and is shared by tests for timed work.
 */
package com.rendador.photoeditor.beardmaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as Android does: the launcher activity, then the home screen that it opens.
 */
final class Launch {
    static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
