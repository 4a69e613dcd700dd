// Stand-in for the Facebook Audience Network SDK (not served by any registry): serves no ad unless a test sets fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
