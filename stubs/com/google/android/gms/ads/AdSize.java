// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Here BANNER carries no width or height, unlike the SDK, whose banner is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
