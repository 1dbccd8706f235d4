/*
 * Hosts a tabbed pager of Symbian emulator settings and keeps two copies of the state, one per
 * game and one global, each with screen settings plus auto-hide and phone-keyboard switches. The
 * gameScope flag picks which copy buildSettings turns into EmulationSetting pages and which copy
 * applySetting edits. Host setters replace state, and edits arriving through applySetting are
 * reported to the registered listeners. Both paths then call refreshSettingPages, which rebuilds
 * the pages and hands each existing list fragment the page at its stored index. Before the view
 * exists, refreshing is skipped and the state waits for initView.
 */
package com.mitanor.market.ui.fragment.simulator

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentEmulationGameGeneralSettingBinding
import com.mitanor.market.emulation.setting.EmulationSetting
import com.mitanor.market.ui.adapter.PaddedTabAdapter
import com.mitanor.market.utils.SymbianScreenSettings
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.ScrollBar
import app.indicator.TransitionTab2Listener
import viewmodel.BaseVM

class SymbianGeneralSettingFragment : BaseFragment<FragmentEmulationGameGeneralSettingBinding, BaseVM<*>>() {
    /**
     * Screen settings for each scope. Only the one chosen by gameScope is shown and edited, and
     * the other stays untouched.
     */
    private var globalSettings = SymbianScreenSettings()
    private var gameSettings = SymbianScreenSettings()
    /**
     * Switch values per scope, routed by gameScope in the same way in applySetting and
     * buildSettings.
     */
    private var globalAutoHide = true
    private var globalPhoneKeyboard = true
    private var gameAutoHide = true
    private var gamePhoneKeyboard = true
    /**
     * Shader choices passed as availableShaders. setOptions keeps this list non-empty by falling
     * back to a single "Default" entry.
     */
    private var options = listOf("Default")
    /**
     * True means the per-game copy is active, false means the global one.
     */
    private var gameScope = true
    /**
     * Called with the scope that was edited, the switch key and its new value.
     */
    private var settingChangeListener: ((Boolean, String, Boolean) -> Unit)? = null
    private var resetListener: ((Boolean) -> Unit)? = null
    /**
     * Called with the scope and the whole updated screen settings after a real change.
     */
    private var settingsListener: ((Boolean, SymbianScreenSettings) -> Unit)? = null
    private var scopeListener: ((Boolean) -> Unit)? = null

    override fun getTitleId(): Int = -1

    override fun getLayoutId(): Int = R.layout.fragment_emulation_game_general_setting

