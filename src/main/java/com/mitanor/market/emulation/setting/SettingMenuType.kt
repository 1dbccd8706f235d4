/*
 * Enumerates the settings menu sections, each with a fixed Chinese title. valueOf lookups are
 * case-sensitive, so they must match Hotkey's mixed case exactly.
 */
package com.mitanor.market.emulation.setting

enum class SettingMenuType(val title: String) {
    // Symbian 专用菜单
    SYMBIAN_SCREEN("屏幕选项"),
    SYMBIAN_KEYBOARD("键盘设置"),

    GENERAL("常规"),
    SYSTEM("系统"),
    GRAPHIC("图像"),
    AUDIO("音频"),
    HARDWARE_FIXES("硬件修复"),
    GAME_FIXES("游戏修复"),
    ADVANCED("高级设置"),
    VIRTUAL_KEYBOARD("虚拟控制器设置"),
    GAME_SETTINGS("重置选项"),
    GAMEPAD_PORT1("端口1"),
    GAMEPAD_PORT2("端口2"),
    Hotkey("快捷键"),

    VIDEO("视频"),
    INPUT("输入"),
    HACKS("游戏修改"),
    NETWORK("网络"),
    SCREEN("屏幕"),
    FONT("字体"),
}
