// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing in this stub, unlike the SDK, which starts up the ads library.
     */
    public static void initialize(Context context) {
    }
}
