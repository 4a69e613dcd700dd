/*
 * Last step of the final screen's banner chain, reached only after the Facebook banner and then
 * the AdMob banner have failed.
 */
package app.helper.ads.common;

import com.google.android.gms.ads.AdListener;
import com.rendador.photoeditor.beardmaker.FinalImage;
import com.unity3d.services.banners.UnityBanners;

/**
 * The final screen's AdMob banner: when it fails, a Unity banner is loaded, and the
 * UnityBannerListener set by FacebookBannerListener adds it.
 */
public class AdmobBannerListener extends AdListener {
    public final FinalImage image;

    public AdmobBannerListener(FinalImage image) {
        this.image = image;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Every failure code is handled the same way: the Unity "banner" placement is loaded into
        // the FinalImage activity.
        UnityBanners.loadBanner(this.image, "banner");
    }
}
