package com.mitanor.market.emulation.setting

/**
 * Each value selects a kind of settings row. Renaming or reordering entries changes name() and
 * ordinal.
 */
enum class SettingItemType {
    TITLE_ONE, // 功能选项标题
    SWITCH, //  开关
    MULTIPLE_CHOICE, // 多选项
    SEEKBAR, // 滑条
    TEXT, // 文本
    TEXT_MORE, // 文本更多
    // Java 模拟器专项
    JAVA_SCREEN_RATIO,
    JAVA_FONT_PRESET,
    JAVA_SYSTEM_PROPS,
}
