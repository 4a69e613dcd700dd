/*
 * Receives the colour tapped in ColorPickerDialog. Storing it in app.color lets the next picker
 * open framed in that colour, and the colour button shows the choice at once.
 */
package lib.beard.editor.core;

import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

import lib.beard.editor.core.color.picker.ColorPickerDialog;

/**
 * Keeps the colour picked for the text in Global.color and shows it on the dialog's colour button.
 */
public class TextColorListener implements ColorPickerDialog.OnColorChangedListener {
    public final SelectedImageActivity activity;

    public TextColorListener(SelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void colorChanged(int color) {
        this.activity.app.color = color;
        this.activity.mColorButton.setBackgroundColor(color);
    }
}
