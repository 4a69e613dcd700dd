/*
 * Drives the home screen under Robolectric after starting it through the splash. It checks that
 * views are sized as fractions of the screen width over a 720 base, and that the screen asks for
 * storage and camera permission together, asking again while something is missing. It also checks
 * that the camera, gallery, share, rate and promo buttons start the expected intents. The answer
 * helper plays the user at the permission dialog and takes the next started-for-result intent, so
 * each call must match one request the activity has really made; jpeg writes the photos that the
 * camera and gallery paths decode.
 */
package com.rendador.photoeditor.beardmaker;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dreamgirl.beardphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The order matters: answer asserts that the request lists exactly this array in this order,
     * and it reads the two results by index 0 and 1.
     */
    static final String[] PERMS = {WRITE_EXTERNAL_STORAGE, CAMERA};
    static final String EDITOR = SelectedImageActivity.class.getName();

    /**
     * Runs before each test, marking a storage denial as one that may still be asked about; the
     * last test turns this off to act out "don't ask again".
     */
    @Before
    public void aPlainDenialLeavesThePermissionAskable() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
    }

    @Test
    public void homeSizesFromTheScreenAsksPermissionsDropsTheOverlay() {
        MainActivity home = Launch.home();
        int w = home.getResources().getDisplayMetrics().widthPixels; // as the splash stored it
        // Sizes use integer math on width*n/720; for example a 320px-wide screen gives a camera
        // button of 320*400/720 = 177.
        assertEquals(w * 400 / 720, home.cameraButton.getWidth());
        assertEquals(w * 44 / 720, home.<TextView>findViewById(R.id.tvCamera).getTextSize(), 0);
        assertEquals(w * 120 / 720, home.drumImage.getWidth());
        // Nothing is granted yet, so answering with no grants must make the screen ask again,
        // while the loading overlay stays up until 6 s of main-looper time have passed.
        assertTrue(answer(home));
        assertEquals(View.VISIBLE, MainActivity.loadingView.getVisibility());
        Launch.idle(6000);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        // Back on the home screen is expected not to finish the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void cameraOpensTheEditorOnTheTurnedPhoto() throws Exception {
        MainActivity home = Launch.home();
        var shadow = shadowOf(home);
        // With storage granted and camera still missing, the screen is expected not to re-ask by
        // itself; the camera click below must raise the next request, which the second answer
        // consumes.
        assertFalse(answer(home, WRITE_EXTERNAL_STORAGE));
        home.cameraButton.performClick();
        assertFalse(answer(home, CAMERA));
        home.cameraButton.performClick();
        var camera = shadow.getNextStartedActivityForResult();
        // Action and request code are joined into one string so that a single assert checks both
        // the capture action and code 111.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + 111, camera.intent.getAction() + camera.requestCode);
        File photo = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        // The photo's absolute path starts with "/", so the expected uri is the provider authority
        // directly followed by that path, the form the FileProvider getUriForFile in this build
        // produces.
        assertEquals("content://" + home.getPackageName() + ".provider" + photo,
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        for (int[] turn : new int[][] {{6, 90}, {1, 0}, {3, 180}, {8, 270}}) { // EXIF orientation, degrees
            jpeg(photo, turn[0]);
            shadow.receiveResult(camera.intent, RESULT_OK, null);
            Bitmap image = home.global.image;
            // The 1600x1200 jpeg is expected back at a quarter per side, 400x300, with the sides
            // swapped to 300x400 for the 90 and 270 turns.
            assertEquals(turn[1] % 180 == 0 ? "400x300" : "300x400", image.getWidth() + "x" + image.getHeight());
            assertTrue(shadowOf(image).getDescription() // the matrix applied
                    .endsWith(turn[1] == 0 ? "filter true" : "rotate " + turn[1] + ".0]] with filter"));
            // Each result must start the editor exactly once, because the next round pops the
            // following started activity from the same queue.
            assertEquals(EDITOR, shadow.getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(photo.delete() && photo.getParentFile().delete()); // the root can't be listed
        shadow.receiveResult(camera.intent, RESULT_OK, null); // and that must not crash the screen
    }

    @Test
    public void galleryOpensTheEditorOnAPickedFileOrMediaImage() throws Exception {
        // Granting both permissions up front means no permission-request intent sits in the queue
        // ahead of the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MainActivity home = Launch.home();
        var shadow = shadowOf(home);
        home.galleryButton.performClick();
        var pick = shadow.getNextStartedActivityForResult();
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The started intent wraps the real request in EXTRA_INTENT, so action, type and code 222
        // are read from the inner intent and the outer record.
        assertEquals(Intent.ACTION_PICK + "image/*" + 222, inner.getAction() + inner.getType() + pick.requestCode);
        File file = jpeg(new File(home.getFilesDir(), "pick.jpg"), 1);
        Uri media = Uri.parse("content://media/external/images/media/7");
        // The media uri is served from the same file through the shadow content resolver, so both
        // uris should decode to the same 400x300 result.
        shadowOf(home.getContentResolver()).registerInputStream(media, new FileInputStream(file));
        for (Uri uri : new Uri[] {Uri.fromFile(file), media}) {
            // Clearing the image first lets the wait below detect this round's decode rather than
            // the one left from the previous uri.
            home.global.image = null;
            shadow.receiveResult(pick.intent, RESULT_OK, new Intent().setData(uri));
            long end = System.nanoTime() + 10_000_000_000L; // Glide decodes on its own threads
            while (home.global.image == null && System.nanoTime() < end) Launch.idle(0);
            // If the wait times out, image is still null and this line fails with a
            // NullPointerException rather than an assertion message.
            assertEquals("400x300", home.global.image.getWidth() + "x" + home.global.image.getHeight());
            assertEquals(EDITOR, shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareRateMoreAppsAndPromosSendTheirIntents() {
        MainActivity home = Launch.home();
        var shadow = shadowOf(home);
        home.shareButton.performClick();
        // Share starts a chooser, so the SEND intent is read from its EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + "text/plain", send.getAction() + send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        home.moreAppButton.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=DreamGirl+Inc.",
                shadow.getNextStartedActivity().getDataString());

        // With activity checking on, startActivity throws when nothing resolves the intent, so the
        // links below only work for schemes that a registered filter accepts.
        shadowOf(home.getApplication()).checkActivities(true);
        View[] views = {home.rateUsButton, home.drumImage, home.tablaImage, home.pianoImage};
        // The ids run parallel to views by index: the rate button, then the three promo images.
        String[] ids = {"beardphotoeditor", "electrodrum", "tabla", "piano"};
        for (String page : new String[] {"https://play.google.com/store/apps/", "market://"}) {
            ComponentName app = new ComponentName(page, "Main"); // a browser, then a store too
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(Uri.parse(page).getScheme());
            var packages = shadowOf(home.getPackageManager());
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, filter);
            for (int i = 0; i < 4; i++) {
                views[i].performClick();
                assertEquals(page + "details?id=com.dreamgirl." + ids[i], shadow.getNextStartedActivity().getDataString());
            }
        }
    }

    @Test
    public void aDeniedFirstPermissionIsAskedAgainWhileAnyIsMissing() {
        // Camera is granted before launch, so storage is the only missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        MainActivity home = Launch.home();
        assertTrue(answer(home));
        // Once storage is granted, the screen must stop asking.
        assertFalse(answer(home, WRITE_EXTERNAL_STORAGE));
        shadowOf(home.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        // Revoking storage with no rationale makes Android treat the permission as "don't ask
        // again".
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        home.cameraButton.performClick();
        assertFalse(answer(home)); // "don't ask again": Android would deny at once, endlessly
        home.onRequestPermissionsResult(1, new String[0], new int[0]); // an interrupted dialog: no crash
    }

    /** The user answers the permission dialog; true if the app asks again. */
    static boolean answer(MainActivity home, String... granted) {
        // Each call consumes one pending request; if none was started,
        // getNextStartedActivityForResult gives null and the next line throws.
        var shadow = shadowOf(home);
        Intent ask = shadow.getNextStartedActivityForResult().intent;
        assertArrayEquals(PERMS, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(home.getApplication()).grantPermissions(granted);
        // Results come from the real permission state after granting, so grants made in earlier
        // calls or before launch still count as granted.
        int[] results = {home.checkSelfPermission(PERMS[0]), home.checkSelfPermission(PERMS[1])};
        // A result for a permission-request intent is routed by Activity to
        // onRequestPermissionsResult, as a real dialog's answer would be.
        shadow.receiveResult(ask, RESULT_OK, new Intent(ask).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // filterEquals ignores extras, and peek leaves the intent queued, so a re-ask found here
        // is consumed by the next answer call.
        return ask.filterEquals(shadow.peekNextStartedActivityForResult().intent);
    }

    /** A 1600x1200 photo as a camera writes it, with its EXIF orientation. */
    static File jpeg(File file, int orientation) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is added after compressing, because the bitmap written by compress
        // carries none; saveAttributes rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute("Orientation", "" + orientation);
        exif.saveAttributes();
        return file;
    }
}
