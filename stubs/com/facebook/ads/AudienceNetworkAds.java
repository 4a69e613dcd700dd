// Stand-in for the Facebook Audience Network SDK (not served by any registry): serves no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, whereas the real SDK starts its own initialization.
     */
    public static void initialize(Context context) {
    }
}
