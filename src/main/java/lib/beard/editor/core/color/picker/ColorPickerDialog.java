/*
 * Builds its palette in code as a horizontal LinearLayout whose background is the given colour.
 * The 12-pixel padding therefore shows that colour as a border around fourteen swatch views.
 */
package lib.beard.editor.core.color.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A row of colour swatches framed in the current colour: twelve hues, white and black. Tapping a
 * swatch hands its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    public final LinearLayout palette;

    public ColorPickerDialog(Context context, int color, final OnColorChangedListener listener) {
        super(context);
        // This must come before setContentView, because Android only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.palette = new LinearLayout(context);
        this.palette.setBackgroundColor(color);
        this.palette.setPadding(12, 12, 12, 12);
        for (int i = 0; i < 14; i++) {
            // Hue i*30 runs from 0 to 330 degrees at full saturation and value, so swatch 4 is 120
            // degrees, pure green. Indices 12 and 13 are white and black.
            final int swatch = i < 12 ? Color.HSVToColor(new float[]{i * 30, 1, 1})
                    : i == 12 ? Color.WHITE : Color.BLACK;
            View view = new View(context);
            view.setBackgroundColor(swatch);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.colorChanged(swatch);
                    dismiss();
                }
            });
            // Swatch sizes are raw pixels, 40 wide and 80 high, and are not scaled for density.
            this.palette.addView(view, new LinearLayout.LayoutParams(40, 80));
        }
        setContentView(this.palette);
    }
}
