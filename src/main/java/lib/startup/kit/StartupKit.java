/*
 * start looks up the icon of the context's own package through AppIconInfo.load; appIcon is null
 * until start runs.
 */
package lib.startup.kit;

import android.content.Context;

import app.icon.AppIconInfo;

/**
 * Start-up work of the app: it reads the app's icon. appIcon stays null when that fails.
 */
public class StartupKit {
    public AppIconInfo appIcon;

    public void start(Context context) {
        this.appIcon = AppIconInfo.load(context, context.getPackageName());
    }
}
