/*
 * Binds a row of three seek bars to integer settings for brightness, contrast and saturation. Each
 * move of a bar is stored in SettingsPrefs, shown in the value label and pushed to the native
 * library through applySettings. convert works out once whether the row is inactive and hands that
 * to each SeekBarRow, which passes it to the file-level bindShadeBoostSetting. When the brightness
 * parent preference is off, the row is drawn greyed out and its bars get no listener.
 */
package com.mitanor.market.viewmodel.rv.item.simulator

import android.os.Build
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvEmulationGameSettingShadeBoostBinding
import com.mitanor.market.emulation.setting.SettingInfo
import com.mitanor.market.utils.SettingsPrefs
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem
import viewmodel.BaseVM
import xyz.calvevia.android.FileHelper
import xyz.calvevia.android.NativeLibrary

class ItemEmulationGameSettingShadeBoost(
    val brightness: SettingInfo.IntSetting,
    val contrast: SettingInfo.IntSetting,
    val saturation: SettingInfo.IntSetting
) : BaseItemMineMultItem<BaseVM<*>>() {

    fun matchesBrightnessKey(key: String?): Boolean =
        key == brightness.parentKey

    /**
     * The row is usable when the brightness setting has no parent key, or when the boolean stored
     * under that key is true; a missing preference reads as false.
     */
    fun isBrightnessUsable(): Boolean {
        val brightnessKey = brightness.parentKey
        return brightnessKey.isNullOrEmpty() || SettingsPrefs.getInstance().getBoolean(brightnessKey,false)
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        (holder.binding as ItemRvEmulationGameSettingShadeBoostBinding).apply {
            // This is computed once, so the root and all three bars share the same enabled state.
            val inactive = !isBrightnessUsable()
            // Alpha is reset to 1 on every bind, so the disabled look comes only from the
            // background drawable and the child colours and alpha.
            root.alpha = 1f
            root.isEnabled = !inactive
            root.setBackgroundResource(
                if (inactive) R.drawable.shape_simulator_dialog_content_item_disabled
                else R.drawable.shape_simulator_dialog_content_item,
            )
            listOf(
                SeekBarRow(
                    brightnessSeekBar,
                    brightnessName,
                    brightnessValue,
                    brightness
                ),
                SeekBarRow(
                    contrastSeekBar,
                    contrastName,
                    contrastValue,
                    contrast
                ),
                SeekBarRow(
                    saturationSeekBar,
                    saturationName,
                    saturationValue,
                    saturation
                ),
            ).forEach { it.bind(inactive) }
        }
    }

    override fun getItemLayoutId(): Int =
        R.layout.item_rv_emulation_game_setting_shade_boost

    data class SeekBarRow(
        val seekBar: SeekBar,
        val nameView: TextView,
        val valueView: TextView,
        val settingInfo: SettingInfo.IntSetting
    ) {
        fun bind(isDisabled: Boolean) {
            bindShadeBoostSetting(seekBar, settingInfo, nameView, valueView, isDisabled)
        }
    }

}

private fun bindShadeBoostSetting(
    seekBar: SeekBar,
    settingInfo: SettingInfo.IntSetting,
    nameView: TextView,
    valueView: TextView,
    isDisabled: Boolean
) {
    // 清除旧的监听器
    seekBar.setOnSeekBarChangeListener(null)
    nameView.text = settingInfo.title
    nameView.setTextColor(
        ContextCompat.getColor(
            nameView.context,
            if (isDisabled) R.color.black_9 else R.color.white_F1F7FF,
        ),
    )
    valueView.isEnabled = !isDisabled
    valueView.setTextColor(
        ContextCompat.getColor(
            valueView.context,
            if (!isDisabled) R.color.grey_CC else R.color.black_9,
        ),
    )

    val value = settingInfo.value
    val format = settingInfo.format

    valueView.text = FileHelper.format(format, value)

    // 设置最大值和最小值（最小值需 Android 26+）
    seekBar.max = settingInfo.maxValue
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        seekBar.min = settingInfo.minValue
    }
    // Progress is set after max and min so it is clamped against the new range. No listener is
    // attached at this point, so this assignment writes no preference.
    seekBar.progress = value

    seekBar.alpha = if (isDisabled) {
        0.45f
    } else {
        1f
    }
    seekBar.isEnabled = !isDisabled

    // A disabled row returns here, and because the old listener was cleared above, its bar is left
    // with no listener at all.
    if(isDisabled)return

    // Every progress change, including each step of a drag, stores the value under the setting's
    // key, refreshes the label and calls applySettings at once.
    seekBar.bindProgressListener { progress ->
        SettingsPrefs.getInstance().putInt(settingInfo.key, progress )
        valueView.text = FileHelper.format(format, progress)
        NativeLibrary.applySettings()
    }

}

private fun SeekBar.bindProgressListener(onProgress: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            // fromUser is ignored, so progress changes made in code while this listener is
            // attached also reach the callback.
            onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}
