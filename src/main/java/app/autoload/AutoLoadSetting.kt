package app.autoload

import com.mitanor.market.emulation.setting.SettingInfo
import com.mitanor.market.emulation.setting.SettingItemType
import com.mitanor.market.simulator.bean.CheatItem
import com.mitanor.market.utils.SimulatorConfig

/**
 * 构建"是否开启自动加载存档"这一 MULTIPLE_CHOICE 设置项。
 * 默认值取自 {@link SimulatorConfig#getAutoLoadMode(String)}；各选项的 cheatData 标识：
 * <ul>
 *   <li>cheatData 为 "off"            → 关闭</li>
 *   <li>cheatData 为 "newest" / "oldest"   → 普通存档 最新 / 最早</li>
 *   <li>cheatData 为 "slot:N"（N=1..10）   → 普通存档 第 N 档</li>
 *   <li>cheatData 为 "import_newest" / "import_oldest" → 本地导入 最新 / 最早</li>
 *   <li>cheatData 为 "import_slot:N"（N=1..30）→ 本地导入 第 N 次</li>
 * </ul>
 */
object AutoLoadSetting {

    /**
     * 根据对应核心生成带默认选中项的 {@link SettingInfo.StringSetting}。
     */
    @JvmStatic
    fun buildSetting(coreName: String): SettingInfo.StringSetting {
        val options = buildOptions()
        val loadMode = toLoadMode(coreName)
        // A stored slot with no matching option, such as "slot:12" or "import_slot:31", gives -1
        // here and falls back to index 0 ("off").
        var defaultIndex = options.indexOfFirst { it.cheatData == loadMode }
        if (defaultIndex < 0) defaultIndex = 0
        // 逐项复制，只把默认那项标记为 selected。
        val selected = options.mapIndexed { i, item -> item.copy(isSelected = (i == defaultIndex)) }
        // defaultIndex is never negative and the options list always has 45 entries, so
        // selected[defaultIndex] exists.
        return SettingInfo.StringSetting(
            coreName,
            SettingItemType.MULTIPLE_CHOICE,
            "",
            "mitanor.auto_load_mode",
            "是否开启自动加载存档",
            "",
            defaultIndex,
            selected[defaultIndex].cheatData ?: "",
            false,
            selected
        )
    }

    /** 将持久化的 (mode + slot) 转为设置项 cheatData 标识。 */
    fun toLoadMode(coreName: String?): String {
        // These mode numbers must match the branches in AutoLoadResolver.resolve. Any other value,
        // including 0, shows as "off".
        return when (SimulatorConfig.getAutoLoadMode(coreName)) {
            1 -> "newest"
            2 -> "oldest"
            3 -> "slot:" + SimulatorConfig.getAutoLoadSlot(coreName)
            4 -> "import_newest"
            5 -> "import_oldest"
            6 -> "import_slot:" + SimulatorConfig.getAutoLoadImportSlot(coreName)
            else -> "off"
        }
    }

    /**
     * 构建候选项：3 个固定项 + 10 个普通存档 slot 项 + 2 个本地导入 最新/最早 项 + 30 个本地导入 slot 项。
     * cheatData 携带解析用标识（见类注释）。
     */
    fun buildOptions(): List<CheatItem> {
        val items = ArrayList<CheatItem>()
        // Each id is taken from items.size before the add, so an item's id equals its list index.
        // For example, "slot:N" sits at index 2+N and "import_slot:N" at index 14+N, giving 45
        // items in total.
        items.add(CheatItem(items.size, "关闭", "off"))
        items.add(CheatItem(items.size, "普通存档：最新", "newest"))
        items.add(CheatItem(items.size, "普通存档：最早", "oldest"))
        for (slot in 1..10) {
            items.add(CheatItem(items.size, "普通存档 $slot", "slot:$slot"))
        }
        items.add(CheatItem(items.size, "本地导入：最新", "import_newest"))
        items.add(CheatItem(items.size, "本地导入：最早", "import_oldest"))
        for (index in 1..30) {
            items.add(CheatItem(items.size, "本地导入 $index", "import_slot:$index"))
        }
        return items
    }
}
