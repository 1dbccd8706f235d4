/*
 * Plays the shake animation from the common R resources on a view, loading it through that view's
 * own context on each call.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mitanor.common.R;

public class AnimationHelper {
    /**抖动动画**/
    public static void shake(View view)
    {
        Animation shake = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake);
        view.startAnimation(shake);
    }
}
