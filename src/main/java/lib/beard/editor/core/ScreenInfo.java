/*
 * One shared instance is made at class initialisation; width and height read 0 until some caller
 * assigns them.
 */
package lib.beard.editor.core;

/**
 * The screen size in pixels, stored once by the splash screen and read by every later screen.
 */
public class ScreenInfo {
    private static final ScreenInfo INSTANCE = new ScreenInfo();
    public int width;
    public int height;

    public static ScreenInfo getInstance() {
        return INSTANCE;
    }
}
