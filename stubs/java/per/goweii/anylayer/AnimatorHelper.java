// Stand-in for AnyLayer's AnimatorHelper: the dialogs' in and out animators.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {

    /** Zooms and fades in. */
    public static Animator createZoomAlphaInAnim(View target) {
        return zoomAlpha(target, 0.8F, 1F, 0F, 1F);
    }

    /** Zooms and fades out. */
    public static Animator createZoomAlphaOutAnim(View target) {
        return zoomAlpha(target, 1F, 0.8F, 1F, 0F);
    }

    /** Slides in from the bottom of the screen. */
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getResources().getDisplayMetrics().heightPixels, 0F);
    }

    /** Slides out to the bottom of the screen. */
    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", 0F, target.getResources().getDisplayMetrics().heightPixels);
    }

    private static Animator zoomAlpha(View target, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(target, "scaleY", fromScale, toScale),
                ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha));
        return set;
    }
}
