// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    public enum PlacementContentState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public static String fill = null;

    private static IUnityMonetizationListener listener;

    /**
     * The game id and test mode are ignored. Only the one placement named in fill is reported
     * ready, once, whereas the SDK reports each placement as it loads.
     */
    public static void initialize(Activity activity, String gameId,
            IUnityMonetizationListener monetizationListener, boolean testMode) {
        listener = monetizationListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            String placementId = fill;
            IUnityMonetizationListener current = listener;
            if (placementId != null && current != null) {
                current.onPlacementContentReady(placementId, getPlacementContent(placementId));
            }
        });
    }

    public static boolean isReady(String placementId) {
        return fill != null && fill.equals(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return isReady(placementId) ? new ShowAdPlacementContent(placementId) : null;
    }
}
