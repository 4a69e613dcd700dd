/*
 * Application-wide holder for a shared bitmap, an index, and a drawing color starting at red.
 */
package com.rendador.photoeditor.beardmaker;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

public class Global extends Application {
    public int index = 0;
    public Bitmap image;
    public int color = Color.RED;
}
