/*
 * Reads the app's launcher icon resource ID and measures its pixel size without keeping a bitmap.
 * It packs both, with the given package name, into an immutable value. A null package name or any
 * exception gives null, and logging goes through the Fabric logger only when its level allows.
 */
package app.icon;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import io.fabric.sdk.android.Fabric;

public class AppIconInfo {
    public final String name;
    public final int width;
    public final int height;
    public final int resourceId;

    public AppIconInfo(String name, int resourceId, int width, int height) {
        this.name = name;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }

    public static AppIconInfo load(Context context, String packageName) {
        if (packageName != null) {
            try {
                // The icon comes from this app's own application info, so packageName is only
                // stored as the name and plays no part in the lookup.
                int resourceId = context.getApplicationContext().getApplicationInfo().icon;
                if (Fabric.getLogger().isLoggable("Fabric", Log.DEBUG)) {
                    Log.d("Fabric", "App icon resource ID is " + resourceId, null);
                }
                // Only the bounds are needed, so the bitmap itself is not decoded
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), resourceId, options);
                // outWidth and outHeight were filled in by the bounds-only decode above.
                return new AppIconInfo(packageName, resourceId, options.outWidth, options.outHeight);
            } catch (Exception e) {
                if (Fabric.getLogger().isLoggable("Fabric", Log.ERROR)) {
                    Log.e("Fabric", "Failed to load icon", e);
                }
                return null;
            }
        }
        return null;
    }
}
