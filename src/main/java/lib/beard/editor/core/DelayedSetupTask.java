/*
 * Builds one scale pulse and starts it on both the text icon and the frame icon of the editor.
 */
package lib.beard.editor.core;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

/**
 * Runs once the editor has settled: the text and frame icons start pulsing to point the user at
 * them, until save clears their animations.
 */
public class DelayedSetupTask implements Runnable {
    public final SelectedImageActivity activity;

    public DelayedSetupTask(SelectedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scales between 90% and 100% around the view's centre (pivot 0.5 of its own size).
        // REVERSE with 500 ms makes each shrink-and-grow cycle take one second, and sharing one
        // Animation keeps both icons in step.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        this.activity.textIcon.startAnimation(animation);
        this.activity.frameIcon.startAnimation(animation);
    }
}
