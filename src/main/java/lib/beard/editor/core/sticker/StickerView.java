/*
 * Each sticker gets its own MultiTouchListener, so gesture state is never shared between stickers.
 * The outline is drawn after the image, so it sits on top of it.
 */
package lib.beard.editor.core.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import lib.gesture.touch.MultiTouchListener;

/**
 * A sticker over the photo, moved and scaled by touch. In edit mode it is outlined; save turns
 * edit mode off so the outline is not drawn into the saved image.
 */
public class StickerView extends ImageView {
    public boolean inEdit = true;
    private final Paint outline = new Paint();

    public StickerView(Context context) {
        super(context);
        this.outline.setStyle(Paint.Style.STROKE);
        // The 4-pixel stroke is centred on the view's edges, so about half of it falls outside the
        // bounds and is clipped.
        this.outline.setStrokeWidth(4);
        this.outline.setColor(Color.WHITE);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnTouchListener(new MultiTouchListener());
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        // invalidate makes onDraw run again, so turning edit mode off removes the outline on the
        // next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.inEdit) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), this.outline);
        }
    }
}
