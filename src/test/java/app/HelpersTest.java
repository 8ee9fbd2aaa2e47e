/*
 * Checks three helpers in isolation: FileHeader's byte layout and parsing, IdGenerator's lengths
 * and alphabet, and SwipeTouchListener's choice of direction from a drawn gesture. Each case feeds
 * in known input and compares it with exact expected output.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.data.FileHeader;
import app.touch.SwipeTouchListener;
import app.util.IdGenerator;

import info.easyapps.cryptoscan.AppTest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;

public class HelpersTest extends AppTest {
    @Test
    public void fileHeaderRoundTripsInItsLayout() {
        // Expected layout: six fixed letters, then each string preceded by its length in one byte.
        // So "ab" becomes 2,'a','b' and "x" becomes 1,'x', and parse must read both back.
        byte[] bytes = new FileHeader("ab", "x").toBytes();

        assertArrayEquals(new byte[] {'c', 'r', 'y', 'p', 's', 'c', 2, 'a', 'b', 1, 'x'}, bytes);
        FileHeader parsed = FileHeader.parse(bytes);
        assertEquals("ab x", parsed.name + " " + parsed.value);
    }

    @Test
    public void idGeneratorKeepsToItsLengthsAndSymbols() {
        assertTrue(IdGenerator.randomString(40).matches("[A-Za-z0-9]{40}"));
        Set<Integer> lengths = new HashSet<>();
        // With 200 draws, both ends almost surely appear, which shows the range includes 4 and 6.
        for (int run = 0; run < 200; run++) {
            lengths.add(IdGenerator.randomStringBetween(4, 6).length());
        }
        assertEquals(Set.of(4, 5, 6), lengths);
        // A max below the min still yields exactly min characters, 7 here.
        assertEquals(7, IdGenerator.randomStringBetween(7, 3).length());
        // randomUuid must parse as a UUID and already be as long as its canonical form.
        assertEquals(IdGenerator.randomUuid().length(), UUID.fromString(IdGenerator.randomUuid()).toString().length());
    }

    @Test
    public void swipesGoByTheirDominantDirection() {
        List<String> swipes = new ArrayList<>();
        SwipeTouchListener listener = new SwipeTouchListener(app) {
            public void onSwipeRight() { swipes.add("right"); }
            public void onSwipeLeft() { swipes.add("left"); }
            public void onSwipeTop() { swipes.add("top"); }
            public void onSwipeBottom() { swipes.add("bottom"); }
        };
        View view = new View(app);
        // Each pair is the total x,y travel. The larger component picks the direction, and a
        // negative y means up. The short {80,10} fling must fire nothing, so only four swipes are
        // recorded.
        float[][] flings = {{150, 40}, {-150, 40}, {40, -150}, {40, 150}, {80, 10}};
        for (float[] fling : flings) {
            long start = SystemClock.uptimeMillis();
            listener.onTouch(view, MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 200, 200, 0));
            listener.onTouch(view, MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE,
                    200 + fling[0] / 2, 200 + fling[1] / 2, 0));
            listener.onTouch(view, MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP,
                    200 + fling[0], 200 + fling[1], 0));
            // Keeps successive gestures apart in time.
            SystemClock.sleep(100);
        }
        assertEquals(List.of("right", "left", "top", "bottom"), swipes);
    }
}
