/*
 * Checks the editor's save and share buttons and the final screen that follows. An editor is
 * opened on a solid blue 400x400 photo with one sticker added. Saving writes a numbered PNG under
 * BeardMaker and opens FinalImage with the path in SELECTED_PHOTO, while sharing writes under
 * SIXPACK and sends the file through a chooser. Later tests share, delete and leave that file from
 * FinalImage, and one test blocks both folders with plain files to make the write fail. Every
 * helper call starts from a fresh launch through the splash.
 */
package com.rendador.photoeditor.beardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.dreamgirl.beardphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import lib.beard.editor.core.ScreenInfo;
import lib.beard.editor.core.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * The saved PNG is checked to hold this color at pixel (1,100), so the file must be the drawn
     * photo and not a blank image.
     */
    static final int PHOTO = Color.BLUE;

    @Test
    public void saveDrawsTheEditIntoAPngAndOpensTheFinalScreen() {
        SelectedImageActivity editor = editorWithSticker();
        StickerView sticker = (StickerView) editor.stickerFrame.getChildAt(0);
        String path = saved(editor);
        // The name is the folder name followed by one or more digits and .png, directly under the
        // external storage root.
        assertTrue(path, path.matches(Environment.getExternalStorageDirectory() + "/BeardMaker/BeardMaker\\d+\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());
        // Saving must leave the sticker out of its edit state.
        assertFalse(sticker.inEdit);
        assertTrue(editor.isFinishing());
        assertEquals(PHOTO, BitmapFactory.decodeFile(path).getPixel(1, 100));
    }

    @Test
    public void shareEditWritesTheImageAndSendsItsStream() {
        SelectedImageActivity editor = editorWithSticker();
        ((ViewGroup) editor.findViewById(R.id.top)).getChildAt(2).performClick();
        // The third child of the top bar acts as share; it starts the chooser first and FinalImage
        // second, and the two pops below rely on that order.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent next = shadowOf(editor).getNextStartedActivity();
        String path = next.getStringExtra("SELECTED_PHOTO");
        assertEquals(FinalImage.class.getName(), next.getComponent().getClassName());
        assertTrue(path, path.matches(Environment.getExternalStorageDirectory() + "/SIXPACK/SIXPACK\\d+\\.png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertEquals(PHOTO, BitmapFactory.decodeFile(path).getPixel(1, 100));
        assertSends(chooser, Uri.fromFile(new File(path)));
        // Unlike save, sharing keeps the editor open.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void finalScreenShowsTheFileSharesDeletesAndGoesHome() {
        String path = saved(editorWithSticker());
        FinalImage done = finalScreen(path);
        int side = ScreenInfo.getInstance().width * 60 / 720;
        // A zero width would make every size 0 and let the equality checks pass trivially.
        assertTrue(side > 0);
        assertEquals(side, done.btnShare.getLayoutParams().width);
        assertEquals(side, done.home.getLayoutParams().height);
        Bitmap shown = ((BitmapDrawable) done.imgView.getDrawable()).getBitmap();
        // Robolectric describes a bitmap decoded from a uri as "Bitmap for <uri>", so this checks
        // that the image was loaded from the saved file's uri.
        assertEquals("Bitmap for " + Uri.fromFile(new File(path)), shadowOf(shown).getDescription());

        done.btnShare.performClick();
        assertSends(shadowOf(done).getNextStartedActivity(), Uri.fromFile(new File(path)));
        done.delete.performClick();
        assertFalse(new File(path).exists());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The latest broadcast must be a media scan of the deleted file's uri.
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
        assertEquals("Photo has been deleted successfully", ShadowToast.getTextOfLatestToast());
        assertOpensHome(done);

        // A fresh editor is needed because the first one finished when it saved.
        String again = saved(editorWithSticker());
        FinalImage other = finalScreen(again);
        other.home.performClick();
        assertOpensHome(other);
        // Pressing home leaves the file in place, so the same path can open the screen again for
        // the back-press case.
        other = finalScreen(again);
        other.onBackPressed();
        assertOpensHome(other);
    }

    @Test
    public void deletingAGoneFileOrAnEmptyPathEndsQuietly() {
        String path = saved(editorWithSticker());
        FinalImage done = finalScreen(path);
        new File(path).delete();
        // The broadcast count and toast are taken first, so the asserts below can show that
        // deleting a missing file sends neither.
        int broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        ShadowToast.reset();
        done.delete.performClick();
        assertEquals(broadcasts, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertOpensHome(done);

        // An empty path is expected to finish the screen right away.
        assertTrue(finalScreen("").isFinishing());
    }

    @Test
    public void aFailedWriteStaysInTheEditor() throws Exception {
        SelectedImageActivity editor = editorWithSticker();
        for (String folder : new String[] {"BeardMaker", "SIXPACK"}) // files where the folders go
            assertTrue(new File(Environment.getExternalStorageDirectory(), folder).createNewFile());
        while (shadowOf(editor).getNextStartedActivity() != null) ; // what home started before
        editor.saveButton.performClick();
        // Save fails because a plain file already holds the folder's name.
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) editor.findViewById(R.id.top)).getChildAt(2).performClick();
        // With the write failing, share must start nothing, neither a chooser nor the final
        // screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertFalse(editor.isFinishing());
    }

    private static SelectedImageActivity editorWithSticker() {
        MainActivity home = Launch.home();
        // The photo is set on the shared global object before the editor is built, the same order
        // the camera and gallery results follow.
        home.global.image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        home.global.image.eraseColor(PHOTO);
        SelectedImageActivity editor = Robolectric.buildActivity(SelectedImageActivity.class,
                new Intent(home, SelectedImageActivity.class)).setup().get();
        editor.stickerIcon.performClick();
        // Picks the first sticker from the row that the RecyclerView in this build fills in
        // setAdapter.
        editor.stickerRecycler.row.getChildAt(0).performClick();
        // 600 ms of main-looper time pass before the check below finds the sticker view in the
        // frame.
        Launch.idle(600);
        assertTrue(editor.stickerFrame.getChildAt(0) instanceof StickerView);
        return editor;
    }

    private static String saved(SelectedImageActivity editor) {
        editor.saveButton.performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalImage.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("SELECTED_PHOTO");
    }

    private static FinalImage finalScreen(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalImage.class);
        // The screen is built straight from an intent, so any path can be given, including an
        // empty one or a deleted file's.
        return Robolectric.buildActivity(FinalImage.class, intent.putExtra("SELECTED_PHOTO", path)).setup().get();
    }

    private static void assertSends(Intent chooser, Uri stream) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Both ways of leaving FinalImage must start MainActivity and finish the screen.
     */
    private static void assertOpensHome(Activity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
