/*
 * Shows a saved photo whose file path arrives in the SELECTED_PHOTO intent extra, and lets the
 * user share it, delete it or go back to MainActivity. onCreate makes this activity the click
 * listener for the buttons and sizes them from the ScreenInfo width. It then loads the bitmap
 * through MediaStore, asks MainActivity for an interstitial and puts a Facebook banner into
 * adViewContainer. loadAdmobBanner and the inner Unity listener add their banners to that same
 * container, so they depend on onCreate having set it. Leaving the screen goes through
 * openMainActivity.
 */
package com.rendador.photoeditor.beardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.helper.ads.common.AdmobBannerListener;
import app.helper.ads.common.FacebookBannerListener;

import lib.beard.editor.core.EditorConfig;
import lib.beard.editor.core.ScreenInfo;

import com.dreamgirl.beardphotoeditor.R;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.unity3d.services.banners.IUnityBannerListener;

import java.io.File;
import java.io.IOException;

public class FinalImage extends Activity implements View.OnClickListener {
    public Bitmap bitmap;
    public Button btnShare;
    public Button delete;
    public Button home;
    public Button facebookShareButton;
    public ImageView imgView;
    /**
     * Copied from ScreenInfo's width in onCreate and used as the base for every button size.
     */
    public int mBaseW;
    public Uri photoURI;
    public String selectedImagePath;
    public ScreenInfo helper = ScreenInfo.getInstance();
    public String type = "image/*";
    /**
     * Stays null until onCreate builds it from selectedImagePath; the delete branch of onClick
     * reads it.
     */
    public File file = null;
    public LinearLayout adViewContainer = null;
    public com.facebook.ads.AdView adViewPlaying = null;
    /**
     * Set and cleared by UnityBannerListener as the Unity banner loads and unloads.
     */
    public View unityBannerView;

    public FinalImage() {
        // The returned instance is discarded; only the call itself happens here.
        EditorConfig.getInstance();
    }

    /**
     * Needs image.adViewContainer to be set already, which happens only in onCreate.
     */
    public static void loadAdmobBanner(FinalImage image) {
        com.google.android.gms.ads.AdView view = new com.google.android.gms.ads.AdView(image);
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(image.getResources().getString(R.string.banner_admob));
        view.setAdListener(new AdmobBannerListener(image));
        view.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        // The view is added after loadAd is requested, into the container shared with the Facebook
        // banner.
        image.adViewContainer.addView(view);
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Placed right after startActivity so the slide animation applies to this switch; finish
        // then removes this screen, so Back from MainActivity does not return here.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity, and openMainActivity still starts MainActivity, so Back
        // always lands on the main screen.
        openMainActivity();
    }

    @Override
    public void onClick(View view) {
        // A click on facebookShareButton matches no branch and does nothing.
        if (this.facebookShareButton != view) {
            if (view == this.delete) {
                // If the file is already gone, no toast is shown, but the screen still returns to
                // MainActivity below.
                if (this.file.exists()) {
                    if (this.file.delete()) {
                        // Tell the media scanner the photo is gone
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        // The URI of the deleted path lets the gallery drop its entry for the
                        // photo.
                        intent.setData(Uri.fromFile(this.file));
                        sendBroadcast(intent);
                        Toast.makeText(getApplicationContext(), "Photo has been deleted successfully", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Problem occure in deleting photo", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs whether deletion succeeded, failed or was skipped, so this screen closes in
                // every case.
                openMainActivity();
                finish();
            } else if (view == this.btnShare) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(this.type);
                // photoURI is the file URI built in onCreate; the chooser lets the user pick which
                // app receives it.
                intent.putExtra("android.intent.extra.STREAM", this.photoURI);
                startActivity(Intent.createChooser(intent, "Share to"));
            } else if (view == this.home) {
                openMainActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finalimage);
        this.mBaseW = this.helper.width;
        this.imgView = (ImageView) findViewById(R.id.ivFinalImage);
        this.facebookShareButton = (Button) findViewById(R.id.btnFacebookShare);
        this.facebookShareButton.setOnClickListener(this);
        this.btnShare = (Button) findViewById(R.id.btnShare);
        this.btnShare.setOnClickListener(this);
        this.delete = (Button) findViewById(R.id.btnDelete);
        this.delete.setOnClickListener(this);
        this.home = (Button) findViewById(R.id.btnClose);
        this.home.setOnClickListener(this);
        // Button sizes are scaled from a 720px-wide layout
        LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) this.btnShare.getLayoutParams();
        // Integer scaling from the 720 base: a width of 1080 gives 1080*60/720 = 90, while 1000
        // gives 60000/720 = 83 after truncation. The same value sets the button width, height and
        // left margins.
        p1.width = (this.mBaseW * 60) / 720;
        p1.height = (this.mBaseW * 60) / 720;
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) this.delete.getLayoutParams();
        p2.width = (this.mBaseW * 60) / 720;
        p2.height = (this.mBaseW * 60) / 720;
        p2.leftMargin = (this.mBaseW * 60) / 720;
        LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) this.home.getLayoutParams();
        p3.width = (this.mBaseW * 60) / 720;
        p3.height = (this.mBaseW * 60) / 720;
        p3.leftMargin = (this.mBaseW * 60) / 720;
        Bundle extra = getIntent().getExtras();
        this.selectedImagePath = extra.getString("SELECTED_PHOTO");
        // An empty path finishes the activity before file, photoURI or any ad is set up.
        if (this.selectedImagePath.equals(null) || this.selectedImagePath.equals("")) {
            finish();
            return;
        } else {
            this.file = new File(this.selectedImagePath);
            this.photoURI = Uri.fromFile(this.file);
        }
        // A failed load is only printed, which leaves the image view empty while the buttons and
        // ads still appear.
        try {
            this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.photoURI);
            this.imgView.setImageBitmap(this.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Called statically, so it does not depend on MainActivity still being alive.
        MainActivity.showInterstitial();
        this.adViewContainer = (LinearLayout) findViewById(R.id.adViewFacebook);
        // Facebook banner 50 units high, with its placement ID taken from the fbBanner_playing
        // string resource.
        this.adViewPlaying = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbBanner_playing), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        this.adViewContainer.addView(this.adViewPlaying);
        this.adViewPlaying.loadAd();
        // The load config carries FacebookBannerListener, which gets this activity so it can act
        // on banner events.
        AdView.AdViewLoadConfig loadAdConfig = this.adViewPlaying.buildLoadAdConfig().withAdListener(new FacebookBannerListener(this)).build();
        this.adViewPlaying.loadAd(loadAdConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Puts the loaded Unity banner into the same container as the other banners; only load and
     * unload change any state. The constructor argument is not kept.
     */
    public class UnityBannerListener implements IUnityBannerListener {

        public UnityBannerListener(FacebookBannerListener listener) {
        }

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {
            FinalImage.this.unityBannerView = view;
            // Needs adViewContainer, which is set in onCreate.
            FinalImage.this.adViewContainer.addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            // Only the reference is cleared; the view is not removed from adViewContainer here.
            FinalImage.this.unityBannerView = null;
        }

        @Override
        public void onUnityBannerShow(String placementId) {
        }

        @Override
        public void onUnityBannerClick(String placementId) {
        }

        @Override
        public void onUnityBannerHide(String placementId) {
        }

        @Override
        public void onUnityBannerError(String message) {
        }
    }
}
