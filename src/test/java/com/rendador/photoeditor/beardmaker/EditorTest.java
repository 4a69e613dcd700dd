/*
 * Robolectric tests of the editor screen. Each starts from open, which launches home, puts a 40 by
 * 30 bitmap in home.global.image and starts SelectedImageActivity. Helpers read back a drawable's
 * resource name, a typeface family, a background colour and a child of the R.id.top bar, and touch
 * builds one- or two-pointer events.
 */
package com.rendador.photoeditor.beardmaker;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.dreamgirl.beardphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.*;

import lib.beard.editor.core.color.picker.ColorPickerDialog;
import lib.beard.editor.core.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    final Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    SelectedImageActivity open() {
        MainActivity home = Launch.home();
        // The editor reads its photo from this holder; the change test later sees the same image
        // through a.app.
        home.global.image = photo;
        Intent intent = new Intent(home, SelectedImageActivity.class);
        return Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
    }

    static String shown(View image) {
        Drawable d = ((ImageView) image).getDrawable();
        assertTrue(d.getIntrinsicWidth() > 0);
        return image.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
    }

    static String font(View text) {
        return shadowOf(((TextView) text).getTypeface()).getFontDescription().getFamilyName();
    }

    static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static View top(Activity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.top)).getChildAt(i);
    }

    static void touch(View view, int action, float... xy) {
        // Every two numbers make one pointer, so touch(v, ACTION_MOVE, 30, 50, 230, 50) gives
        // pointers 0 and 1; the id array allows at most two.
        PointerCoords[] at = new PointerCoords[xy.length / 2];
        for (int i = 0; i < at.length; i++) {
            (at[i] = new PointerCoords()).x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(obtain(0, 0, action, at.length, new int[]{0, 1}, at, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void editorShowsPhotoAndStripsAndPulsesIconsUntilSave() {
        SelectedImageActivity a = open();
        assertSame(photo, ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap());
        // Heights come from MainActivity.scale: 120 for the gallery and 125 for the sticker strip.
        // Both strips list sixty items in order.
        assertEquals(MainActivity.scale(120), a.galleryLayout.getLayoutParams().height);
        assertEquals(MainActivity.scale(125), a.stickerRecycler.getLayoutParams().height);
        for (int i = 0; i < 60; i++) {
            assertEquals("sticker" + (i + 1), shown(a.stickerRecycler.row.getChildAt(i)));
            assertEquals("s" + (i + 1), shown(a.frameRecycler.row.getChildAt(i)));
        }
        assertNull(a.textIcon.getAnimation());
        // Waiting 600 ms lets the delayed pulse task run; save then clears both animations.
        Launch.idle(600);
        assertNotNull(a.textIcon.getAnimation());
        assertNotNull(a.frameIcon.getAnimation());
        a.saveButton.performClick();
        assertNull(a.textIcon.getAnimation());
        assertNull(a.frameIcon.getAnimation());
    }

    @Test
    public void textDialogAppliesOnOkOnlyThenTextMovesAndScales() {
        SelectedImageActivity a = open();
        a.textIcon.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Spinner fonts = d.findViewById(R.id.spinner_text_style);
        // Each of the 19 drop-down rows must show its name in the font listed at the same index of
        // fontNames.
        assertEquals(19, fonts.getCount());
        for (int i = 0; i < 19; i++) {
            assertEquals(a.fontNames[i], font(fonts.getAdapter().getDropDownView(i, null, fonts).findViewById(R.id.textView1)));
        }
        View button = d.findViewById(R.id.ibtn_color_text);
        button.performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens framed in app.color. Swatch 4 is the 120-degree hue, and picking it
        // paints the dialog's colour button.
        assertEquals(a.app.color, colour(picker.palette));
        View swatch = picker.palette.getChildAt(4);
        swatch.performClick();
        int picked = colour(swatch);
        assertEquals(picked, colour(button));
        ((EditText) d.findViewById(R.id.et_view)).setText(" Beard ");
        fonts.setSelection(18);
        Launch.idle(10);
        d.findViewById(R.id.btn_ok).performClick();

        a.textIcon.performClick();
        d = ShadowDialog.getLatestDialog();
        EditText edit = d.findViewById(R.id.et_view);
        // The spaces around " Beard " are gone in both the reopened dialog and the overlay.
        assertEquals("Beard", edit.getText().toString());
        edit.setText("Other");
        // Cancel discards "Other": the overlay keeps the text, the colour and font 18
        // (orange_juice.ttf) applied by the earlier OK.
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        TextView t = a.textOverlay;
        assertEquals("Beard", t.getText().toString());
        assertEquals(picked, t.getCurrentTextColor());
        assertEquals("orange_juice.ttf", font(t));

        // Moving from 10, 10 to 30, 50 translates by 20 and 40. Two fingers 100 apart that spread
        // to 200 double the scale.
        touch(t, ACTION_DOWN, 10, 10);
        touch(t, ACTION_MOVE, 30, 50);
        assertEquals(20, t.getTranslationX(), 0);
        assertEquals(40, t.getTranslationY(), 0);
        touch(t, ACTION_POINTER_DOWN, 30, 50, 130, 50);
        touch(t, ACTION_MOVE, 30, 50, 230, 50);
        assertEquals(2, t.getScaleX(), 0.001);
    }

    @Test
    public void tappedStickerLandsMovableInEditUntilSave() {
        SelectedImageActivity a = open();
        a.stickerIcon.performClick();
        assertTrue(a.stickerRecycler.isShown());
        a.stickerRecycler.row.getChildAt(4).performClick();
        // The tap's message reaches the handler only when the looper runs, so the sticker appears
        // after this idle.
        Launch.idle(0);
        StickerView s = (StickerView) a.stickerFrame.getChildAt(0);
        assertEquals("sticker5", shown(s));
        touch(s, ACTION_DOWN, 0, 0);
        // A drag from 0, 0 to 5, 7 moves the sticker 7 down; it stays in edit mode until save.
        touch(s, ACTION_MOVE, 5, 7);
        assertEquals(7, s.getTranslationY(), 0);
        assertTrue(s.inEdit);
        a.saveButton.performClick();
        assertFalse(s.inEdit);
    }

    @Test
    public void tappedFrameGoesOverThePhoto() {
        SelectedImageActivity a = open();
        a.frameIcon.performClick();
        assertTrue(a.frameRecycler.isShown());
        a.frameRecycler.row.getChildAt(6).performClick();
        Launch.idle(0);
        // A frame item changes frameImageView and adds no sticker.
        assertEquals("s7", shown(a.frameImageView));
        assertEquals(0, a.stickerFrame.getChildCount());
    }

    @Test
    public void backClosesStripThenExitsOnSecondBackWithin2s() {
        SelectedImageActivity a = open();
        a.frameIcon.performClick();
        // Child 0 of the top bar acts as back: with a strip open, it only closes the strip and
        // shows the gallery.
        top(a, 0).performClick();
        assertTrue(a.galleryLayout.isShown());
        assertFalse(a.frameRecycler.isShown());
        top(a, 0).performClick();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the earlier back no longer counts, so this one shows a second toast. A
        // back 1999 ms later falls inside the window and finishes the activity.
        Launch.idle(2000);
        top(a, 0).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        Launch.idle(1999);
        top(a, 0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeShowsThePickedImage() throws IOException {
        SelectedImageActivity a = open();
        top(a, 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Change starts a chooser with request code 222 that wraps an ACTION_PICK intent in
        // EXTRA_INTENT.
        assertEquals(222, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File file = new File(a.getCacheDir(), "pick.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked image is applied later, so the loop polls the main looper up to 100 times,
        // 100 ms each, until app.image is no longer the original photo.
        for (int i = 0; i < 100 && a.app.image == photo; i++) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            Launch.idle(0);
        }
        // Fitting 200 by 100 into the 400 bound scales it by 2, so the width becomes 400.
        assertEquals(400, a.app.image.getWidth()); // fitted within 400x400
        assertSame(a.app.image, ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap());
    }
}
