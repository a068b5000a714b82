package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public abstract class ViewAnimUtils {

    public static final void applyTextColor(ArgbEvaluator argbEvaluatorCompat, int fromColor, int toColor,
            TextView textView, ValueAnimator valueAnimator) {
        // The animated value is a Float only because animateTextColor uses ofFloat; another
        // animator would fail this cast.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        textView.setTextColor(((Integer) argbEvaluatorCompat.evaluate(fraction, Integer.valueOf(fromColor),
                Integer.valueOf(toColor))).intValue());
    }

    public static final void animateTextColor(final TextView textView, final int toColor) {
        // Captured once, so the fade runs from the color shown when called, even if the text color
        // changes mid-animation.
        final int currentTextColor = textView.getCurrentTextColor();

        final ArgbEvaluator argbEvaluatorCompat = new ArgbEvaluator();

        // No duration is set, so the animator's default applies.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);

        valueAnimatorOfFloat.addUpdateListener(valueAnimator -> applyTextColor(argbEvaluatorCompat, currentTextColor,
                toColor, textView, valueAnimator));

        valueAnimatorOfFloat.start();
    }

    public static final void fadeIn(final View view) {
        // 0 is View.VISIBLE; an already visible view doesn't flash to transparent. A fadeOut still
        // running on it is turned back, and its listener dropped so that it doesn't hide the view.
        if (view.getVisibility() == 0) {
            view.animate().setListener(null).alpha(1.0f);
            return;
        }
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        // The view's animator keeps the listener of an earlier fadeOut, which would hide the view again
        view.animate()
                .alpha(1.0f)
                .setDuration(300L)
                .setListener(null)
                .start();
    }

    public static final void fadeOut(final View view) {
        // 8 is View.GONE. An INVISIBLE view still fades and ends as GONE.
        if (view.getVisibility() == 8) {
            return;
        }
        view.setAlpha(1.0f);
        view.animate()
                .alpha(0.0f)
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setVisibility(View.GONE);
                        // Restores full alpha so a later plain setVisibility(VISIBLE) shows the
                        // view at full opacity.
                        view.setAlpha(1.0f);
                    }
                });
    }
}
