/*
 * Single callback that receives two ints, a direction and then a position.
 */
package app.touch;

public interface PositionListener {

    void onPositionChanged
            (
                    int direction,
                    int position
            );
}
