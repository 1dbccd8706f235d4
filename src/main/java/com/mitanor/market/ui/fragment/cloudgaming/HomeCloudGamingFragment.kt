/*
 * Shows the cloud-gaming home list through a shared pull-to-refresh part and drives in-list video
 * playback around it. Adapter data changes and idle scroll states lead, once the list is laid out,
 * to handleIdleScroll, which clicks start on the first fully visible video. Vertical scrolling,
 * child detachment and onPause release the global current player. autoPlayed and currentVideoKey
 * are shared by these paths: the first stops the first-video rule from repeating, and the second
 * lets a released video start again when it is once more the fully visible candidate. A
 * promotional overlay and toolbox icon are also set up from a loaded config.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import app.push.UmengManager
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.CommonBindingAdapter
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SPUtils
import adapter.item.ItemBase
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.base.repository.User
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentCloudGamingHomeBinding
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.utils.BfUtils
import com.mitanor.market.viewmodel.fragment.cloudgaming.HomeCloudGamingVM
import app.storage2.DateTimeUtils
import app.data.MediaUtils
import app.prefs.PrefFileNames

class HomeCloudGamingFragment :
    BaseFragment<FragmentCloudGamingHomeBinding, HomeCloudGamingVM>() {

    /**
     * Adapter the data observer was registered on, kept so onDestroyView unregisters from that
     * same instance.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Set once any list video has played or been auto-started; while true, the first-video rule in
     * handleIdleScroll does nothing. It is reset on lazy load and on view destruction.
     */
    private var autoPlayed: Boolean = false
    /**
     * URL string of a video released while in state 1, 3, 4 or 5. When that video is next the
     * fully visible candidate and no player is current, it starts again even though autoPlayed is
     * true.
     */
    private var currentVideoKey: String? = null

    override fun onRetry() {
        super.onRetry()
        // A retry reloads through the same paging reset that the lazy load uses.
        viewModel.resetPaging()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Clearing the playback flags before reloading lets the first fully visible video of the
        // fresh data start.
        autoPlayed = false
        currentVideoKey = null
        showLoading()
        viewModel.resetPaging()
    }

    override fun isToolbarVisible(): Boolean {
        // A true result from Jzvd.backPress hides the toolbar regardless of the base class
        // setting.
        if (Jzvd.backPress()) {
            return false
        }
        return super.isToolbarVisible()
    }

    override fun initView() {
        super.initView()

        val recyclerView = binding.srlCommonBinding.rvList
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(8)
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8))

        val srlCommonPart = SrlCommonPart<HomeCloudGamingVM, Any>(context, activity, hostFragment, viewModel)
        srlCommonPart
            .setFooterGrey(true)
            .setMult(true)
            .setMultAdapter(
                BaseMultItemRvBindingAdapter(
                    viewModel.items as ObservableList<ItemBase<*>>, true
                )
            )
            .attachBinding(binding.srlCommonBinding)
        // observeAdapter returns early when the list has no adapter, so it is called only after
        // the part has attached its multi-type adapter.
        observeAdapter(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to idle triggers autoplay, so a fling does not start the videos
                // it passes over.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                handleIdleScroll(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pure horizontal scrolls and the dy=0 callback RecyclerView sends after a layout
                // are ignored; only vertical movement can push the player out of view.
                if (dy == 0) {
                    return
                }
                releaseIfScrolledOut(recyclerView)
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = Unit

            override fun onChildViewDetachedFromWindow(view: View) {
                // When a detached row's player holds the current player's URL, the current player
                // is released and its key is remembered. A player with screen 1 is left running.
                val jzvd = view.findViewById<Jzvd>(R.id.idJsvVideo)
                val video = Jzvd.CURRENT_JZVD
                val currentValue = video?.jzDataSource?.currentUrl
                if (
                    currentValue != null &&
                    jzvd?.jzDataSource?.containsTheUrl(currentValue) == true &&
                    video != null &&
                    video.screen != 1
                ) {
                    // updateCurrentVideo reads the player's state and URL, so it runs before
                    // releaseAllVideos.
                    updateCurrentVideo(video)
                    Jzvd.releaseAllVideos()
                }
            }
        })
        showActivities()
    }

    // 列表停止滚动或布局完成时：如果没有视频在播放，播放列表第一个完全可见的视频；
    // 如果当前页面已有视频在播放，不处理
    private fun handleIdleScroll(recyclerView: RecyclerView) {
        // Calls that come through runWhenLaidOut can arrive mid-scroll, so the state is checked
        // again here.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // The candidate is the first child, in child order, whose player is visible and fully on
        // screen; with no such child nothing happens.
        val jzvd = findPlayableVideo(recyclerView) ?: return
        val currentValue = jzvd.jzDataSource?.currentUrl?.toString()
        val currentPlayer = Jzvd.CURRENT_JZVD

        // The list's video is already the current player with state not 0; mark it as played so a
        // later idle pass does not click it again.
        if (currentPlayer === jzvd && jzvd.state != 0) {
            autoPlayed = true
            return
        }

        if (!canAutoPlay(recyclerView)) {
            return
        }

        // Resume case: the remembered video is the candidate again, nothing is current and its
        // state is 0, so it starts despite autoPlayed. The key is cleared so it resumes only once.
        // For example, scroll a playing video half out so it is released with its key kept, then
        // scroll it fully back and let the list go idle.
        if (
            currentVideoKey == currentValue &&
            currentPlayer == null &&
            jzvd.state == 0
        ) {
            autoPlayed = true
            currentVideoKey = null
            // Starting goes through the start button's click handler, the same path as a user tap.
            jzvd.startButton.performClick()
            return
        }

        // First-video rule: start only if nothing has played yet, no global player is current and
        // this player's state is 0.
        if (autoPlayed || currentPlayer != null || jzvd.state != 0) {
            return
        }
        autoPlayed = true
        jzvd.startButton.performClick()
    }

    private fun canAutoPlay(recyclerView: RecyclerView): Boolean {
        // The stored video_play flag, which defaults to true when unset, and
        // MediaUtils.isAutoPlayAllowed must both allow playback.
        val prefsHelper = SPUtils.getInstance(PrefFileNames.systemPrefsName)
        val videoPlayEnabled = prefsHelper.getBoolean("video_play", true)
        return videoPlayEnabled && MediaUtils.isAutoPlayAllowed(recyclerView.context)
    }

    /**
     * 主动释放视频
     * 1.列表纵向滚动时
     * 2.存在当前视频                              （当前视频 != null && 当前视频 screen != 1）
     * 3.并且当前视频在RecyclerView内容区域内        （当前视频是RecyclerView的后代）
     * 4.并且当前视频可见区域<50%                   （当前视频可见区域比例小于 HALF_VISIBLE_RATIO）
     */
    private fun releaseIfScrolledOut(recyclerView: RecyclerView) {
        // Only the global current player is checked, not every video in the list.
        val currentVideo = Jzvd.CURRENT_JZVD ?: return
        if (
            currentVideo.screen != 1 &&
            isDescendantOf(currentVideo, recyclerView) &&
            getVisibleRatio(currentVideo) < HALF_VISIBLE_RATIO
        ) {
            updateCurrentVideo(currentVideo)
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * autoPlayed is always set, so the first-video rule will not fire again. A key is kept only
     * for state values 1, 3, 4 or 5; any other value stores null, so that video is not resumed.
     */
    private fun updateCurrentVideo(video: Jzvd?) {
        video ?: return

        autoPlayed = true // 记录视频被播放过
        val currentPlayerValue = video.jzDataSource?.currentUrl?.toString()
        currentVideoKey = if (
            video.state == 1 ||
            video.state == 3 ||
            video.state == 4 ||
            video.state == 5
        ) {
            currentPlayerValue
        } else {
            null
        }
    }

    /**
     * Registers one observer whose callbacks all route through runWhenLaidOut, then checks the
     * data already present once.
     */
    private fun observeAdapter(recyclerView: RecyclerView) {
        // 储存当前对象的引用，等数据加载完之后对 RecyclerView 是否布局完成进行监听，完成之后播放视频事件
        val currentAdapter = recyclerView.adapter ?: return
        val adapterObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                runWhenLaidOut(recyclerView)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                runWhenLaidOut(recyclerView)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                runWhenLaidOut(recyclerView)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                runWhenLaidOut(recyclerView)
            }
        }
        // The adapter and observer are stored so onDestroyView can unregister them; otherwise the
        // observer would keep the destroyed view's RecyclerView referenced.
        currentAdapter.registerAdapterDataObserver(adapterObserver)
        observedAdapter = currentAdapter
        this.adapterObserver = adapterObserver
        runWhenLaidOut(recyclerView)
    }

    private fun runWhenLaidOut(recyclerView: RecyclerView) {
        // Data changes usually request a layout, so the check waits for it; otherwise child views
        // and visible rects would still show the old data.
        if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested) {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Each listener removes itself first, so it fires once. Several changes before
                    // one layout each add a listener, and each one runs the check.
                    view.removeOnLayoutChangeListener(this)
                    // The layout can arrive after the view is destroyed, and these checks skip the
                    // work in that case.
                    if (isAdded && this@HomeCloudGamingFragment.view != null) {
                        handleIdleScroll(recyclerView)
                    }
                }
            })
            return
        }
        if (!isAdded || view == null) {
            return
        }
        handleIdleScroll(recyclerView)
    }

    override fun onDestroyView() {
        // Unregistering needs the exact adapter and observer pair stored by observeAdapter.
        val currentAdapter = observedAdapter
        val currentObserver = adapterObserver
        if (currentAdapter != null && currentObserver != null) {
            currentAdapter.unregisterAdapterDataObserver(currentObserver)
        }
        observedAdapter = null
        adapterObserver = null

        autoPlayed = false
        currentVideoKey = null
        // activitiesShown is reset so a recreated view sets up the activity overlay again.
        activitiesShown = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val currentVideo = Jzvd.CURRENT_JZVD
        if (
            currentVideo != null &&
            isDescendantOf(currentVideo, binding.srlCommonBinding.rvList)
        ) {
            // 列表中的视频视为已播放过，返回时不再自动播放
            autoPlayed = true
        }
        // The key is dropped, so coming back never resumes a video. If a list video was current,
        // autoPlayed stays true, which blocks the first-video rule as well.
        currentVideoKey = null
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // showActivities returns at once after its first successful run, so this call only matters
        // while the config has not yet loaded.
        showActivities()
    }

    override fun userIsLogined(user: User?) {
        // The previous user id is read before super.userIsLogined runs.
        var preId = viewModel.user.get()?.userId
        super.userIsLogined(user)
        val userId = user?.userId ?: 0
        // A forced reload happens only when switching between two known users. For example, id 12
        // to 34 forces it, while null to 34 or 34 to none (id 0) does not.
        viewModel.loadNewComerStatus(
            force = userId > 0 && preId != null && preId != userId
        )
    }

    private fun findPlayableVideo(recyclerView: RecyclerView): Jzvd? {
        for (index in 0 until recyclerView.childCount) {
            val video = recyclerView.getChildAt(index).findViewById<Jzvd>(R.id.idJsvVideo)
            if (video == null ||
                video.visibility != View.VISIBLE ||
                getVisibleRatio(video) < MIN_VISIBLE_RATIO
            ) {
                continue
            }
            return video
        }
        return null
    }

    private fun getVisibleRatio(view: View): Float {
        // A zero-height view would divide by zero, so it counts as invisible.
        if (view.height <= 0) {
            return 0f
        }
        val visibleRect = Rect()
        // getLocalVisibleRect returns false when no part of the view is on screen.
        if (!view.getLocalVisibleRect(visibleRect)) {
            return 0f
        }
        // Only the vertical share is measured; for example, 150 visible px of a 300 px view gives
        // 0.5.
        return visibleRect.height().toFloat() / view.height
    }

    private fun isDescendantOf(child: View, parent: RecyclerView): Boolean {
        // The walk starts at the child's parent, so a view never counts as its own descendant.
        var currentView: ViewParent? = child.parent
        while (currentView != null) {
            if (currentView === parent) {
                return true
            }
            currentView = currentView.parent
        }
        return false
    }

    /**
     * Set only after a config loads, so a missing config lets later onResume calls try again.
     */
    private var activitiesShown = false

    private fun showActivities() {
        if (activitiesShown) return

        val glyConfig = BfUtils.loadBfConfig() ?: return
        activitiesShown = true

        val glyActivity = glyConfig.glyActivity
        if (glyActivity != null && !TextUtils.isEmpty(glyActivity.splashImage)) {
            // The notice key is the activity id and the end date; for example, id 7 gives "7-"
            // followed by endAt, in seconds, formatted as yyyy-MM-dd.
            val activityNotice = "${glyActivity.id}-" +
                    DateTimeUtils.formatMillisWith(
                        glyActivity.endAt * 1000L,
                        "yyyy-MM-dd"
                    )

            CommonBindingAdapter.loadImage(
                binding.activityBoxImage,
                glyActivity.toolboxImage,
                null
            )
            CommonBindingAdapter.loadImage(
                binding.mainImage, glyActivity.splashImage,
                ContextCompat.getDrawable(context, R.drawable.bg_main_def)
            )

            // The full overlay shows until this exact key has been saved by a close tap, so a new
            // activity id or end date shows it again.
            if (!TextUtils.equals(
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("welfare_activitie_gly"),
                    activityNotice
                )
            ) {
                binding.activityLayout.visibility = View.VISIBLE
                binding.activityBoxImage.visibility = View.GONE
            } else {
                binding.activityLayout.visibility = View.GONE
                binding.activityBoxImage.visibility = View.VISIBLE
            }

            setDebouncedClickListenersForArray(arrayOf<View>(
                binding.mainImage, binding.closeImage, binding.activityBoxImage
            )) { view ->
                when (view.id) {
                    R.id.idIvActivityBox -> {
                        UmengManager.logEvent("event_welfare_activitie_ball")
                        ActivityNavigator.openUrl(activity, glyActivity.h5Url)
                    }

                    R.id.idIvClose -> {
                        // Shrinks the overlay to 20% toward its bottom-right corner over 800 ms,
                        // then swaps it for the small icon.
                        val scaleAnimation = ScaleAnimation(
                            1F, 0.2F, 1F, 0.2F,
                            Animation.RELATIVE_TO_SELF, 1f,
                            Animation.RELATIVE_TO_SELF, 1f
                        )
                        scaleAnimation.duration = 800
                        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                binding.activityBoxImage.visibility = View.VISIBLE
                                binding.activityLayout.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        binding.activityLayout.startAnimation(scaleAnimation)
                        // The key is saved at tap time, not at animation end, so leaving during
                        // the animation still counts as closed.
                        SPUtils.getInstance(PrefFileNames.systemPrefsName)
                            .put("welfare_activitie_gly", activityNotice)
                    }

                    R.id.idIvImage -> {
                        UmengManager.logEvent("event_welfare_activitie_dialog")
                        ActivityNavigator.openUrl(activity, glyActivity.h5Url)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Thresholds used by getVisibleRatio callers: 1.0 to start a video, 0.5 below which the
         * current one is released.
         */
        private const val MIN_VISIBLE_RATIO = 1.0f
        private const val HALF_VISIBLE_RATIO = 0.5f
    }

    override fun isLoadSirEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_cloud_gaming_home

    override fun getTitleId(): Int = 185
}
