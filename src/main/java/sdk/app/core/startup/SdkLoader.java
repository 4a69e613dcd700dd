/*
 * with gives the kit the application context of whatever context it receives, so any activity can
 * call it.
 */
package sdk.app.core.startup;

import android.content.Context;

import lib.startup.kit.StartupKit;

/**
 * Starts the app's start-up kit with the application context, so the kit never holds on to the
 * activity that started it.
 */
public class SdkLoader {
    public static void with(Context context, StartupKit kit) {
        kit.start(context.getApplicationContext());
    }
}