    override fun initView() {
        super.initView()
        val padding = SizeUtils.dp2px(10f)
        binding.titleIndicator.setOnTransitionListener(
            TransitionTab2Listener()
                .setColors(
                    ContextCompat.getColor(requireContext(), R.color.white_F1F7FF),
                    ContextCompat.getColor(requireContext(), R.color.white_cc)
                )
                .setSizes(15f, 15f)
        )
        binding.titleIndicator.setSplitAuto(false)
        binding.titleIndicator.setScrollBar(
            SymbianGeneralSettingScrollBar(
                padding,
                requireContext(),
                ScrollBar.Gravity.CENTENT_BACKGROUND
            )
        )
        // Each page fragment gets its index under KEY_SYMBIAN_PAGE so refreshSettingPages can
        // match it to the same position in a later buildSettings result. This relies on
        // buildSettings keeping its page order.
        val settings = buildSettings()
        val fragments: List<Fragment> = settings.mapIndexed { index, setting ->
            EmulationGameSettingListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SYMBIAN_PAGE, index)
                    // putParcelableArrayList needs an ArrayList, so the settings list is copied
                    // into one.
                    putParcelableArrayList(
                        "emulation_game_setting_list",
                        ArrayList(setting.settings)
                    )
                }
            }
        }
        // Keeps all pages loaded off screen so that refreshSettingPages, which only walks
        // fragments currently in childFragmentManager, can reach each one.
        binding.contentPager.offscreenPageLimit = fragments.size
        IndicatorViewPager(binding.titleIndicator, binding.contentPager).setAdapter(
            PaddedTabAdapter(
                childFragmentManager,
                fragments,
                settings.map { it.menuType.title }
            ).setPaddingEnabled(true).setPadding(padding, 0, padding, 0)
        )
    }

    fun setOnSettingChangeListener(listener: (Boolean, String, Boolean) -> Unit) {
        settingChangeListener = listener
    }

    fun setOnResetListener(listener: (Boolean) -> Unit) {
        resetListener = listener
    }

    fun setOnSettingsUpdatedListener(listener: (Boolean, SymbianScreenSettings) -> Unit) {
        settingsListener = listener
    }

    fun setOnScopeChangedListener(listener: (Boolean) -> Unit) {
        scopeListener = listener
    }

    fun setOptions(newOptions: List<String>) {
        // An empty list becomes a single "Default" entry. The pages are rebuilt right away, or by
        // initView if the view is not created yet.
        options = newOptions.ifEmpty { listOf("Default") }
        refreshSettingPages()
    }

    fun setSettings(newGlobalSettings: SymbianScreenSettings, newGameSettings: SymbianScreenSettings) {
        globalSettings = newGlobalSettings
        gameSettings = newGameSettings
        refreshSettingPages()
    }

    fun setSwitchStates(
        newGlobalAutoHide: Boolean,
        newGlobalPhoneKeyboard: Boolean,
        newGameAutoHide: Boolean,
        newGamePhoneKeyboard: Boolean
    ) {
        globalAutoHide = newGlobalAutoHide
        globalPhoneKeyboard = newGlobalPhoneKeyboard
        gameAutoHide = newGameAutoHide
        gamePhoneKeyboard = newGamePhoneKeyboard
        refreshSettingPages()
    }

    fun setGameScope(enabled: Boolean) {
        gameScope = enabled
        refreshSettingPages()
    }

    /**
     * Routes one edited key and value from a page to the scope switch, a reset request, one of the
     * two switches, or otherwise a screen field.
     */
    fun applySetting(key: String, value: String) {
        when (key) {
            "symbian.setting_scope" -> {
                // "1" selects the global scope
                gameScope = value != "1"
                // The listener hears the new scope first. The pages are then rebuilt from the copy
                // that scope selects, so the values shown switch with it.
                scopeListener?.invoke(gameScope)
                refreshSettingPages()
            }

            "symbian.reset_game" -> resetListener?.invoke(true)
            "symbian.reset_global" -> resetListener?.invoke(false)
            KEY_AUTO_HIDE, KEY_PHONE_KEYBOARD -> {
                // String.toBoolean is true only for "true" in any letter case, so "1" or "yes"
                // turns the switch off.
                val enabled = value.toBoolean()
                // The edit goes only to the copy of the active scope.
                if (gameScope) {
                    if (key == KEY_AUTO_HIDE) {
                        gameAutoHide = enabled
                    } else {
                        gamePhoneKeyboard = enabled
                    }
                } else {
                    if (key == KEY_AUTO_HIDE) {
                        globalAutoHide = enabled
                    } else {
                        globalPhoneKeyboard = enabled
                    }
                }
                settingChangeListener?.invoke(gameScope, key, enabled)
                refreshSettingPages()
            }

            else -> applyScreenSetting(key, value)
        }
    }

    /**
     * Edits the active scope's copy. A number that fails to parse, a blank shader name or an
     * unknown key returns early with no change and no callback.
     */
    private fun applyScreenSetting(key: String, value: String) {
        val current = if (gameScope) gameSettings else globalSettings
        // scale_ratio is clamped to 10..100, so "150" becomes 100 and "5" becomes 10. The boolean
        // keys treat any text other than "true" as false.
        val updated = when (key) {
            "screen.orientation" -> current.copy(orientation = value.toIntOrNull() ?: return)
            "screen.gravity" -> current.copy(gravity = value.toIntOrNull() ?: return)
            "screen.scale_type" -> current.copy(scaleType = value.toIntOrNull() ?: return)
            "screen.scale_ratio" -> current.copy(scaleRatio = (value.toIntOrNull() ?: return).coerceIn(10, 100))
            "screen.use_notch" -> current.copy(useNotch = value.toBoolean())
            "screen.use_shader" -> current.copy(useShader = value.toBoolean())
            "screen.upscale_shader" -> current.copy(upscaleShader = value.ifBlank { return })
            else -> return
        }
        // Data-class equality skips the listener and the refresh when the chosen value is the one
        // already stored, for example when the current orientation is picked again.
        if (updated != current) {
            if (gameScope) {
                gameSettings = updated
            } else {
                globalSettings = updated
            }
            settingsListener?.invoke(gameScope, updated)
            refreshSettingPages()
        }
    }

    private fun refreshSettingPages() {
        // Without a view there are no pages to update. The stored state is picked up by
        // buildSettings in initView.
        if (view == null) return
        val settings = buildSettings()
        childFragmentManager.fragments.filterIsInstance<EmulationGameSettingListFragment>().forEach { fragment ->
            val page = fragment.arguments?.getInt(KEY_SYMBIAN_PAGE) ?: return@forEach
            // Fragments without arguments are skipped, and getOrNull ignores an index beyond the
            // rebuilt list.
            val setting = settings.getOrNull(page) ?: return@forEach
            fragment.setSettings(setting.settings)
        }
    }

    /**
     * Builds pages only from the active scope's screen settings and switches. The inactive copy
     * never reaches the pages.
     */
    private fun buildSettings(): List<EmulationSetting> {
        return EmulationSetting.buildSymbianSettings(
            screen = if (gameScope) gameSettings else globalSettings,
            autoHideGamepad = if (gameScope) gameAutoHide else globalAutoHide,
            phonePad = if (gameScope) gamePhoneKeyboard else globalPhoneKeyboard,
            allowCustomGlobalSettings = gameScope,
            availableShaders = options
        )
    }

    companion object {
        /**
         * Argument key for the page index. KEY_AUTO_HIDE and KEY_PHONE_KEYBOARD are the keys
         * applySetting treats as per-scope switches.
         */
        const val KEY_SYMBIAN_PAGE = "symbian_page"
        const val KEY_AUTO_HIDE = "auto_hide"
        const val KEY_PHONE_KEYBOARD = "phone_keyboard"
    }
}
