package com.mitanor.market.ui.fragment.simulator.netplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.mitanor.market.R

/**
 * Written from its caller (NetplayGameLobbyActivity, TAG_GAME_LOBBY): the lobby's first page, which
 * shows the new-battle list.
 */
class NetplayGameLobbyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.idFlContent }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.idFlContent, NetplayNewBattleFragment()).commit()
        }
    }

    /** Called when the lobby becomes active or inactive; this page shows nothing that depends on it. */
    fun refreshStatus() {}

    /** Called when the drawer closes; this page has no unread badge. */
    fun observeUnread() {}
}
