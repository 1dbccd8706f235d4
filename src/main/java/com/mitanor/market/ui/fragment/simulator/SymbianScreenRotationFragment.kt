/*
 * Shows a radio group for Symbian screen rotation, preselects the angle passed in the arguments
 * and reports each new choice to a listener.
 */
package com.mitanor.market.ui.fragment.simulator

import android.os.Bundle
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentSymbianScreenRotationBinding
import viewmodel.BaseVM

class SymbianScreenRotationFragment : BaseFragment<FragmentSymbianScreenRotationBinding, BaseVM<*>>() {
    private var rotationListener: ((Int) -> Unit)? = null

    override fun onCreate2(bundle: Bundle?) {
        super.onCreate2(bundle)
        // -1 maps to the default button, both when the argument is missing and when there are no
        // arguments.
        rotation = arguments?.getInt(KEY_ROTATION, -1) ?: -1
    }

    override fun getTitleId(): Int = -1

    override fun getLayoutId(): Int = R.layout.fragment_symbian_screen_rotation

    fun setOnRotationChangedListener(listener: (Int) -> Unit) {
        rotationListener = listener
    }

    private var rotation = -1

    override fun initView() {
        super.initView()
        // The buttons are checked before the change listener is attached, so the initial selection
        // does not call rotationListener.
        binding.rbDefault.isChecked = rotation == -1
        binding.rb0.isChecked = rotation == 0
        binding.rb90.isChecked = rotation == 90
        binding.rb180.isChecked = rotation == 180
        binding.rb270.isChecked = rotation == 270
        binding.rgRotation.setOnCheckedChangeListener { _, checkedId ->
            rotation = when (checkedId) {
                R.id.idRb0 -> 0
                R.id.idRb90 -> 90
                R.id.idRb180 -> 180
                R.id.idRb270 -> 270
                else -> -1
            }
            rotationListener?.invoke(rotation)
        }
    }

    companion object {
        const val KEY_ROTATION = "rotation"
    }
}
