/*
 * Converts between a text cheat file and lists of CheatGroup and CheatItem, and exports each
 * group's default item as patch lines. loadCheats streams the file into readGroups, which collects
 * item lines until the next "cheat" line makes addGroup flush them into a group. Each item line is
 * tried first with a name-plus-data regex, then a name-only regex, then manual quote scanning.
 * saveCheats writes the same layout back through toCheatText, so items written there read back
 * with the same fields. parseItemMaps and buildToggleItems build item lists from other input, each
 * starting with an index-0 entry.
 */
package com.mitanor.market.simulator

import com.blankj.utilcode.util.FileUtils
import com.mitanor.market.simulator.bean.CheatGroup
import com.mitanor.market.simulator.bean.CheatItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.regex.Pattern

class CheatFileHelper {

    companion object {

        // 预编译正则表达式
        private val itemLineRegex = Regex("^\\d+.*\".*\".*")
        /**
         * Groups are index, non-empty quoted name and optional text after the first comma
         * following the name.
         */
        private val itemWithDataRegex = Regex("(\\d+)\\s+\"([^\"]+)\"(?:,(.*))?$")
        /**
         * Unlike itemWithDataRegex, this one accepts an empty name such as `0 ""`.
         */
        private val itemNameRegex = Regex("^(\\d+)\\s+\"([^\"]*)\"\\s*")

        // 预编译字符验证正则
        @JvmField
        val validCharsPattern = Pattern.compile("^[A-Za-z0-9,\\-+:\\s=]+$")

        /**
         * 加载作弊文件
         */
        @JvmStatic
        fun loadCheats(cheatFilePath: String): List<CheatGroup> {
            return try {
                FileInputStream(cheatFilePath).use { readGroups(it) }
            } catch (e: FileNotFoundException) {
                // A missing file and any other read error both give an empty list, so callers
                // cannot tell failure from an empty file.
                emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        /**
         * 保存作弊文件
         * @param cheatFilePath 目标作弊文件路径
         * @param cheatGroups 要保存的作弊组数据
         */
        @JvmStatic
        fun saveCheats(cheatFilePath: String, cheatGroups: List<CheatGroup>) {
            try {
                val file = File(cheatFilePath)
                FileUtils.createOrExistsFile(file)
                // FileOutputStream truncates an existing file, so the whole file is replaced by
                // the new text.
                FileOutputStream(file).use { fos ->
                    val text = toCheatText(cheatGroups)
                    // 以 UTF-8 写入字节
                    fos.write(text.toByteArray(charset = Charsets.UTF_8))
                }
            } catch (e: Exception) {
                // Errors are only printed; the caller gets no signal that the save failed.
                e.printStackTrace()
            }
        }

        /**
         * 保存补丁文件
         */
        @JvmStatic
        fun savePatches(patchFilePath: String, cheatGroups: List<CheatGroup>) {
            try {
                val file = File(patchFilePath)
                FileUtils.createOrExistsFile(file)
                FileOutputStream(file).use { fos ->
                    val text = toPatchText(cheatGroups)
                    fos.write(text.toByteArray(charset = Charsets.UTF_8))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun readGroups(stream: InputStream): List<CheatGroup> {
            val result = mutableListOf<CheatGroup>()
            val reader = stream.bufferedReader(Charsets.UTF_8)
            var title: String? = null
            // groupIdx is raised before the first title is read, so groups are numbered from 1 in
            // file order.
            var groupIdx = 0
            var defaultIdx = 0
            val itemList = mutableListOf<CheatItem>()

            reader.use { r ->
                r.lineSequence().forEach { rawLine ->
                    val line = rawLine.trim()
                    when {
                        // Items that appear before any cheat line stay in itemList, because
                        // addGroup ignores a null title, so they end up in the first group.
                        line.startsWith("cheat") -> {
                            // 新的作弊组开始，先保存上一组
                            addGroup(title, result, groupIdx, defaultIdx, itemList)
                            groupIdx++
                            title = parseTitle(line)
                            // A cheat line normally has no "default" text, so this resets
                            // defaultIdx to 0 until a later default line sets it.
                            defaultIdx = parseDefaultIndex(line)
                        }

                        line.startsWith("default") -> defaultIdx = parseDefaultIndex(line)
                        // Needs a leading digit and two quotes; all other lines, including blanks
                        // and comments, are ignored.
                        isItemLine(line) -> {
                            val item = parseItem(line)
                            // Every parsed item is kept, including index 0, matching the writer.
                            if (item != null) itemList.add(item)
                        }
                    }
                }
            }
            addGroup(title, result, groupIdx, defaultIdx, itemList)
            return result
        }

        private fun parseItem(line: String): CheatItem? {
            return try {
                // Unanchored search that needs a non-empty name; cheatData keeps the text after the comma.
                // For `1 "Inf HP", 2000ABCD 0000FFFF` this gives index 1, name "Inf HP", and
                // `2000ABCD 0000FFFF` as data.
                itemWithDataRegex.find(line)?.let { match ->
                    val (index, name, data) = match.destructured
                    // When there is no comma the optional group is empty, so `0 "Off"` gives
                    // cheatData "".
                    CheatItem(index.toInt(), name, data.trim())
                } ?: parseItemLine(line)
            } catch (e: Exception) {
                e.printStackTrace()
                // For example an index too large for Int makes toInt throw; the later parsers
                // throw or return null on it too.
                parseItemLine(line)
            }
        }

        private fun parseItemLine(line: String): CheatItem? {
            if (line.isEmpty() || !line[0].isDigit()) return null
            return try {
                itemNameRegex.find(line)?.let { match ->
                    val (index, name) = match.destructured
                    // Here cheatData is the whole raw line, not just the text after the comma.
                    CheatItem(index.toInt(), name, line)
                } ?: parseItemFallback(line)
            } catch (e: Exception) {
                parseItemFallback(line)
            }
        }

        private fun parseItemFallback(line: String): CheatItem? {
            return try {
                // The index is the text before the first space, and the name lies between the next
                // two quotes; for `7 "A" x` this gives 7 and "A".
                val firstSpace = line.indexOf(' ')
                if (firstSpace == -1) return null
                val firstQuote = line.indexOf('"', firstSpace)
                if (firstQuote == -1) return null
                val secondQuote = line.indexOf('"', firstQuote + 1)
                if (secondQuote == -1) return null

                val indexStr = line.substring(0, firstSpace).trim()
                val name = line.substring(firstQuote + 1, secondQuote)
                CheatItem(indexStr.toInt(), name, line)
            } catch (e: Exception) {
                null
            }
        }

        private fun isItemLine(line: String) = itemLineRegex.matches(line)

        private fun parseTitle(line: String) =
            line.substringAfter("cheat").trim().let {
                // Removes one pair of surrounding quotes: `cheat "Max Money"` gives Max Money, and
                // an unquoted title is kept as written.
                if (it.startsWith("\"")) it.substringAfter('"').substringBeforeLast('"') else it
            }

        private fun parseDefaultIndex(line: String) =
            line.substringAfter("default").trim().toIntOrNull() ?: 0

        private fun addGroup(
            title: String?,
            list: MutableList<CheatGroup>,
            idx: Int,
            def: Int,
            items: MutableList<CheatItem>
        ) {
            // A null title means no cheat line has been seen yet, so nothing is added and the
            // pending items are kept.
            title?.let {
                // idx fills the first two constructor arguments; items are copied with toList
                // because the shared list is cleared right after.
                list.add(
                    CheatGroup(
                        idx,
                        idx,
                        0,
                        null,
                        items.toList(),
                        "",
                        def,
                        it,
                        0,
                        0
                    )
                )
                items.clear()
            }
        }

        private fun toCheatText(groups: List<CheatGroup>): String {
            val builder = StringBuilder()
            groups.forEachIndexed { idx, group ->
                builder.append("cheat \"${group.title}\"\n")
                builder.append("default ${group.default}\n")
                group.cheatItem.forEach { item ->
                    builder.append("${item.index} \"${item.name}\"")
                    // Leaving out ", " for empty data makes the reader return "" again, which
                    // keeps the item format stable when saved and loaded again.
                    if (!item.cheatData.isNullOrEmpty()) {
                        builder.append(", ${item.cheatData}")
                    }
                    builder.append("\n")
                }
                // Groups are separated by one blank line, with none after the last.
                if (idx < groups.size - 1) builder.append("\n")
            }
            return builder.toString()
        }

        private fun toPatchText(groups: List<CheatGroup>): String {
            val builder = StringBuilder()
            groups.forEachIndexed { idx, group ->
                if (group.default < group.cheatItem.size) {
                    builder.append("// ${group.title}\n")
                    // The default is used as a list position, not matched against item.index; the
                    // two agree when items are numbered 0, 1, 2 in order.
                    val cheatData = group.cheatItem[group.default].cheatData
                    if (cheatData != null) {
                        // Each pair becomes one `patch=1,EE,<g1>,extended,<g2>` line.
                        parsePatchPairs(cheatData).forEach { (g1, g2) ->
                            builder.append("patch=1,EE,").append(g1).append(",extended,").append(g2)
                                .append("\n")
                        }
                    }
                    // Skipped groups add no separator, so if the last group is skipped the text
                    // ends with a blank line.
                    if (idx < groups.size - 1) builder.append("\n")
                }
            }
            return builder.toString()
        }

        /**
         * Each line is either an existing patch line, whose two values are taken as they are, or
         * comma-separated tokens. `2000ABCD 0000FFFF` gives one pair, `A-B,C+D` gives (A,B) and
         * (C,D), and a token with three parts like `A B C` is dropped.
         */
        private fun parsePatchPairs(line: String) = buildList {
            val singleRegex = Regex("^([^- ,+]+)[- ,+]([^- ,+]+)$")
            val mprRegex = Regex(
                pattern = """^patch\s*=\s*1\s*,\s*EE\s*,\s*([^,\s]+)\s*,\s*extended\s*,\s*([^,\s]+)\s*$""",
                option = RegexOption.IGNORE_CASE
            )
            line.lines().forEach { seg ->
                val s = seg.trim()
                if (s.isEmpty()) return@forEach
                mprRegex.matchEntire(s)?.let { m ->
                    add(m.groupValues[1] to m.groupValues[2])
                    return@forEach
                }

                s.split(",").forEach { token ->
                    val t = token.trim()
                    if (t.isEmpty()) return@forEach
                    singleRegex.matchEntire(t)?.let { m ->
                        add(m.groupValues[1] to m.groupValues[2])
                    }
                }
            }
        }

        fun parseItemMaps(items: List<Map<String, String>>?): List<CheatItem> {
            if (items.isNullOrEmpty()) return emptyList()
            // The index-0 entry comes first, so map entries get indices 1 to n in input order.
            val result = mutableListOf(CheatItem(0, "关闭", ""))
            items.forEachIndexed { idx, m ->
                val name = m["title"]?.trim() ?: return emptyList()
                val data = m["val"]?.trim() ?: return emptyList()
                if (name.isEmpty() || data.isEmpty()) return emptyList()
                result.add(CheatItem(idx + 1, name, data))
            }
            return result
        }

        fun buildToggleItems(value: String?): List<CheatItem> =
            value?.trim()?.takeIf { it.isNotEmpty() }?.let {
                listOf(
                    CheatItem(0, "关闭", ""),
                    CheatItem(1, "开启", it)
                )
            } ?: emptyList()
    }
}
