/*
 * The FrameLayout parameters are set in the constructor, so the view keeps them when it is added
 * with a plain addView. Their gravity only takes effect inside a FrameLayout.
 */
package lib.beard.editor.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The text laid over the photo. It is only as large as its text, centred, so it takes touches
 * on the text alone and leaves the rest to the stickers below it.
 */
public class OverlayTextView extends TextView {
    public OverlayTextView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
