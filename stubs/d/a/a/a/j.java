// Stand-in for the tap-target prompt library's reveal listener under its shrunk name: the end of
// the reveal leaves the prompt fully shown.
package d.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class j extends AnimatorListenerAdapter {
    public final i prompt;

    public j(i prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        prompt.b(2);
        // No idle focal animation starts here, unlike the library after its reveal.
        prompt.a(1.0F, 1.0F);
    }
}
