/*
 * Adds nothing to SaveScanListener, so a share scan is logged exactly like a save scan.
 */
package lib.beard.editor.core;

import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

/**
 * Told by the media scanner when the image that share wrote is in the gallery.
 */
public class ShareScanListener extends SaveScanListener {
    public ShareScanListener(SelectedImageActivity activity) {
        super(activity);
    }
}
