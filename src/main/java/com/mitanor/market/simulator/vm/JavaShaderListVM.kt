/*
 * Builds the switch list of shaders for one shader type and tracks which one the saved profile at
 * configPath selects. loadShaderList fills shaderItems and selectedIndex on an IO thread, and
 * onSuccess then replaces items. The index-based getters and isShaderEnabled read shaderItems, so
 * they only find entries after a load has run. Callers set shaderType and configPath before
 * loading.
 */
package com.mitanor.market.simulator.vm

import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.mitanor.market.emulation.setting.SettingInfo
import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.simulator.settings.SystemId
import com.mitanor.market.utils.ConfigHelper
import com.mitanor.market.utils.ShaderUtils
import com.mitanor.market.viewmodel.part.SrlCommonVM
import ru.playsoftware.j2meloader.config.ShaderInfo

class JavaShaderListVM: SrlCommonVM<SimulatorRepo>() {
    var shaderType = 0
    var configPath = ""
    var selectedIndex = -1

    /**
     * Parallel to items by position, so items[i] describes shaderItems[i].
     */
    private var shaderItems: List<ShaderUtils.ShaderItem> = emptyList()

    /**
     * Both bounds are checked because shaderItems is replaced in the background before onSuccess
     * updates items.
     */
    fun isValidIndex(i: Int): Boolean {
        return i in shaderItems.indices && i < items.size
    }

    override fun resetPaging() {
        super.resetPaging()
        loadShaderList()
    }

    fun loadShaderList() {
        ThreadUtils.executeByIo(object :
            ThreadUtils.SimpleTask<MutableList<SettingInfo.BooleanSetting>>() {
            override fun onSuccess(list: MutableList<SettingInfo.BooleanSetting>) {
                hideLoading(null)
                if (items.isNotEmpty()) {
                    items.clear()
                }

                val isEmpty = list.isEmpty()
                showEmpty.set(isEmpty)
                hasData.set(!isEmpty)

                items.addAll(list)


                // An empty result ends loading here instead of requesting another page.
                if (isEmpty) {
                    onLoadComplete()
                    return
                }

                requestNextPage()
            }

            override fun doInBackground(): MutableList<SettingInfo.BooleanSetting> {
                shaderItems = ShaderUtils.loadShaderItems(shaderType)

                val profile = ConfigHelper.loadProfile(configPath)
                val savedShader = ConfigHelper.getShader(profile, shaderType)
                val hasSavedShader = ConfigHelper.hasShader(profile, shaderType)

                // Reset so that a choice from a previous load does not survive. If several items
                // are selected, the last one's index is kept.
                selectedIndex = -1
                // Without a saved shader, the 5xbr item is preselected. With one, only items that
                // ShaderUtils.matchesItem pairs with it are selected, so a saved shader that
                // matches nothing leaves selectedIndex at -1.
                return shaderItems.mapIndexed { index, item ->
                    val isSelected = (isFiveXbr(item) && !hasSavedShader) ||
                            (hasSavedShader && ShaderUtils.matchesItem(savedShader, item))
                    SettingInfo.BooleanSetting(
                        SystemId.JAVA.coreName,
                        SettingItemType.SWITCH,
                        "",
                        "emu_java_shader_filter",
                        if (isFiveXbr(item)) "5xbr(推荐)" else item.displayName,
                        item.remark,
                        0,
                        isFiveXbr(item),
                        false,
                        emptyList(),
                    ).apply {
                        this.isSelected = isSelected
                        if (this.isSelected) {
                            selectedIndex = index
                            this.index = index
                        }
                    }
                }.toMutableList()
            }
        })
    }

    /**
     * Exact, case-sensitive match on the display name.
     */
    fun isFiveXbr(item: ShaderUtils.ShaderItem): Boolean {
        return TextUtils.equals(item.displayName, "5xbr")
    }

    fun getShaderInfo(i: Int): ShaderInfo? {
        if (!isValidIndex(i)) {
            return null
        }
        return ShaderUtils.toShaderInfo(shaderItems[i])
    }

    /**
     * Reads the profile again on every call and does not use shaderItems.
     */
    fun getShaderInfos(): Array<ShaderInfo> {
        // Each loaded shader's dir is set to the shaders folder before the array is returned.
        return ConfigHelper.getShaders(ConfigHelper.loadProfile(configPath)).also {
            ConfigHelper.updateShaderDirs(it)
        }
    }

    fun isShaderEnabled(i: Int): Boolean {
        if (!isValidIndex(i)) {
            return false
        }
        // Saves the shader at i for this configPath and shaderType and returns whatever
        // saveShaderForDir reports. An invalid index returns false without saving.
        return ConfigHelper.saveShaderForDir(configPath, shaderType, getShaderInfo(i))
    }
}
