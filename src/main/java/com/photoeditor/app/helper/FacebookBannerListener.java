/*
 * Reacts only to a Facebook banner error on the home screen; a loaded banner, a click or an
 * impression leaves the chain where it is.
 */
package com.photoeditor.app.helper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.rendador.photoeditor.beardmaker.MainActivity;
import com.unity3d.services.banners.UnityBanners;

/**
 * The home screen's Facebook banner: when it fails, the AdMob banner takes its place, with the
 * Unity banner's listener ready behind it.
 */
public class FacebookBannerListener implements AdListener {
    public final MainActivity activity;

    public FacebookBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Unlike on the final screen, the Unity listener here gets no reference back to this
        // object. It is set before loadAdMobBanner so that an AdMob failure finds it ready.
        UnityBanners.setBannerListener(this.activity.new UnityBannerListener());
        MainActivity.loadAdMobBanner(this.activity);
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
