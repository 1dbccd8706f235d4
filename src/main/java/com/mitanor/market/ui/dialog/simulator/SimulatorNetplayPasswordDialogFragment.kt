/*
 * Collects a 4-digit numeric password in a dialog that the user can't cancel, and passes it to the
 * caller's onSubmit handler, which reports the result through a callback. A submit starts when the
 * fourth character is typed or when confirm is tapped. While it waits, the submitting flag is set
 * and the input and both buttons are disabled. Success dismisses the dialog. Failure re-enables
 * the input and selects the text for retyping. Results that arrive after the view has been
 * recreated, or after submitting was cleared, are dropped.
 */
package com.mitanor.market.ui.dialog.simulator

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.storage2.ToastHelper
import com.mitanor.base.fragment.BaseDialogFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.DialogSimulatorNetplayPasswordBinding
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import viewmodel.BaseVM

class SimulatorNetplayPasswordDialogFragment :
    BaseDialogFragment<DialogSimulatorNetplayPasswordBinding, BaseVM<*>>() {

    private var textWatcher: TextWatcher? = null
    private var submitting = false

    /**
     * The handler gets the password and a callback to report success; if it never calls back, the
     * dialog stays locked in the submitting state.
     */
    var onSubmit: ((password: String, callback: (Boolean) -> Unit) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_simulator_netplay_password

    override fun getTitleId(): Int = -1

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        isCancelable = false
    }

    override fun initView() {
        super.initView()

        // The keyboard starts hidden, and the window resizes instead of panning when it appears.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        val passwordInput = binding.passwordInput
        val cellSpacing = passwordInput.resources.getDimensionPixelSize(R.dimen.dp_15)
        val initialCellWidth = passwordInput.resources.getDimensionPixelSize(R.dimen.dp_40)
        passwordInput.setCellSizeAndSpacing(initialCellWidth, cellSpacing)
        passwordInput.setImeOptions(
            EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_FULLSCREEN
        )

        // Shrink the cells so that four of them fit into the measured width
        passwordInput.post {
            // Four cells have three gaps. If dp_15 is 40px and dp_40 is 100px, a 300px-wide input
            // leaves 180px, and 180/4 gives 45px cells.
            val availableWidth = passwordInput.width - (cellSpacing * 3)
            // The width is zero before layout, or the gaps alone fill the input; in both cases the
            // initial cell size is kept.
            if (availableWidth <= 0) {
                return@post
            }

            val fittedCellWidth = minOf(initialCellWidth, availableWidth / 4)
            passwordInput.setCellSizeAndSpacing(fittedCellWidth, cellSpacing)
        }

        // Despite the name, false clears submitting and enables the input and buttons.
        setInputEnabled(false)

        val editText = passwordInput.findViewById<TextView>(R.id.editCode)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Reaching four characters submits on its own; the submitting guard in
                // submitPassword stops a second submit if confirm is also tapped.
                if (s?.length == 4) {
                    submitPassword()
                }
            }
        }
        editText.addTextChangedListener(watcher)
        textWatcher = watcher

        setDebouncedClickListenersForArray(arrayOf(
            binding.cancelButton,
            binding.confirmButton,
                )) { view ->
                    when (view.id) {
                        R.id.idCancelbtn -> {
                            // Cancel does nothing while a request is pending.
                            if (!submitting) {
                                dismissDialog()
                            }
                        }
                        R.id.idConfirmbtn -> submitPassword()
                    }
                }

    }

    override fun onDestroyView() {
        // The watcher and onSubmit are released here so the caller's lambda isn't kept past the
        // view.
        binding.passwordInput.findViewById<EditText>(R.id.editCode).removeTextChangedListener(textWatcher)
        textWatcher = null
        onSubmit = null
        submitting = false
        super.onDestroyView()
    }

    private fun setInputEnabled(enabled: Boolean) {
        // True means a request is pending and locks the input and both buttons; false reverses it.
        submitting = enabled
        binding.passwordInput.findViewById<EditText>(R.id.editCode).isEnabled = !enabled
        binding.confirmButton.isEnabled = !enabled
        binding.cancelButton.isEnabled = !enabled
    }

    private fun submitPassword() {
        if (!isAdded || submitting) {
            return
        }
        val password = binding.passwordInput.password
        // The length is checked first, because TextUtils.isDigitsOnly returns true for an empty
        // string.
        if (password.length != 4 || !TextUtils.isDigitsOnly(password)) {
            ToastHelper.showIfNotEmpty("请输入4位数字密码")
            return
        }

        // With no handler set, nothing happens and the input stays enabled.
        val submitCallback = onSubmit ?: return
        // The current view owner is captured so that a reply meant for a destroyed view can be
        // recognised.
        val requestOwner = viewLifecycleOwner
        setInputEnabled(true)
        submitCallback(password) { success ->
            if (viewLifecycleOwnerLiveData.value !== requestOwner || !submitting) {
                return@submitCallback
            }
            if (success) {
                submitting = false
                dismissDialog()
            } else {
                setInputEnabled(false)
                // Selecting the rejected text lets the next keystrokes replace all four digits.
                binding.passwordInput.findViewById<EditText>(R.id.editCode).selectAll()
            }
        }
    }
}
