/*
 * Shows an invite code in a dialog and lets the user copy it or close it. newInstance stores the
 * code in the arguments, onCreate2 reads it into inviteCode, and initView puts it on screen. All
 * three buttons close the dialog; the copy button first puts the code on the clipboard, records it
 * with ClipboardInviteHandler.markHandled and shows a toast.
 */
package com.mitanor.market.ui.dialog.simulator

import android.os.Bundle
import android.view.ViewGroup
import app.storage2.ToastHelper
import com.blankj.utilcode.util.ClipboardUtils
import com.mitanor.base.fragment.BaseDialogFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogNetplayInviteCodeBinding
import com.mitanor.market.simulator.ClipboardInviteHandler
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import viewmodel.BaseVM

class NetplayRoomInviteCodeDialogFragment :
    BaseDialogFragment<DialogNetplayInviteCodeBinding, BaseVM<*>>() {

    private var inviteCode: String = ""

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // A missing argument becomes an empty string, so the dialog shows a blank code rather than
        // failing on null.
        inviteCode = arguments?.getString(ARG_INVITE_CODE).orEmpty()
    }

    override fun getLayoutId(): Int = R.layout.dialog_netplay_invite_code

    override fun getTitleId(): Int = -1

    override fun initView() {
        super.initView()
        binding.codeText.text = inviteCode
        // Only the view whose id is idTvCopyCode copies; the other buttons go straight to
        // dismissDialog.
        setDebouncedClickListenersForArray(arrayOf(
            binding.closeIcon,
            binding.cancelText,
            binding.copyCodeText,
        )) { view ->
            if (view.id == R.id.idTvCopyCode) {
                ClipboardUtils.copyText(inviteCode)
                ClipboardInviteHandler.markHandled(inviteCode)
                ToastHelper.showIfNotEmpty("口令已复制")
            }
            dismissDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is set in onStart, when the dialog window exists; if dp_32 is 96px on a
        // 1080px-wide screen, the dialog is 984px wide with wrapped height.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.dp_32),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {
        const val ARG_INVITE_CODE = "invite_code"

        fun newInstance(code: String): NetplayRoomInviteCodeDialogFragment {
            return NetplayRoomInviteCodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_INVITE_CODE, code)
                }
            }
        }
    }
}
