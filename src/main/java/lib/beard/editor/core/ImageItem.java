/*
 * ImageItem keeps Object's identity equality, so a list finds an item only by the same instance.
 */
package lib.beard.editor.core;

/**
 * One sticker or frame of the editor's strips, by its drawable resource id.
 */
public class ImageItem {
    public final int resId;

    public ImageItem(int resId) {
        this.resId = resId;
    }
}
