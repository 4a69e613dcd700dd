// Stand-in for the Facebook Audience Network SDK (not served by any registry): serves no ad unless a test sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public static boolean fill = false;
    public static int shown = 0;

    public boolean invalidated;

    private InterstitialLoadAdConfig config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loaded = false;
        invalidated = false;
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener listener = config.listener;
            if (fill) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(this);
                }
            } else if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        loaded = false;
        shown++;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            InterstitialAdListener listener = config.listener;
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        // Dismissal is posted right after display with no ad screen shown; in the real SDK,
        // onInterstitialDismissed waits until the user closes the ad.
        handler.post(() -> {
            InterstitialAdListener listener = config.listener;
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
