package com.rendador.photoeditor.beardmaker;

import android.app.Application;
import android.graphics.Bitmap;

public class Global extends Application {
    public int index = 0;
    public Bitmap image;
    /**
     * -65536 is 0xFFFF0000, which is Color.RED as an ARGB int.
     */
    public int color = -65536;
}
