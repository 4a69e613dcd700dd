/*
 * getInstance always returns the one EditorConfig made when the class is initialised; the class
 * holds no state of its own.
 */
package lib.beard.editor.core;

/**
 * The app-wide configuration object, created once by whichever screen asks for it first.
 */
public class EditorConfig {
    private static final EditorConfig INSTANCE = new EditorConfig();

    public static EditorConfig getInstance() {
        return INSTANCE;
    }
}
