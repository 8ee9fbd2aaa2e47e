/*
 * Boots the launcher activity declared for the package and follows any activity that finishes at
 * once to the one it started. It then prints the visible texts of the final screen. Native
 * graphics mode lets the decor view draw real pixels into a bitmap, which is saved as a PNG.
 */
package info.easyapps.cryptoscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, prints the texts on the screen it settles on and
 * writes a picture of that screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTest {
    @Test
    public void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // An activity that is finishing has handed over to the next one it started; the loop
        // follows that chain until an activity stays.
        while (activity.isFinishing()) {
            activity = startNext();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        texts(screen).forEach(text -> System.out.println("  " + text));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
