/*
 * Keeps per-view gesture state: a raw-screen anchor for dragging, where NaN means no anchor, and
 * the last two-finger span for scaling. Every event is consumed, so the view receives the whole
 * gesture.
 */
package lib.gesture.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two, by the change of the distance
 * between them.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX = Float.NaN, lastY, lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-local ones shift as the view itself
                // is translated.
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastSpan = span(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the first one, so the next move starts afresh.
                this.lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(view, event);
                    // A zero span, as before any second finger or with both fingers at one point,
                    // skips scaling instead of dividing by zero. A span of 100 followed by 200
                    // multiplies the scale by 2.
                    if (this.lastSpan > 0) {
                        view.setScaleX(view.getScaleX() * span / this.lastSpan);
                        view.setScaleY(view.getScaleY() * span / this.lastSpan);
                    }
                    this.lastSpan = span;
                } else {
                    // With no anchor, the first move only records a position, so the view does not
                    // jump after a finger lifts.
                    if (!Float.isNaN(this.lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - this.lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - this.lastY);
                    }
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * The distance between the first two fingers on the screen: the event's points are in the
     * view's own, already scaled, coordinates.
     */
    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                * view.getScaleX();
    }
}
