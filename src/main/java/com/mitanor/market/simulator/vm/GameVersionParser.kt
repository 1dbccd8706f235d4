package com.mitanor.market.simulator.vm

/**
 * 从输入行解析游戏名称和版本号
 * @param line 输入的一行文本
 * @return 如果匹配成功返回Pair(游戏名称, 版本号)，否则返回null
 */
fun parseNameAndVersion(line: String): Pair<String, String>? {
    // 正则表达式匹配：
    // ^(\S+) - 匹配行首的第一个非空字符串作为游戏名称
    // \s+ - 匹配一个或多个空格
    // (v[\d.]+\(\d{2}/\d{2}/\d{4}\)) - 匹配版本格式 v数字点(日期)
    // \s+ - 匹配一个或多个空格
    // 后面还有更多内容，但我们只需要前面部分
    val regex = """^(\S+)\s+(v[\d.]+\(\d{2}/\d{2}/\d{4}\))\s+""".toRegex()

    // A line that ends right after the version, with no trailing whitespace, does not match and
    // yields null.
    val matchResult = regex.find(line)
    return matchResult?.let {
        val (gameName, version) = it.destructured
        // Drops the parenthesised date, so "v1.2(...)" becomes "v1.2".
        gameName to version.substring(0, version.indexOf("("))
    }
}
