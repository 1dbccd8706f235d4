/*
 * Shows an overlay guide that points at one item of the activity's RecyclerView. scrollAndGuide
 * smooth-scrolls to the adapter position, and findAndShowGuide polls for that position's view
 * holder. It hands the item view, or a child found by id, to showGuideWhenLaidOut. That method
 * builds a translucent full-screen FrameLayout with a highlight image and two buttons, and adds it
 * to the window's decor view. guideLayout keeps the attached overlay so dismissGuide can remove
 * it.
 */
package com.mitanor.market.utils

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.market.R
import com.mitanor.market.ui.activity.simulator.SimulatorHomeActivity
import com.gyf.immersionbar.ImmersionBar
import app.prefs.PrefFileNames

class SimulatorGuideHelper(
    @JvmField val activity: Activity,
    @JvmField val recyclerView: RecyclerView
) {

    /**
     * Set only after the overlay is added to the decor view, and reset to null by dismissGuide.
     */
    @JvmField
    var guideLayout: ViewGroup? = null

    fun showGuideAt(position: Int) {
        scrollAndGuide(position, targetViewId = 0)
    }

    /**
     * A targetViewId of 0 means the whole item view is the target. The scroll is animated, so the
     * holder may not exist on the first lookup; the retry loop covers that.
     */
    fun scrollAndGuide(position: Int, @IdRes targetViewId: Int = 0) {
        recyclerView.smoothScrollToPosition(position)

        findAndShowGuide(position, targetViewId, retryCount = 0, maxRetry = 5)
    }

    // Retries while the view holder is not yet available after scrolling.
    fun findAndShowGuide(
        position: Int,
        targetViewId: Int,
        retryCount: Int,
        maxRetry: Int
    ) {
        // The lookup returns null until the item is bound and laid out. Retries go on while
        // retryCount < maxRetry, so with maxRetry 5 there is one immediate attempt plus five more
        // 50 ms apart (about 250 ms) before the log.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        val targetView: View? = viewHolder?.itemView?.let { itemView ->
            if (targetViewId != 0) itemView.findViewById(targetViewId)
            else itemView
        }

        if (viewHolder != null) {
            // A nonzero targetViewId must exist in the item layout, because a null findViewById
            // result fails the !! here.
            showGuideWhenLaidOut(targetView!!)
        } else if (retryCount < maxRetry) {
            recyclerView.postDelayed({
                findAndShowGuide(position, targetViewId, retryCount + 1, maxRetry)
            }, 50)
        } else {
            Log.e("guide", "The target item cannot be obtained. Guide to cancel.")
        }
    }

    fun showGuideWhenLaidOut(targetView: View) {
        // Posting defers the reading until pending layout has run, so the screen position reflects
        // the scroll; a target that is detached by then gets no overlay.
        targetView.post {
            if (!targetView.isAttachedToWindow) return@post

            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            val targetX = location[0]
            val targetY = location[1]

            val rootView = activity.window.decorView as ViewGroup
            val screenWidth = ScreenUtils.getScreenWidth()

            // Setting the click listener makes the view clickable again, and a disabled clickable
            // view still consumes touches, so taps do not reach the list beneath.
            val layout = FrameLayout(activity).apply {
                setBackgroundColor(Color.parseColor("#80000000"))
                layoutParams = ViewGroup.LayoutParams(
                    screenWidth,
                    ScreenUtils.getScreenHeight()
                )
                isClickable = false
                isEnabled = false
                setOnClickListener { }
            }

            val margin = SizeUtils.dp2px(5f)
            val highlightImage = View(activity).apply {
                // The sizes are raw pixels, not dp. With margin 15 px (5dp at 3x density), the 739
                // x 832 box starts 18 px left of and 75 px above the target.
                layoutParams = FrameLayout.LayoutParams(739, 832).apply {
                    leftMargin = targetX - (margin * 1.2).toInt()
                    topMargin = targetY - margin * 5
                }
                setBackgroundResource(R.drawable.ic_simulator_guide)
            }
            layout.addView(highlightImage)

            val experienceBtn = TextView(activity).apply {
                text = "前往体验"
                setTextSize(14f)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(margin * 3, margin, margin * 3, margin)
                background =
                    ContextCompat.getDrawable(activity, R.drawable.shape_bg_unreward)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // measuredWidth is still 0 because this new view has not been measured, so
                    // with margin 15 px the left margin is 709 and the top margin is 30 px above
                    // the box's bottom edge.
                    leftMargin = 739 - measuredWidth - (margin * 2)
                    topMargin = targetY + 832 - (margin * 2)
                }
                // Both buttons store true under this key in the system prefs file before removing
                // the overlay.
                setOnClickListener {
                    ActivityNavigator.startActivity(SimulatorHomeActivity::class.java)
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("is_show_simulator_guide", true)
                    dismissGuide()
                }
            }
            layout.addView(experienceBtn)

            val skipBtn = TextView(activity).apply {
                text = "跳过"
                setTextSize(12f)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(margin * 2, margin, margin * 2, margin)
                background = ContextCompat.getDrawable(activity, R.drawable.shape_bg_transparent_60)
                // An estimated width for the wrap-content button (180 px at margin 15) puts it
                // against the right screen edge, just below the status bar.
                val btnWidth = margin * 12
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = screenWidth - btnWidth
                    topMargin = ImmersionBar.getStatusBarHeight(activity) + margin * 2
                }
                setOnClickListener {
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put("is_show_simulator_guide", true)
                    dismissGuide()
                }
            }
            layout.addView(skipBtn)

            rootView.addView(layout)
            guideLayout = layout
        }
    }

    fun dismissGuide() {
        // Does nothing when no overlay is tracked, and clearing the field makes a second call a
        // no-op.
        guideLayout?.let {
            val rootView = activity.window.decorView as ViewGroup
            rootView.removeView(it)
            guideLayout = null
        }
    }

}
