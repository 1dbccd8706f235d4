/*
 * Holds one floating view's window state and config, and builds enter and exit animators from the
 * config's animator and side pattern. Both return null when the config has no animator.
 */
package renrotec.animation

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.lzf.easyfloat.data.FloatConfig

class FloatAnimatorHolder(
    val view: View,
    val params: LayoutParams,
    val windowManager: WindowManager,
    val config: FloatConfig
) {

    fun createEnterAnimator(): Animator? {
        // Passes the stored view, layout params, window manager and side pattern straight through,
        // so the animator decides the motion.
        return config.floatAnimator?.createEnterAnimator(
            view, params, windowManager,
            config.sidePattern
        )
    }

    fun createExitAnimator(): Animator? {
        return config.floatAnimator?.createExitAnimator(
            view, params, windowManager,
            config.sidePattern
        )
    }
}
