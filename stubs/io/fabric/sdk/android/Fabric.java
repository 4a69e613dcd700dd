// Stand-in for the Fabric crash-reporting SDK (not served by any registry): its logger hands on to
// android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public class Fabric {
    public static class Logger {
        public boolean isLoggable(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    }

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
