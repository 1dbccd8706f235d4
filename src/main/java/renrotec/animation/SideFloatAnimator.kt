/*
 * Builds enter and exit animators that slide a floating window between its current position and a
 * spot just off one screen edge. calculateSlide picks the edge and axis from the side pattern and
 * the window's distances to each edge. It returns the off-screen coordinate, the current
 * coordinate and whether the motion is horizontal. createAnimator then animates params.x or
 * params.y between those values and pushes each frame to the window manager. getStatusBarHeight
 * adds extra distance when the window slides off the bottom edge.
 */
package renrotec.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import widget.callback.FloatAnimator
import kotlin.math.min

/**
 * 靠边时动画实现类
 */
open class SideFloatAnimator : FloatAnimator {

    override fun createEnterAnimator(
        view: View,
        params: LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        return createAnimator(view, params, windowManager, sidePattern, false)
    }

    override fun createExitAnimator(
        view: View,
        params: LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Animator? {
        return createAnimator(view, params, windowManager, sidePattern, true)
    }

    /**
     * 创建[sidePattern]类型的靠边动画
     */
    fun createAnimator(
        view: View,
        params: LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern,
        isSlideOut: Boolean
    ): Animator {

        // The triple holds the off-screen target, the current position, and true for horizontal
        // motion.
        val slideDistance = calculateSlide(view, params, windowManager, sidePattern)

        // Entering runs from off-screen to the current position, and exiting runs the reverse. For
        // example, with x=100 and view.right=200 on the left side, entering goes -200→100 and
        // exiting goes 100→-200.
        val animator = ValueAnimator.ofInt(
            if (isSlideOut) slideDistance.second else slideDistance.first,
            if (isSlideOut) slideDistance.first else slideDistance.second
        )
        animator.addUpdateListener {
            try {
                val valueInt = it.animatedValue as Int
                // Only the axis chosen by calculateSlide changes, and the other coordinate stays
                // where it was.
                if (slideDistance.third) params.x = valueInt else params.y = valueInt
                windowManager.updateViewLayout(view, params)
            } catch (e: Exception) {
                // If updating the window layout throws, the animator is cancelled so later frames
                // do not repeat the failure.
                animator.cancel()
            }
        }
        return animator
    }

    /**
     * 计算靠边动画的屏幕外位置、当前位置，以及是否为水平方向
     */
    fun calculateSlide(
        view: View,
        params: LayoutParams,
        windowManager: WindowManager,
        sidePattern: SidePattern
    ): Triple<Int, Int, Boolean> {
        // The display rect starts at the origin, so its right and bottom are the screen width and
        // height.
        val screenRect = Rect().also { windowManager.defaultDisplay.getRectSize(it) }
        val screenWidth = screenRect.right
        val screenHeight = screenRect.bottom

        val left = params.x
        // Gap between the view's right edge and the screen's right edge. For example, width 1080,
        // x=100 and view.right=200 give 780.
        val right = screenWidth - (params.x + view.right)
        val top = params.y
        val bottom = screenHeight - (params.y + view.bottom)

        val minX = min(left, right)
        val minY = min(top, bottom)

        // Fixed-side patterns always use that side. Horizontal and vertical patterns pick the
        // nearer edge on their axis.
        val slideDistance: Triple<Int, Int, Boolean> = when (sidePattern) {
            SidePattern.LEFT, SidePattern.RESULT_LEFT -> Triple(
                -view.right,
                params.x,
                true
            )
            // Moving x to the screen width puts the view's left edge at the right border, so the
            // view is fully off-screen.
            SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> Triple(screenRect.right, params.x, true)
            SidePattern.TOP, SidePattern.RESULT_TOP -> Triple(
                -view.bottom,
                params.y,
                false
            )
            // The status bar height is added when getStatusBarHeight finds on-screen y equal to
            // params.y. Otherwise the target is the screen height.
            SidePattern.BOTTOM, SidePattern.RESULT_BOTTOM -> Triple(
                screenRect.bottom + getStatusBarHeight(
                    view,
                    params
                ), params.y, false
            )
            // A tie, where left equals right, slides toward the right edge.
            SidePattern.DEFAULT, SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL -> {
                if (left < right) Triple(
                    -view.right,
                    params.x,
                    true
                )
                else Triple(
                    screenRect.right,
                    params.x,
                    true
                )
            }
            SidePattern.AUTO_VERTICAL, SidePattern.RESULT_VERTICAL -> {
                if (top < bottom) Triple(
                    -view.bottom,
                    params.y,
                    false
                )
                else Triple(
                    screenRect.bottom + getStatusBarHeight(
                        view,
                        params
                    ), params.y, false
                )
            }
            else -> {
                // Any other pattern uses the nearest of all four edges. Ties go to the horizontal
                // axis. For example, left 100, right 780, top 50 and bottom 1500 give minX 100 and
                // minY 50, so the view slides off the top.
                when {
                    minX <= minY -> {
                        if (left < right) Triple(
                            -view.right,
                            params.x,
                            true
                        )
                        else Triple(
                            screenRect.right,
                            params.x,
                            true
                        )
                    }
                    else -> {
                        if (top < bottom) Triple(
                            -view.bottom,
                            params.y,
                            false
                        )
                        else Triple(
                            screenRect.bottom + getStatusBarHeight(
                                view,
                                params
                            ), params.y, false
                        )
                    }
                }
            }
        }

        return slideDistance
    }

    /**
     * 视图在屏幕上的y坐标与params.y相同时返回状态栏高度，否则返回0
     */
    fun getStatusBarHeight(view: View, params: LayoutParams): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Compares the view's real on-screen y with the layout y. Only when they match is
        // DisplayUtils' status bar height returned.
        if (location[1] == params.y) {
            return DisplayUtils.getStatusBarHeight(view)
        }
        return 0
    }

}
