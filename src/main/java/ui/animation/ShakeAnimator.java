/*
 * Plays the shake animation from the common module's resources on a given view, using that view's
 * own Context to load it.
 */
package ui.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mitanor.common.R;

public class ShakeAnimator {
    /*
     * @param view
     *   The view which requires shake animation
     */
    public static void shake(View view) {
        Context ctx = view.getContext();
        // A new Animation is loaded on each call, so different views never share one instance.
        Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.shake);
        view.startAnimation(shake);
    }
}
