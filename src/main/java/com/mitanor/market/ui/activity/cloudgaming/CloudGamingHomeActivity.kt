/*
 * Hosts two cloud gaming tabs as fragments in one container, switching between them by hiding and
 * showing them rather than replacing them. initView first makes sure the home fragment exists,
 * which also covers the case where the fragment manager restored it earlier. Tab clicks go to
 * showTabFragment, which looks up a fragment by tag or creates it, hides every other fragment in
 * the container, and then restyles the tab labels. The toolbar buttons close the screen or open
 * search.
 */
package com.mitanor.market.ui.activity.cloudgaming

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import com.mitanor.base.activity.BaseActivity
import com.mitanor.market.R
import com.mitanor.market.app.MyApp
import com.mitanor.market.databinding.ActivityCloudGamingHomeBinding
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.fragment.cloudgaming.HomeCloudGamingFragment
import com.mitanor.market.ui.fragment.cloudgaming.HomeCloudGamingJymyFragment
import com.mitanor.market.ui.activity.SearchActivity
import com.mitanor.market.utils.ActivityNavigator
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM
import com.gyf.immersionbar.ImmersionBar

class CloudGamingHomeActivity : BaseActivity<ActivityCloudGamingHomeBinding, NewGameScanVM>() {
    companion object {
        /**
         * These tags are the only keys used to find the two tab fragments again, including after
         * the activity is recreated.
         */
        private const val JYMY_TAG = "cloud_gaming_jymy"

        private const val HOME_TAG = "cloud_gaming_home"
    }

    override fun getLayoutId(): Int = R.layout.activity_cloud_gaming_home
    override fun getTitleId(): Int = 122

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(!MyApp.getInstance().isNightMode, 0.2f)
            .init()
    }

    override fun initView() {
        super.initView()

        ensureHomeFragment()
        val views = arrayOf<View>(binding.btnMenuLeft, binding.tvGly, binding.tvJymy,binding.idRlSearch)
        setDebouncedClickListenersForArray(views) { v ->
            when (v.id) {
                R.id.btn_menu_left -> hostActivity.finish()
                R.id.idRlSearch -> ActivityNavigator.startActivity(SearchActivity::class.java)
                R.id.idTvGly -> showTabFragment(HOME_TAG)
                R.id.idTvJymy -> showTabFragment(JYMY_TAG)
            }
        }
    }

    private fun showTabFragment(tag: String) {
        val fm: FragmentManager = supportFragmentManager
        val f = when (tag) {
            HOME_TAG -> fm.findFragmentByTag(HOME_TAG)
            JYMY_TAG -> fm.findFragmentByTag(JYMY_TAG)
            else -> return
        }
        // When the requested tab is already visible, the method returns early and the tab colors
        // are left unchanged.
        if (f != null && !f.isHidden) return

        // A new fragment is added with commitNow so that it is already in fm.fragments when the
        // hide pass below runs.
        val target: Fragment = f ?: when (tag) {
            HOME_TAG -> HomeCloudGamingFragment().also {
                // allowStateLoss lets the commit go through after state has been saved, at the
                // risk of losing it on restore.
                fm.commitNow(allowStateLoss = true) {
                    add(R.id.container, it, HOME_TAG)
                }
            }
            JYMY_TAG -> HomeCloudGamingJymyFragment().also {
                fm.commitNow(allowStateLoss = true) {
                    add(R.id.container, it, JYMY_TAG)
                }
            }
            else -> return
        }

        // For example, on the first tap of the Jymy tab the Jymy fragment is created, the home
        // fragment is hidden, and the Jymy fragment is shown.
        fm.commitNow(allowStateLoss = true) {
            val all = fm.fragments
                .filter { it.id == R.id.container && it !== target }
            all.forEach { f -> hide(f) }
            show(target)
        }

        updateTabColors(tag)
    }

    private fun ensureHomeFragment() {
        val fm: FragmentManager = supportFragmentManager
        val home = fm.findFragmentByTag(HOME_TAG)

        if (home == null) {
            // The class-based add leaves it to the fragment manager to create the home fragment
            // with no arguments.
            fm.commitNow(allowStateLoss = true) {
                add(R.id.container, HomeCloudGamingFragment::class.java, null, HOME_TAG)
            }
        }
    }

    /**
     * The color is resolved on first use in updateTabColors and then cached, without
     * synchronization.
     */
    private val selectedTabColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(appContext, R.color.green_31BC63)
    }

    private val unselectedTabColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(appContext, R.color.black_3)
    }

    private fun updateTabColors(tag: String) {
        // The selected tab turns green at 17sp and the other tab turns to the unselected color at
        // 15sp.
        val isHome = (tag == HOME_TAG)

        binding.tvGly.apply {
            setTextColor(if (isHome) selectedTabColor else unselectedTabColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isHome) 17f else 15f)
        }

        binding.tvJymy.apply {
            setTextColor(if (isHome) unselectedTabColor else selectedTabColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isHome) 15f else 17f)
        }
    }
}
