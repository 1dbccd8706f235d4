package app.autoload

/**
 * 自动加载存档候选条目：本地已存存档扫描到的一条 state
 * （path 文件路径、mtime 最后修改时间戳、slot 普通存档槽位）。
 */
data class AutoLoadStateEntry(
    val path: String,
    val mtime: Long,
    val slot: Int
)
