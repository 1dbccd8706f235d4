package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mitanor.market.R
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity

/**
 * Written from its caller (NetplayGameLobbyActivity, TAG_GAME_LOBBY): the lobby's first page, whose
 * tabs are the new-battle list, the hot series and the game categories. It opens on the tab that
 * EXTRA_LOBBY_TAB_INDEX names (the emulator home's netplay 更多 asks for 2, the categories).
 */
class NetplayGameLobbyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = TabLayout(context).apply {
            id = R.id.tabs
            setTabTextColors(ContextCompat.getColor(context, R.color.black_3), ContextCompat.getColor(context, R.color.green_31BC63))
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.green_31BC63))
        }
        val pager = ViewPager(context).apply { id = R.id.idVpContent }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titles = listOf(R.string.netplay_lobby_tab_new_battle, R.string.netplay_lobby_tab_hot_series, R.string.netplay_lobby_tab_category)
        val pager = view.findViewById<ViewPager>(R.id.idVpContent)
        // Only the shown tab is resumed, so each list loads (onLazyLoad) when its tab is first shown.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = NetplayGameLobbyActivity.LOBBY_TAB_COUNT

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> NetplayNewBattleFragment()
                1 -> NetplayHotSeriesFragment()
                else -> NetplayCategoryFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        if (savedInstanceState == null) {
            // ViewPager keeps an index past the tabs to the last one
            pager.setCurrentItem(arguments?.getInt(NetplayGameLobbyActivity.EXTRA_LOBBY_TAB_INDEX, 0) ?: 0, false)
        }
    }

    /** Called when the lobby becomes active or inactive; this page shows nothing that depends on it. */
    fun refreshStatus() {}

    /** Called when the drawer closes; this page has no unread badge. */
    fun observeUnread() {}
}
