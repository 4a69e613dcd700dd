/*
 * Home screen counterpart of the final screen's AdMob listener: any AdMob banner failure, whatever
 * its errorCode, loads the Unity "banner" placement into MainActivity.
 */
package com.photoeditor.app.helper;

import com.google.android.gms.ads.AdListener;
import com.rendador.photoeditor.beardmaker.MainActivity;
import com.unity3d.services.banners.UnityBanners;

/**
 * The home screen's AdMob banner: when it fails, a Unity banner is loaded, and the
 * UnityBannerListener set by FacebookBannerListener adds it.
 */
public class AdMobBannerListener extends AdListener {
    public final MainActivity activity;

    public AdMobBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        UnityBanners.loadBanner(this.activity, "banner");
    }
}
