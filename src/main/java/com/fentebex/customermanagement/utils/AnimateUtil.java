package com.fentebex.customermanagement.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 条形图动画: grows a bar from start to end pixels.
 */
public class AnimateUtil {

    /**
     * @param isHeight true animates the height (upright bars), false the width (lying bars)
     */
    public static void animator(final View view, int start, int end, final boolean isHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                if (isHeight) {
                    params.height = value;
                } else {
                    params.width = value;
                }
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /** Whether rotateAnimate has left its view turned. One instance per arrow. */
    private boolean rotated;

    /**
     * 箭头旋转: turns the view half a turn when a list opens, and back on the next call (when it
     * closes).
     */
    public void rotateAnimate(View view) {
        float from = rotated ? 180f : 0f;
        rotated = !rotated;
        ObjectAnimator.ofFloat(view, "rotation", from, 180f - from).setDuration(200).start();
    }
}
