/*
 * Turns a picked image uri into a File the caller can read by path, streaming the content in 8 KB
 * chunks when it has to be copied.
 */
package com.photoeditor.app.helper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * A file: uri is the file itself. Any other uri (a content: uri of the media store or of
     * another app) is copied into the app's cache, since it need not name a readable path.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The copy always uses the same cache name, so each call overwrites the previously picked
        // image.
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream. Try-with-resources closes both streams
            // even when a read or write throws, and the IOException reaches the caller.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
