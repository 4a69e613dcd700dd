/*
 * Runs the app's home screen. It sizes every button from a 720x1280 reference layout to the real
 * screen. It starts the camera or gallery, and on return it puts a downscaled, upright bitmap into
 * the shared Global application object before opening SelectedImageActivity. At start it also
 * loads AdMob and Facebook interstitials, a Facebook banner and Unity monetization, and the
 * adPending flag lets the first AdMob load or Unity ready callback show a single launch
 * interstitial. A six-second timer then clears that flag and hides the loading overlay. The static
 * fields set in onCreate are shared by the static ad helpers and all listeners, so onCreate must
 * run before any of them.
 */
package com.rendador.photoeditor.beardmaker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.photoeditor.app.helper.AdMobBannerListener;
import com.photoeditor.app.helper.FacebookBannerListener;
import com.photoeditor.app.helper.FileUtils;

import lib.beard.editor.core.EditorConfig;
import lib.beard.editor.core.ScreenInfo;

import com.dreamgirl.beardphotoeditor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.io.File;
import java.io.IOException;

/**
 * Registers itself as the click listener for every button, so onClick tells buttons apart by
 * comparing the clicked view with each stored field.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate. The static ad helpers use it to look up the Unity placement id and as the
     * host when showing a Unity ad.
     */
    public static Activity     currentActivity;
    /**
     * Created in onCreate and loaded again after each close, so a shown ad is replaced by a fresh
     * one.
     */
    public static InterstitialAd     adMobInterstitial;
    /**
     * Must be constructed, as onCreate does, before loadFbInterstitial or showUnityInterstitial
     * touch it.
     */
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Holds the Unity placement content last fetched; showUnityInterstitial fetches it again just
     * before showing.
     */
    public static PlacementContent placementContent;
    /**
     * Screen size source: its width and height drive all the layout math in onCreate and scale().
     */
    public ScreenInfo       display = ScreenInfo.getInstance ( );
    /**
     * Static so that scale() can use it; it stays 0 until onCreate copies the display width, and
     * until then scale() returns 0.
     */
    public static int screenWidth;
    public AdView     fbBannerView;
    public FrameLayout       cameraButton;
    public FrameLayout       galleryButton;
    public FrameLayout       shareButton;
    public FrameLayout       rateUsButton;
    /**
     * For a camera result, this first holds the external storage folder and then the temp.jpg
     * found in it. For a gallery result, it holds the file resolved from the picked uri.
     */
    public File              tempFile;
    /**
     * The application object, cast in onCreate; its image field carries the chosen bitmap to the
     * editing screen.
     */
    public Global             global;
    /**
     * Intermediate scaled camera bitmap; it is recycled in onDestroy.
     */
    public Bitmap            bitmap;
    public FrameLayout       moreAppButton;
    public LinearLayout      moreAppGallery;
    public LinearLayout      adViewContainer;
    public ImageView          drumImage;
    public ImageView          tablaImage;
    public ImageView          pianoImage;
    public View                unityBannerView;
    public int screenHeight;
    /**
     * Loading overlay, hidden by the launch timer and by several ad callbacks.
     */
    public static FrameLayout loadingView;
    /**
     * Passed to UnityMonetization.initialize in onCreate, so Unity readiness and errors arrive
     * through it.
     */
    public final IUnityMonetizationListener unityListener = new UnityMonetizationListener ();
    /**
     * True until a launch ad is shown or the six-second timer fires; every launch-show path checks
     * and clears it first, so at most one launch ad is shown.
     */
    public boolean                   adPending            = true;

    public MainActivity () {
        // The returned instance is not kept; the call only makes sure the singleton exists when
        // the activity is built.
        EditorConfig.getInstance ( );
    }

    /**
     * Receives Unity monetization events. Only readiness and service errors are handled; state
     * changes are ignored.
     */
    public class UnityMonetizationListener implements  IUnityMonetizationListener{

        @Override
        public void onPlacementContentReady ( String s , PlacementContent placementContent ) {
            System.out.println ( "UNITY  onPlacementContentReady Initialized" );
            // Only the first ready callback while a launch ad is pending shows one; later ready
            // callbacks just hide the overlay.
            if ( adPending ) {
                adPending = false;
                System.out.println ( "UNITY SHOW 1 " );
                showUnityInterstitial ();
            }
            // Hidden whether or not an ad was shown, so the screen becomes usable once Unity
            // answers.
            loadingView.setVisibility ( View.GONE );
        }

        @Override
        public void onPlacementContentStateChange ( String s , PlacementContent placementContent , UnityMonetization.PlacementContentState placementContentState , UnityMonetization.PlacementContentState placementContentState1 ) {
        }

        @Override
        public void onUnityServicesError ( UnityServices.UnityServicesError unityServicesError , String s ) {
            loadingView.setVisibility ( View.GONE );
            // On a Unity error while the launch ad is still pending, the guard is dropped and the
            // fallback chain tries Facebook and AdMob.
            if ( adPending ) {
                adPending = false;
                showUnityInterstitial ();
            }
        }
    }

    /**
     * Tries networks in a fixed order: Unity if its placement is ready, otherwise a loaded
     * Facebook ad, otherwise a loaded AdMob ad, and nothing if none is ready. It reads
     * currentActivity, fbInterstitial and adMobInterstitial, so onCreate must have set them first.
     */
    public static void showUnityInterstitial() {
        if ( UnityMonetization.isReady ( currentActivity.getResources ( ).getString ( R.string.InterstitialUnity ) ) ) {

            placementContent =
                    UnityMonetization.getPlacementContent ( currentActivity.getResources ( ).getString ( R.string.InterstitialUnity ) );
            // The show listener only logs the start and hides the overlay when the ad finishes,
            // whatever the finish state.
            final ShowAdListenerAdapter listener = new ShowAdListenerAdapter ( ) {
                @Override
                public void onAdStarted ( String placementId ) {
                    super.onAdStarted ( placementId );
                    System.out.println ( "UNITY SHOW 3 " );
                }

                @Override
                public void onAdFinished ( String placementId , UnityAds.FinishState finishState ) {
                    super.onAdFinished ( placementId , finishState );
                    System.out.println ( "UNITY SHOW 2 " + finishState );
                    loadingView.setVisibility ( View.GONE );
                }
            };
            ( ( ShowAdPlacementContent ) placementContent ).show ( currentActivity , listener );
        }else if ( fbInterstitial.isAdLoaded () ) {
            fbInterstitial.show ();
        }else if (adMobInterstitial.isLoaded()){
            adMobInterstitial.show();
        }
    }

    /**
     * Replaces whatever the ad container holds with a new AdMob banner, whose events go to
     * AdMobBannerListener. The container must already be set, as onCreate does.
     */
    public static void loadAdMobBanner ( final MainActivity activity ) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView ( activity );
        adView.setAdSize ( AdSize.BANNER );
        adView.setAdUnitId ( activity.getResources ( ).getString ( R.string.banner_admob ) );
        adView.setAdListener(new AdMobBannerListener(activity));
        // A failure while clearing the container is printed and ignored, and the banner is still
        // loaded and added.
        try {
            activity.adViewContainer.removeAllViews ( );
        } catch (Exception e) {
            e.printStackTrace ( );
        }
        AdRequest.Builder adBuilder = new AdRequest.Builder ( ).addTestDevice ( "YOUR_ADMOB_TEST_DEVICE_ID");
        adView.loadAd ( adBuilder.build ( ) );
        activity.adViewContainer.addView ( adView );
    }

    /**
     * Static entry point, used by the AdMob close callback, that starts a fresh interstitial load
     * on the given activity.
     */
    public static void reloadInterstitial ( final MainActivity activity ) {
        activity.loadAdMobInterstitial ( );
    }

    /**
     * Starts an AdMob interstitial load on the shared instance and attaches a new listener, which
     * replaces any earlier one. When a load completes, the ad is shown only while the launch ad is
     * pending; otherwise it waits for showInterstitial or the Unity fallback.
     */
    public final void loadAdMobInterstitial () {
        AdRequest.Builder adBuilder = new AdRequest.Builder ( ).addTestDevice ( "YOUR_ADMOB_TEST_DEVICE_ID");
        adMobInterstitial.loadAd ( adBuilder.build ( ) );
        adMobInterstitial.setAdListener ( new AdListener ( ) {

            @Override
            public void onAdClosed () {
                super.onAdClosed ( );
                // Reloading on close keeps an ad ready for the next showInterstitial call.
                reloadInterstitial ( MainActivity.this );
                loadingView.setVisibility ( View.GONE );
            }

            @Override
            public void onAdFailedToLoad ( int errorCode ) {
                super.onAdFailedToLoad ( errorCode );
            }

            @Override
            public void onAdLoaded () {
                super.onAdLoaded ( );
                // This flag belongs to the outer activity; clearing it here also stops a later
                // Unity ready callback from showing a second launch ad.
                if ( MainActivity.this.adPending ) {
                    adPending = false;
                    adMobInterstitial.show ( );
                }
            }
        } );
    }

    /**
     * Loads the next Facebook interstitial into the shared instance. A loaded ad is never shown
     * from here, only through showInterstitial or the Unity fallback. After a dismissal, the next
     * ad is loaded and the overlay hidden.
     */
    public static void loadFbInterstitial () {
        final InterstitialAdListener fbIntListener = new InterstitialAdListener ( ) {
            @Override
            public void onInterstitialDisplayed ( Ad ad ) {
            }

            @Override
            public void onAdLoaded ( Ad ad ) {
            }

            @Override
            public void onInterstitialDismissed ( Ad ad ) {
                loadFbInterstitial ( );
                loadingView.setVisibility ( View.GONE );
            }

            @Override
            public void onError ( Ad ad , AdError adError ) {
            }

            @Override
            public void onAdClicked ( Ad ad ) {
            }

            @Override
            public void onLoggingImpression ( Ad ad ) {

            }
        };

        // Binds this listener to this one load request.
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig
                = fbInterstitial
                .buildLoadAdConfig ( )
                .withAdListener ( fbIntListener )
                .build ( );

        fbInterstitial.loadAd ( loadAdConfig );

    }

    /**
     * Shows one interstitial in the order Facebook, AdMob, Unity. A Facebook ad that is loaded but
     * invalidated starts a reload and passes the turn to AdMob and then Unity. Any exception is
     * printed, and then nothing is shown.
     */
    public static void showInterstitial () {
        try {
            if ( fbInterstitial != null && fbInterstitial.isAdLoaded ( ) ) {
                if ( fbInterstitial.isAdInvalidated ( ) ) {
                    loadFbInterstitial ( );
                    if ( adMobInterstitial != null && adMobInterstitial.isLoaded ( ) ) {
                        adMobInterstitial.show ( );
                    } else {
                        // Unity is tried only when ready, so showUnityInterstitial takes its Unity
                        // branch rather than its own fallbacks.
                        if ( UnityMonetization.isReady ( currentActivity.getResources ( ).getString ( R.string.InterstitialUnity ) ) ) {
                            showUnityInterstitial ( );
                        }
                    }
                } else {
                    fbInterstitial.show ( );
                }
            } else {
                if ( adMobInterstitial != null && adMobInterstitial.isLoaded ( ) ) {
                    adMobInterstitial.show ( );
                } else {
                    if ( UnityMonetization.isReady ( currentActivity.getResources ( ).getString ( R.string.InterstitialUnity ) ) ) {
                        showUnityInterstitial ( );
                    }
                }
            }
        } catch ( Exception e ) {
            e.printStackTrace ( );
        }
    }

    /**
     * Request code used for every permission request on this screen; onRequestPermissionsResult
     * does not check it.
     */
    public int permissionRequestCode = 1;
    /**
     * Both camera and gallery actions need all of these granted before they start.
     */
    public String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };


    /**
     * Returns false at the first permission not granted; a null or empty list counts as all
     * granted.
     */
    public static boolean hasPermissions ( Context context, String... permissions ) {
        if ( permissions != null ) {
            for ( String permission : permissions ) {
                if ( ContextCompat.checkSelfPermission ( context , permission ) != PackageManager.PERMISSION_GRANTED ) {
                    return false;
                }
            }
        }
        return true;
    }

    public void onActivityResult ( int requestCode , int resultCode , Intent data ) {
        // Cancelled or failed picks are ignored. Request code 111 is the camera and 222 is the
        // gallery, as set in onClick.
        if ( resultCode == RESULT_OK ) {
            // Built up front and final so the asynchronous gallery callback can start it later.
            final Intent openEditingActivity = new Intent ( this,SelectedImageActivity.class );
            if ( requestCode == 111 ) {
                // The camera was told to write temp.jpg into the external storage root, so the
                // file is looked up there by name. If it is not found, tempFile stays the folder
                // itself, no bitmap decodes, and the resulting exception below is printed without
                // opening the editor.
                this.tempFile = new File ( Environment.getExternalStorageDirectory ( ).toString ( ) );
                File[] files = this.tempFile.listFiles ( );
                // A refused listing (null) counts as an empty folder.
                int count = files == null ? 0 : files.length;

                for ( int index = 0 ; index < count ; ++index ) {
                    File temp = files[index];
                    if ( temp.getName ( ).equals ( "temp.jpg" ) ) {
                        this.tempFile = temp;
                        break;
                    }
                }

                try {
                    // Rotation stays 0 if the EXIF data cannot be read.
                    int rotation = 0;

                    try {
                        ExifInterface exif = new ExifInterface ( this.tempFile.getAbsolutePath ( ) );
                        // Upright is the default when the tag is absent. Every other orientation,
                        // mirrored ones included, leaves the rotation at 0.
                        int orientation = exif.getAttributeInt ( ExifInterface.TAG_ORIENTATION , ExifInterface.ORIENTATION_NORMAL );
                        switch ( orientation ) {
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotation = 270;
                        }
                    } catch ( IOException ex ) {
                        ex.printStackTrace ( );
                    }

                    // Scaled to a width of 400 with the aspect ratio kept. A 3000x4000 photo gives
                    // ratio 0.1333 and height (int)(0.1333*4000) = 533, so 400x533.
                    this.bitmap = BitmapFactory.decodeFile ( this.tempFile.getAbsolutePath ( ) );
                    double originalHeight = this.bitmap.getHeight ( );
                    double originalWidth = this.bitmap.getWidth ( );
                    double ratio = 400 / originalWidth;
                    int width = 400;
                    int height = ( int ) ( ratio * originalHeight );
                    this.bitmap = Bitmap.createScaledBitmap ( this.bitmap , width , height , true );
                    // Rotation is applied after scaling, so it works on the small bitmap; 90
                    // degrees turns 400x533 into 533x400.
                    Matrix matrix = new Matrix ( );
                    matrix.postRotate ( rotation );
                    this.global.image =
                            Bitmap.createBitmap ( this.bitmap , 0 , 0 , this.bitmap.getWidth ( ) , this.bitmap.getHeight ( ) , matrix ,
                                                  true );
                    this.startActivity ( openEditingActivity );
                } catch ( Exception ex ) {
                    ex.printStackTrace ( );
                }
            } else if ( requestCode == 222 ) {
                // The picked uri is resolved to a file and decoded by Glide asynchronously. The
                // editor therefore starts in onResourceReady, after this method has returned.
                Uri photoUri = data.getData ( );
                try {
                    // With a 400x400 target and fitCenter, a 1200x1600 image arrives as about
                    // 300x400.
                    this.tempFile = loadPickedImage ( this , photoUri , new SimpleTarget<Bitmap> ( 400 , 400 ) {
                        @Override
                        public void onResourceReady ( Bitmap resource , GlideAnimation<? super Bitmap> transition ) {
                            global.image = resource;
                            startActivity ( openEditingActivity );
                        }
                    } );

                } catch ( Exception ex ) {
                    ex.printStackTrace ( );
                }
            }
        }

    }

    /**
     * Finds the file of a picked image and has Glide decode it into target, scaled to fit its size.
     */
    public static File loadPickedImage ( Activity activity , Uri uri , SimpleTarget<Bitmap> target ) throws IOException {
        // The file is returned at once, while the bitmap reaches the target later.
        File file = FileUtils.getFile ( activity , uri );
        Glide.with ( activity ).load ( file ).asBitmap ( ).fitCenter ( ).into ( target );
        return file;
    }

    /**
     * Converts a size designed for a 720-pixel-wide screen to this screen, multiplying before
     * dividing. On a 1080-wide screen, scale(44) = 1080*44/720 = 66.
     */
    public static int scale ( int w ) {
        return MainActivity.screenWidth * w / 720;
    }

    /**
     * Each branch matches one stored view. A tap on any other view does nothing.
     */
    public void onClick ( View view ) {
        Intent intent;
        if ( view == this.shareButton ) {
            String shareText = "Hey,I\'m using this Six Pack Maker and it\'s awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id=" + this.getPackageName ( );
            intent = new Intent ( "android.intent.action.SEND" );
            intent.setType ( "text/plain" );
            intent.putExtra ( "android.intent.extra.TEXT" , shareText );
            this.startActivity ( Intent.createChooser ( intent , "Share via..." ) );
        } else if ( view == this.cameraButton ) {
            // On API 23 and up, missing permissions are requested and the tap ends there; the
            // camera opens only on a later tap once the permissions are granted.
            if ( Build.VERSION.SDK_INT >= 23 ) {
                if ( ! hasPermissions ( this , this.permissions ) ) {
                    ActivityCompat.requestPermissions ( this , this.permissions , this.permissionRequestCode );
                } else {
                    Intent i = new Intent ( "android.media.action.IMAGE_CAPTURE" );
                    // The capture goes to temp.jpg in the external storage root, shared through
                    // the FileProvider authority packageName + ".provider"; onActivityResult finds
                    // it by that name.
                    File imageFile = new File ( Environment.getExternalStorageDirectory ( ) , "temp.jpg" );
                    try {
                        String state = Environment.getExternalStorageState ( );
                        if ( "mounted".equals ( state ) ) {
                            Uri uri = Uri.fromFile ( imageFile );
                        }
                        i.putExtra ( "output" , FileProvider.getUriForFile ( this , this.getApplicationContext ( ).getPackageName ( ) + ".provider" , imageFile ) );
                        // Request code 111 routes the result to the camera branch of
                        // onActivityResult. If no camera app exists, the exception is printed.
                        this.startActivityForResult ( i , 111 );
                    } catch ( ActivityNotFoundException ex ) {
                        ex.printStackTrace ( );
                    }
                }
            } else {
                // Below API 23, permissions are granted at install, so the same capture starts
                // without a check.
                Intent i = new Intent ( "android.media.action.IMAGE_CAPTURE" );
                File imageFile = new File ( Environment.getExternalStorageDirectory ( ) , "temp.jpg" );
                try {
                    String state = Environment.getExternalStorageState ( );
                    if ( "mounted".equals ( state ) ) {
                        Uri uri = Uri.fromFile ( imageFile );
                    }
                    i.putExtra ( "output" , FileProvider.getUriForFile ( this , this.getApplicationContext ( ).getPackageName ( ) + ".provider" , imageFile ) );
                    this.startActivityForResult ( i , 111 );
                } catch ( ActivityNotFoundException ex ) {
                    ex.printStackTrace ( );
                }
            }
        } else if ( view == this.galleryButton ) {
            if ( Build.VERSION.SDK_INT >= 23 ) {
                if ( ! hasPermissions ( this , this.permissions ) ) {
                    ActivityCompat.requestPermissions ( this , this.permissions , this.permissionRequestCode );
                } else {
                    // Picks from the external image store through a chooser, using request code
                    // 222 for onActivityResult.
                    intent = new Intent ( "android.intent.action.PICK" , MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
                    intent.setType ( "image/*" );
                    this.startActivityForResult ( Intent.createChooser ( intent , "Select File" ) , 222 );
                }
            } else {
                intent = new Intent ( "android.intent.action.PICK" , MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
                intent.setType ( "image/*" );
                this.startActivityForResult ( Intent.createChooser ( intent , "Select File" ) , 222 );
            }
        } else if ( view == this.rateUsButton ) {
            String packageName = this.getPackageName ( );
            try {
                // The market scheme opens the store app. If no app handles it, the same page opens
                // as a web URL.
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "market://details?id=" + packageName ) ) );
            } catch ( ActivityNotFoundException ex ) {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "https://play.google.com/store/apps/details?id=" + packageName ) ) );
            }
        } else if ( view == this.moreAppButton ) {
            // Opens the developer's store listing by web URL.
            intent = new Intent ( "android.intent.action.VIEW" );
            intent.setData ( Uri.parse ( "https://play.google.com/store/apps/developer?id=DreamGirl+Inc." ) );
            this.startActivity ( intent );
        } else if ( view == this.drumImage ) {
            try {
                // Each promo image opens its own store page, trying the market scheme first and
                // the web URL as fallback.
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "market://details?id=com.dreamgirl.electrodrum" ) ) );
            } catch ( ActivityNotFoundException ex ) {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "https://play.google.com/store/apps/details?id=com.dreamgirl.electrodrum" ) ) );
            }
        } else if ( view == this.tablaImage ) {
            try {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "market://details?id=com.dreamgirl.tabla" ) ) );
            } catch ( ActivityNotFoundException ex ) {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "https://play.google.com/store/apps/details?id=com.dreamgirl.tabla" ) ) );
            }
        } else if ( view == this.pianoImage ) {
            try {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "market://details?id=com.dreamgirl.piano" ) ) );
            } catch ( ActivityNotFoundException ex ) {
                this.startActivity ( new Intent ( "android.intent.action.VIEW" , Uri.parse ( "https://play.google.com/store/apps/details?id=com.dreamgirl.piano" ) ) );
            }
        }
    }

    /**
     * Order matters here: the content view is set before any findViewById, and the screen sizes
     * before the layout math. The static ad fields and loadingView are set before any ad load or
     * timer can call back into them, and fbInterstitial is constructed before loadFbInterstitial.
     */
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        this.getWindow ( ).setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        this.setContentView ( R.layout.activity_main );
        MobileAds.initialize ( this );
        AudienceNetworkAds.initialize ( this );
        this.global = ( Global ) this.getApplication ( );
        MainActivity.screenWidth = this.display.width;
        screenHeight = this.display.height;
        RelativeLayout.LayoutParams frameParams = ( RelativeLayout.LayoutParams ) findViewById(R.id.viewframe).getLayoutParams();
        // Moves the main frame down by 260/1280 of the screen height; on a 1920-tall screen that
        // is 390 px.
        frameParams.topMargin = screenHeight * 260 / 1280;
        this.shareButton = ( FrameLayout ) findViewById(R.id.frmShareWithFriends);
        this.shareButton.setOnClickListener(this);
        this.moreAppButton = ( FrameLayout ) findViewById(R.id.frmmoreapp);
        this.moreAppButton.setOnClickListener(this);
        this.cameraButton = ( FrameLayout ) findViewById(R.id.frmOpenCamera);
        this.cameraButton.setOnClickListener(this);
        this.galleryButton = ( FrameLayout ) findViewById(R.id.frmOpenGallery);
        this.galleryButton.setOnClickListener(this);
        this.rateUsButton = ( FrameLayout ) findViewById(R.id.frmRateUs);
        this.rateUsButton.setOnClickListener(this);
        // Camera button width is 400/720 of the screen width and its height is a quarter of that
        // width; on a 1080-wide screen, 600x150.
        int ivWidth = screenWidth*400/720;
        int ivHeight = ivWidth*100/400;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cameraButton.getLayoutParams();
        layoutParams.width = ivWidth;
        layoutParams.height = ivHeight;

        // Square icon of 60/720 of the width, inset by half its size; on a 1080-wide screen, 90 px
        // with a 45 px margin.
        int ivSubWidth = screenWidth*60/720;
        FrameLayout.LayoutParams imageParams  = (FrameLayout.LayoutParams)findViewById(R.id.ivCamera).getLayoutParams();
        imageParams.height = ivSubWidth;
        imageParams.width = ivSubWidth;
        imageParams.leftMargin = ivSubWidth*30/60;

        TextView tvCamera = (TextView)findViewById(R.id.tvCamera);
        tvCamera.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.scale(44));
        FrameLayout.LayoutParams textParams  = (FrameLayout.LayoutParams)tvCamera.getLayoutParams();
        // The label starts at 120/720 of the width, just past the icon.
        textParams.leftMargin = screenWidth*120/720;

        // The gallery button repeats the camera sizes, with a gap above it of 20/1280 of the
        // height.
        ivWidth = screenWidth*400/720;
        ivHeight = ivWidth*100/400;
        layoutParams = (LinearLayout.LayoutParams) galleryButton.getLayoutParams();
        layoutParams.width = ivWidth;
        layoutParams.height = ivHeight;
        layoutParams.topMargin = screenHeight*20/1280;

        ivSubWidth = screenWidth*60/720;
        imageParams  = (FrameLayout.LayoutParams)findViewById(R.id.ivGallery).getLayoutParams();
        imageParams.height = ivSubWidth;
        imageParams.width = ivSubWidth;
        imageParams.leftMargin = ivSubWidth*30/60;

        TextView buttonLabel = (TextView)findViewById(R.id.tvGallery);
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,MainActivity.scale(44));
        FrameLayout.LayoutParams labelParams  = (FrameLayout.LayoutParams)buttonLabel.getLayoutParams();
        labelParams.leftMargin = screenWidth*120/720;

        // Thin divider: 4/1280 of the width tall, which is 3 px on a 1080-wide screen, and inset
        // 100/720 of the width on each side.
        LinearLayout.LayoutParams seperatorParams = (LinearLayout.LayoutParams) findViewById(R.id.vSeperator).getLayoutParams();
        seperatorParams.height = screenWidth*4/1280;
        seperatorParams.bottomMargin = screenHeight*20/1280;
        seperatorParams.topMargin = screenHeight*40/1280;
        seperatorParams.leftMargin = screenWidth*100/720;
        seperatorParams.rightMargin = screenWidth*100/720;


        // Rate and share buttons use 60% of a 520/720 width. On a 1080-wide screen, 780 becomes
        // 468 wide and 780*100/520 = 150 tall.
        ivWidth = screenWidth*520/720;
        ivHeight = ivWidth*100/520;
        layoutParams = (LinearLayout.LayoutParams) rateUsButton.getLayoutParams();
        layoutParams.width =(int)( ivWidth*0.6);
        layoutParams.height = ivHeight;
        layoutParams.topMargin = screenHeight*20/1280;

        ivSubWidth = screenWidth*60/720;
        imageParams  = (FrameLayout.LayoutParams)findViewById(R.id.ivRateUs).getLayoutParams();
        imageParams.height = ivSubWidth;
        imageParams.width = ivSubWidth;
        imageParams.leftMargin = ivSubWidth*30/60;

        buttonLabel = (TextView)findViewById(R.id.tvRateUs);
        // These secondary labels use a smaller text size of 35 reference units instead of 44.
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.scale(35));
        labelParams  = (FrameLayout.LayoutParams)buttonLabel.getLayoutParams();
        labelParams.leftMargin = screenWidth*120/720;


        ivWidth = screenWidth*520/720;
        ivHeight = ivWidth*100/520;
        layoutParams = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
        layoutParams.width = (int)(ivWidth*0.6);
        layoutParams.height = ivHeight;
        layoutParams.topMargin = screenHeight*20/1280;

        ivSubWidth = screenWidth*60/720;
        imageParams  = (FrameLayout.LayoutParams)findViewById(R.id.ivShare).getLayoutParams();
        imageParams.height = ivSubWidth;
        imageParams.width = ivSubWidth;
        imageParams.leftMargin = ivSubWidth*30/60;

        buttonLabel = (TextView)findViewById(R.id.tvShare);
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,MainActivity.scale(35));
        labelParams  = (FrameLayout.LayoutParams)buttonLabel.getLayoutParams();
        labelParams.leftMargin = screenWidth*120/720;


        // The more-apps button uses the same size as camera and gallery.
        ivWidth = screenWidth*400/720;
        ivHeight = ivWidth*100/400;
        layoutParams = (LinearLayout.LayoutParams) moreAppButton.getLayoutParams();
        layoutParams.width = ivWidth;
        layoutParams.height = ivHeight;
        layoutParams.topMargin = screenHeight*20/1280;

        ivSubWidth = screenWidth*60/720;
        imageParams  = (FrameLayout.LayoutParams)findViewById(R.id.ivmoreapp).getLayoutParams();
        imageParams.height = ivSubWidth;
        imageParams.width = ivSubWidth;
        imageParams.leftMargin = ivSubWidth*30/60;

        buttonLabel = (TextView)findViewById(R.id.tvmoreapp);
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MainActivity.scale(35));
        labelParams  = (FrameLayout.LayoutParams)buttonLabel.getLayoutParams();
        labelParams.leftMargin = screenWidth*120/720;

        this.moreAppGallery = ( LinearLayout ) this.findViewById(R.id.moreapp_gallery);
        this.tablaImage = ( ImageView ) this.findViewById(R.id.tabla);
        this.pianoImage = ( ImageView ) this.findViewById(R.id.piano);
        this.drumImage = ( ImageView ) this.findViewById(R.id.drum);
        loadingView = ( FrameLayout) this.findViewById(R.id.loading);

        LinearLayout.LayoutParams moreAppParams = (LinearLayout.LayoutParams) findViewById(R.id.moreapp).getLayoutParams();
        moreAppParams.bottomMargin = scale(30);

        // Each promo image is 120 reference units square. Tabla and piano get a left margin of 25
        // units; the drum gets none.
        LinearLayout.LayoutParams adParams = ( LinearLayout.LayoutParams ) tablaImage.getLayoutParams();
        adParams.width = adParams.height = scale(120);
        adParams.leftMargin = scale(25);
        adParams = ( LinearLayout.LayoutParams ) pianoImage.getLayoutParams();
        adParams.width = adParams.height = scale(120);
        adParams.leftMargin = scale(25);
        adParams = ( LinearLayout.LayoutParams ) drumImage.getLayoutParams();
        adParams.width = adParams.height = scale(120);

        this.tablaImage.setOnClickListener(this);
        this.drumImage.setOnClickListener(this);
        this.pianoImage.setOnClickListener(this);

        // A gentle pulse from 95% to 100% around each view's centre, 500 ms each way, repeating
        // forever. One animation object drives all three images.
        ScaleAnimation animation = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f,
                                                      ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                                                      ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        this.pianoImage.startAnimation(animation);
        this.tablaImage.startAnimation(animation);
        this.drumImage.startAnimation(animation);

        ConnectivityManager connectivityManager = ( ConnectivityManager ) this.getSystemService ( Context.CONNECTIVITY_SERVICE );
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) info.isConnected();

        // Permissions are also requested at launch, so the camera and gallery taps usually find
        // them already granted.
        if ( Build.VERSION.SDK_INT >= 23 ) {
            if ( ! hasPermissions ( this , this.permissions ) ) {
                ActivityCompat.requestPermissions ( this , this.permissions , this.permissionRequestCode );
            }
        }

        // Static state used by the ad helpers and callbacks is set before any load starts.
        currentActivity = MainActivity.this;
        adMobInterstitial = new InterstitialAd ( this );
        adMobInterstitial.setAdUnitId ( this.getResources ( ).getString ( R.string.interstitial_admob ) );
        loadAdMobInterstitial ( );

        // Starts Unity with unityListener. Readiness then arrives in onPlacementContentReady,
        // which may show the launch ad.
        UnityMonetization.initialize ( this , this.getResources ( ).getString ( R.string.unity_gameid ) , unityListener , false );
        placementContent = UnityMonetization.getPlacementContent ( this.getResources ( ).getString ( R.string.InterstitialUnity ) );

        this.adViewContainer =  ( LinearLayout ) this.findViewById ( R.id.adViewFacebook );
        // A Facebook banner goes into the ad container, with its events sent to
        // FacebookBannerListener.
        this.fbBannerView = new AdView ( this , this.getResources ( ).getString ( R.string.fbBanner ) , com.facebook.ads.AdSize.BANNER_HEIGHT_50 );
        this.adViewContainer.addView ( fbBannerView );
        AdSettings.addTestDevice ( "YOUR_FACEBOOK_TEST_DEVICE_ID" );
        FacebookBannerListener fbAdListener = new FacebookBannerListener ( this );

        AdView.AdViewLoadConfig loadAdConfig = fbBannerView.buildLoadAdConfig ( ).withAdListener ( fbAdListener ).build ( );
        fbBannerView.loadAd ( loadAdConfig );
        fbInterstitial = new com.facebook.ads.InterstitialAd ( this , this.getResources ( ).getString ( R.string.fbInterstitial ) );
        loadFbInterstitial ( );

        // After six seconds, no late-loading ad is shown as the launch ad and the overlay is
        // hidden. An ad already on screen is not affected.
        new Handler ( ).postDelayed ( new Runnable ( ) {
            @Override
            public void run () {
                adPending = false;
                loadingView.setVisibility (View.GONE );
            }
        } , 6000 );
    }

    /**
     * bitmap is set only by the camera path. In any other case, the exception from recycling it is
     * printed and teardown goes on.
     */
    public void onDestroy () {
        try {
            this.bitmap.recycle ( );
            this.bitmap = null;
        } catch ( Exception ex ) {
            ex.printStackTrace ( );
        }

        System.gc ( );
        super.onDestroy ( );
    }

    /**
     * Empty override that does not call super, so back presses are ignored on this screen.
     */
    public void onBackPressed () {

    }

    public void onPause () {
        super.onPause ( );
    }

    public void onRequestPermissionsResult ( int requestCode , String permissions[] , int[] grantResults ) {
        super.onRequestPermissionsResult ( requestCode , permissions , grantResults );
        // Only the first permission's result is checked. If it was denied and any permission is
        // still missing, the same request is made again, unless the user chose not to be asked
        // again (the system would deny it at once). An interrupted dialog gives no results.
        if ( grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED ) {
            if ( Build.VERSION.SDK_INT >= 23 ) {
                if ( ! hasPermissions ( this , this.permissions ) && shouldShowRequestPermissionRationale ( permissions[0] ) ) {
                    ActivityCompat.requestPermissions ( this , this.permissions , this.permissionRequestCode );
                }
            }
        }
    }

    public void onResume () {
        super.onResume ( );
    }

    /**
     * Adds a loaded Unity banner view to the ad container and drops the reference when it is
     * unloaded; the other banner events are ignored.
     */
    public class UnityBannerListener implements IUnityBannerListener{

        @Override
        public void onUnityBannerLoaded ( String bannerId, View view ) {
            unityBannerView =  view;
            adViewContainer.addView ( unityBannerView );
            System.out.println ( "UNITY ADS BANNER OPEN Load : ");
        }

        @Override
        public void onUnityBannerUnloaded ( String s ) {
            unityBannerView = null;
        }

        @Override
        public void onUnityBannerShow ( String s ) {

        }

        @Override
        public void onUnityBannerClick ( String s ) {

        }

        @Override
        public void onUnityBannerHide ( String s ) {

        }

        @Override
        public void onUnityBannerError ( String s ) {

        }
    }
}
