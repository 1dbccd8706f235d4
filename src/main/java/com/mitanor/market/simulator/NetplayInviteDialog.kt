/*
 * Builds and shows the room invite dialog from a NetplayInviteInfo: the data-bound layout is
 * filled with inviter, room and game details, placed in a MaterialDialog, and the join button
 * dismisses it before passing the invite to the InviteAcceptListener.
 */
package com.mitanor.market.simulator

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import binding.CommonBindingAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogNetplayInviteBinding
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo

/**
 * 联机邀请弹窗 — 通用工具类
 * 展示带游戏卡片及接受/取消按钮的 Material 弹窗。
 */
object NetplayInviteDialog {

    /**
     * 显示联机邀请弹窗，Activity 已结束或已销毁时返回 null
     */
    @JvmStatic
    fun showInviteDialog(
        activity: Activity,
        invite: NetplayInviteInfo,
        listener: InviteAcceptListener
    ): MaterialDialog? {

        // The API-level guard keeps isDestroyed, added in API 17, from being called on older
        // devices; && binds tighter than ||, so a finishing activity returns null on any version.
        if (activity.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)
            return null

        val binding = DataBindingUtil.inflate<DialogNetplayInviteBinding>(
            activity.layoutInflater,
            R.layout.dialog_netplay_invite,
            null,
            false,
        )

        // Blank names fall back to generated labels, e.g. inviter 42 with no name shows as 用户42
        // and room 7 as 房间7.
        val inviterName = invite.inviterName.ifBlank {
            "用户" + invite.inviter
        }
        binding.title.text =
            "${inviterName}邀请您加入房间\n是否接受对战邀请?"

        binding.roomName.text = invite.roomName.ifBlank { "房间" + invite.roomId }

        binding.gameName.text = invite.gameName
        CommonBindingAdapter.loadRoundedImageDefault(
            binding.gameIcon,
            invite.gameIcon,
            ContextCompat.getDrawable(activity, R.drawable.shape_bg_invite_icon),
            activity.resources.getDimension(R.dimen.dp_8)
        )

        // cancelOnTouchOutside lets a tap outside close the dialog without either listener being
        // called.
        val dialog = MaterialDialog(activity, MaterialDialog.DEFAULT_BEHAVIOR)
            .cancelOnTouchOutside(true)
        dialog.setContentView(binding.root)

        binding.cancelButton.setOnClickListener {
            onCancelClick(dialog, it)
        }

        binding.joinButton.setOnClickListener {
            onJoinClick(dialog, listener, invite, it)
        }

        dialog.show()
        return dialog
    }

    fun onCancelClick(
        dialog: MaterialDialog,
        it: View
    ) {
        dialog.dismiss()
    }

    private fun onJoinClick(
        dialog: MaterialDialog,
        listener: InviteAcceptListener,
        invite: NetplayInviteInfo,
        it: View,
    ) {
        // Dismissing first means the dialog is already closing when onAccept runs, whatever that
        // callback opens.
        dialog.dismiss()
        listener.onAccept(invite)
    }

    fun interface InviteAcceptListener {
        fun onAccept(invite: NetplayInviteInfo)
    }
}
