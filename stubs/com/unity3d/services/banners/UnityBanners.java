// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class UnityBanners {
    public static boolean fill = false;

    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IUnityBannerListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                // Hands back an empty View, where the SDK's view holds the banner.
                current.onUnityBannerLoaded(placementId, new View(activity));
            } else {
                current.onUnityBannerError("No fill for " + placementId);
            }
        });
    }
}
