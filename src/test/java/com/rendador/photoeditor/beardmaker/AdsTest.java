/*
 * Robolectric tests of which ad network each banner and interstitial request ends on. The ad
 * classes expose static fill switches that decide whether a load succeeds, and counters of
 * interstitials shown. Each test turns on only the fills it needs and checks the counters through
 * shown.
 */
package com.rendador.photoeditor.beardmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void noFill() {
        // Both packages have classes named InterstitialAd and AdView, so the Facebook ones are
        // fully qualified, and chained assignments clear each pair at once. A null Unity fill
        // means no placement content.
        com.facebook.ads.InterstitialAd.fill = InterstitialAd.fill = false;
        com.facebook.ads.AdView.fill = AdView.fill = UnityBanners.fill = false;
        UnityMonetization.fill = null;
        com.facebook.ads.InterstitialAd.shown = InterstitialAd.shown = ShowAdPlacementContent.shown = 0;
    }

    /** Interstitials shown so far: Facebook, AdMob, Unity. */
    static void shown(int facebook, int adMob, int unity) {
        assertArrayEquals(new int[] {facebook, adMob, unity}, new int[] {com.facebook.ads.InterstitialAd.shown,
                InterstitialAd.shown, ShowAdPlacementContent.shown});
    }

    /** The final screen, opened as the editor's save opens it. */
    static FinalImage finalScreen() throws Exception {
        // The saved image is a blank 40 by 40 PNG in the app's files directory, passed by path in
        // SELECTED_PHOTO.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalImage.class);
        FinalImage screen = Robolectric.buildActivity(FinalImage.class, intent.putExtra("SELECTED_PHOTO", png.getPath()))
                .setup().get();
        Launch.idle(100);
        return screen;
    }

    @Test
    public void launchShowsTheFirstLoadedInterstitialOnce() {
        // Only AdMob fills, so launch shows one AdMob interstitial, hides the loading view and
        // clears adPending.
        InterstitialAd.fill = true;
        MainActivity home = Launch.home();
        Launch.idle(100);
        shown(0, 1, 0);
        assertFalse(home.adPending);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        assertTrue(MainActivity.adMobInterstitial.isLoaded());

        // Unity now fills too, yet the second launch still shows AdMob, so AdMob is preferred at
        // launch.
        UnityMonetization.fill = "video";
        Launch.home();
        Launch.idle(100);
        shown(0, 2, 0);

        // With AdMob off, the third launch falls to Unity, giving counts 0, 2, 1; Facebook never
        // fills here.
        InterstitialAd.fill = false;
        home = Launch.home();
        Launch.idle(100);
        shown(0, 2, 1);
        assertFalse(home.adPending);
    }

    @Test
    public void showInterstitialTriesFacebookThenAdMobThenUnity() throws Exception {
        com.facebook.ads.InterstitialAd.fill = true;
        MainActivity home = Launch.home();
        Launch.idle(100);
        // Facebook fills, yet the loading view is still visible after launch. Opening the final
        // screen brings the Facebook count to 1 and hides the loading view.
        assertEquals(View.VISIBLE, MainActivity.loadingView.getVisibility());
        finalScreen();
        shown(1, 0, 0);
        assertTrue(MainActivity.fbInterstitial.isAdLoaded());
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());

        Launch.idle(6000);
        InterstitialAd.fill = true;
        // AdMob now holds a loaded ad, but showInterstitial still picks Facebook, so Facebook
        // comes first.
        MainActivity.reloadInterstitial(home);
        Launch.idle(100);
        assertTrue(MainActivity.adMobInterstitial.isLoaded());
        shown(1, 0, 0);
        MainActivity.showInterstitial();
        shown(2, 0, 0);
        Launch.idle(100);

        com.facebook.ads.InterstitialAd.fill = InterstitialAd.fill = false;
        UnityMonetization.fill = "video";
        // With Facebook marked invalidated, the call falls to AdMob's earlier ad and clears the
        // invalidated flag.
        MainActivity.fbInterstitial.invalidated = true;
        MainActivity.showInterstitial();
        shown(2, 1, 0);
        assertFalse(MainActivity.fbInterstitial.isAdInvalidated());
        Launch.idle(100);
        // AdMob does not fill again, so the next call reaches Unity; once Unity is empty too,
        // nothing is shown.
        MainActivity.showInterstitial();
        shown(2, 1, 1);
        UnityMonetization.fill = null;
        MainActivity.showInterstitial();
        shown(2, 1, 1);
    }

    @Test
    public void showUnityInterstitialTriesUnityThenFacebookThenAdMob() {
        // All three networks fill, yet launch shows AdMob; showUnityInterstitial then shows Unity
        // first.
        com.facebook.ads.InterstitialAd.fill = InterstitialAd.fill = true;
        UnityMonetization.fill = "video";
        Launch.home();
        Launch.idle(100);
        shown(0, 1, 0);
        MainActivity.showUnityInterstitial();
        shown(0, 1, 1);

        // With Unity empty, the call goes to the Facebook ad loaded earlier. The next call, with
        // Facebook off, shows AdMob, and once AdMob is off too nothing is shown.
        UnityMonetization.fill = null;
        com.facebook.ads.InterstitialAd.fill = false;
        MainActivity.showUnityInterstitial();
        shown(1, 1, 1);
        Launch.idle(100);
        MainActivity.showUnityInterstitial();
        shown(1, 2, 1);
        InterstitialAd.fill = false;
        Launch.idle(100);
        MainActivity.showUnityInterstitial();
        shown(1, 2, 1);
    }

    @Test
    public void bannersFallBackFromFacebookToAdMobToUnity() throws Exception {
        // Only Unity banners fill. The home container keeps the failed AdMob AdView at index 0 and
        // the Unity banner after it, and the failed Facebook banner is not in it.
        UnityBanners.fill = true;
        MainActivity home = Launch.home();
        Launch.idle(100);
        ViewGroup box = home.adViewContainer;
        assertTrue(box.getChildCount() == 2 && box.getChildAt(0) instanceof AdView);
        assertEquals(home.unityBannerView, box.getChildAt(1));

        // The final screen's container holds adViewPlaying first, so the same chain lands at
        // indices 1 and 2.
        FinalImage screen = finalScreen();
        box = screen.adViewContainer;
        assertEquals(3, box.getChildCount());
        assertEquals(screen.adViewPlaying, box.getChildAt(0));
        assertTrue(box.getChildAt(1) instanceof AdView);
        assertEquals(screen.unityBannerView, box.getChildAt(2));
    }

    @Test
    public void bannerChainStopsAtFacebookOrEndsQuietly() throws Exception {
        // A filled Facebook banner stops the chain, leaving it as the only child.
        com.facebook.ads.AdView.fill = true;
        MainActivity home = Launch.home();
        Launch.idle(100);
        assertEquals(1, home.adViewContainer.getChildCount());
        assertEquals(home.fbBannerView, home.adViewContainer.getChildAt(0));

        // Nothing fills: no Unity view is made, the final screen stays open, and no interstitial
        // is shown even after 6 seconds.
        com.facebook.ads.AdView.fill = false;
        home = Launch.home();
        Launch.idle(100);
        assertEquals(1, home.adViewContainer.getChildCount());
        assertTrue(home.adViewContainer.getChildAt(0) instanceof AdView);
        FinalImage screen = finalScreen();
        assertEquals(2, screen.adViewContainer.getChildCount());
        assertNull(home.unityBannerView);
        assertNull(screen.unityBannerView);
        assertFalse(screen.isFinishing());
        Launch.idle(6000);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        shown(0, 0, 0);
    }
}
