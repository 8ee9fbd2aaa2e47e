// Stand-in for the tap-target prompt library's prompt under its shrunk name: a view over the
// window that spreads a circle of the background colour from the target, rings the target in the
// focal colour, draws the target again inside the ring and writes the two texts beside it. It is
// revealed by its caller's animator, and a tap takes it away.
package d.a.a.a;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import d.a.a.a.p.c_2;

public class i {
    /** States: 0 new, 1 revealing, 2 revealed, 3 dismissed. */
    public int f;
    public final PromptView a;
    public ValueAnimator b;
    /** Locates the target again after each layout. */
    public final ViewTreeObserver.OnGlobalLayoutListener i = this::h;

    public i(c_2 options) {
        a = new PromptView(options);
        a.setId(m.material_target_prompt_view);
        // Any tap removes the prompt at once with no animation; the library tells a tap on the
        // target from one elsewhere and animates out.
        a.setOnClickListener(view -> dismiss());
    }

    /** Removes any prompt view already shown in the window and enters the given state. */
    public void a(int state) {
        ViewGroup parent = a.i.a.a();
        View shown;
        while ((shown = parent.findViewById(m.material_target_prompt_view)) != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        b(state);
    }

    /** Stops the animator, if any. */
    public void a() {
        if (b != null) {
            b.removeAllListeners();
            b.removeAllUpdateListeners();
            b.cancel();
            b = null;
        }
    }

    /** Draws the prompt revealed by this fraction and with this opacity. */
    public void a(float revealAmount, float alpha) {
        a.revealAmount = revealAmount;
        a.setAlpha(alpha);
        a.invalidate();
    }

    public void b(int state) {
        f = state;
    }

    public void d(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        a(value, value);
    }

    /** Whether the prompt has been dismissed. */
    public boolean e() {
        return f == 3;
    }

    /** Finds the target's centre within the prompt view. */
    public void h() {
        int[] origin = new int[2];
        int[] target = new int[2];
        a.getLocationInWindow(origin);
        a.i.c_4.getLocationInWindow(target);
        a.targetX = target[0] - origin[0] + a.i.c_4.getWidth() / 2F;
        a.targetY = target[1] - origin[1] + a.i.c_4.getHeight() / 2F;
        a.invalidate();
    }

    public void dismiss() {
        a();
        b(3);
        ViewGroup parent = (ViewGroup) a.getParent();
        if (parent != null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(i);
            parent.removeView(a);
        }
    }

    /** The builder: prompt options for a target in an activity. */
    public static class e extends c_2 {
        public e(Activity activity) {
            super(new h(activity));
        }
    }

    public static class PromptView extends View {
        public final c_2 i;
        float revealAmount;
        float targetX;
        float targetY;
        private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        PromptView(c_2 options) {
            super(options.a.a);
            i = options;
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            titlePaint.setColor(Color.WHITE);
            titlePaint.setTextSize(20 * scaledDensity);
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(16 * scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // This circle grows to cover the whole view; the library's background circle bounds
            // only the focal area and the text.
            canvas.drawCircle(targetX, targetY, revealAmount * Math.max(getWidth(), getHeight()), i.K.e);
            d.a.a.a.p.f.a_2 focal = (d.a.a.a.p.f.a_2) i.L;
            // No idle pulse or ripple is drawn here; the library animates the focal after
            // revealing by default.
            canvas.drawCircle(targetX, targetY, revealAmount * focal.f, focal.c);
            View target = i.d_4 != null ? i.d_4 : i.c_4;
            canvas.save();
            canvas.translate(targetX - target.getWidth() / 2F, targetY - target.getHeight() / 2F);
            target.draw(canvas);
            canvas.restore();

            int margin = (int) (24 * getResources().getDisplayMetrics().density);
            int width = getWidth() - 2 * margin;
            StaticLayout title = layout(i.e, titlePaint, width);
            StaticLayout text = layout(i.f, textPaint, width);
            int height = title.getHeight() + margin / 2 + text.getHeight();
            float top = targetY > getHeight() / 2F ? targetY - focal.f - margin - height : targetY + focal.f + margin;
            canvas.save();
            canvas.translate(margin, top);
            title.draw(canvas);
            canvas.translate(0, title.getHeight() + margin / 2F);
            text.draw(canvas);
            canvas.restore();
        }

        private static StaticLayout layout(CharSequence text, TextPaint paint, int width) {
            CharSequence shown = text == null ? "" : text;
            return StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, Math.max(width, 1)).build();
        }
    }
}
