/*
 * Runs on the editor's handler for each tap in a strip: frames replace one another in
 * frameImageView, while every sticker tap adds one more view.
 */
package lib.beard.editor.core;

import android.os.Handler;
import android.os.Message;

import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

import lib.beard.editor.core.sticker.StickerView;

/**
 * Applies an ImageItem tapped in a strip: a frame goes over the photo, a sticker is added on top
 * of it as a new StickerView.
 */
public class MessageCallback implements Handler.Callback {
    public final SelectedImageActivity activity;

    public MessageCallback(SelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        ImageItem item = (ImageItem) msg.obj;
        // contains compares by identity, so an item counts as a frame only when it is the very
        // instance held in frameItems; anything else is treated as a sticker.
        if (this.activity.frameItems.contains(item)) {
            this.activity.frameImageView.setImageResource(item.resId);
        } else {
            StickerView sticker = new StickerView(this.activity);
            sticker.setImageResource(item.resId);
            this.activity.stickerFrame.addView(sticker);
            this.activity.views.add(sticker);
            this.activity.currentSticker = sticker;
        }
        // Returning true marks the message as handled, so the Handler does not also pass it to its
        // own handleMessage.
        return true;
    }
}
