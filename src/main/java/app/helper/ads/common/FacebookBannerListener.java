/*
 * Handles the final screen's Facebook banner callbacks. Only onError acts, so a filled Facebook
 * banner ends the chain and the other three callbacks do nothing.
 */
package app.helper.ads.common;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.rendador.photoeditor.beardmaker.FinalImage;
import com.unity3d.services.banners.UnityBanners;

/**
 * The final screen's Facebook banner: when it fails, the AdMob banner is added, with the Unity
 * banner's listener ready behind it.
 */
public class FacebookBannerListener implements AdListener {
    public final FinalImage image;

    public FacebookBannerListener(FinalImage image) {
        this.image = image;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The Unity listener is set before AdMob is asked to load, so it is already in place if
        // AdMob fails and AdmobBannerListener loads the Unity banner.
        UnityBanners.setBannerListener(this.image.new UnityBannerListener(this));
        FinalImage.loadAdmobBanner(this.image);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
