/*
 * Static helpers for a single Android animator that tolerate null by returning false or doing
 * nothing, plus varargs helpers that check, start or stop several BaseTabPagerAdapter objects in
 * turn. The varargs helpers call a method on every element without a null check, so each element
 * must be non-null.
 */
package app.sprite.animation;

import sprite.BaseTabPagerAdapter;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorUtils {

    public static boolean isStarted(ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

    public static boolean isRunning(ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    /**
     * Returns true at the first element whose isRunning is true; an empty argument list yields
     * false.
     */
    public static boolean anyRunning(BaseTabPagerAdapter... animators) {
        for (BaseTabPagerAdapter animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static void startAll(BaseTabPagerAdapter... animators) {
        for (BaseTabPagerAdapter animator : animators) {
            animator.start();
        }
    }

    /**
     * isStarted is already true during a start delay, so an animator still waiting to begin is not
     * started again.
     */
    public static void startIfIdle(Animator animator) {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void stopAll(BaseTabPagerAdapter... animators) {
        for (BaseTabPagerAdapter animator : animators) {
            animator.stop();
        }
    }

    /**
     * isRunning is false during a start delay, so an animator that is started but still delayed is
     * not ended here.
     */
    public static void endIfRunning(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }
}
