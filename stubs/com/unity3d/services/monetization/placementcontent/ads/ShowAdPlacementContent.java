// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public static int shown = 0;

    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    /**
     * Nothing is played in this stub, and the result is always COMPLETED, never SKIPPED or ERROR
     * as the SDK can report.
     */
    public void show(Activity activity, IShowAdListener listener) {
        shown++;
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdStarted(placementId));
        handler.post(() -> listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED));
    }
}
