/*
 * Turns touches on a view into four directional swipe callbacks. Every MotionEvent goes to a
 * GestureDetector, whose FlingListener compares the fling's start and end points and picks the
 * dominant axis. It calls one abstract onSwipe method only when both the distance and the speed
 * pass 100. Subclasses supply the four actions, and an instance is attached with
 * setOnTouchListener.
 */
package app.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    @Override
    public boolean onTouch
            (
                    final View view,
                    final MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    // Called for a horizontal fling towards the right
    public abstract void onSwipeRight();

    // Called for a horizontal fling towards the left
    public abstract void onSwipeLeft();

    // Called for a vertical fling upwards
    public abstract void onSwipeTop();

    // Called for a vertical fling downwards
    public abstract void onSwipeBottom();

    public final class FlingListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Claiming the down event is required: returning false would make GestureDetector ignore
         * the rest of the gesture, and onFling would never fire.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling
                (
                        final MotionEvent e1,
                        final MotionEvent e2,
                        final float velocityX,
                        final float velocityY) {

            boolean result = true;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement decides the axis, and a tie goes to the vertical branch.
                // Example: dx -150 and dy 40 choose horizontal, and then a left swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both checks are strict, so a move of exactly 100 pixels, or a velocity of
                    // exactly 100 pixels per second, calls no callback while onFling still returns
                    // true.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }

                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // Screen y grows downward, so a positive diffY means a swipe toward the
                        // bottom.
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = false;
            }
            return result;
        }
    }
}
