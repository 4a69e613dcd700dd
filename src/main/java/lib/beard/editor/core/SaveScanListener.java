/*
 * Only logs, under the ExternalStorage tag, the scanned path and the uri that
 * MediaScannerConnection returns for it; ShareScanListener inherits exactly this behaviour.
 */
package lib.beard.editor.core;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

/**
 * Told by the media scanner when the image that save (or share) wrote is in the gallery.
 */
public class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SelectedImageActivity activity;

    public SaveScanListener(SelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri is null when the scan fails, and string concatenation prints that as "null"
        // without throwing.
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
