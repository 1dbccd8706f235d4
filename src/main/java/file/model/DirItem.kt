/*
 * Directory entry exposing its name and path through FileItem; assignments to either property are
 * ignored.
 */
package file.model

/**
 * 文件夹类
 *
 */
class DirItem(
    val dirName: String,
    val dirPath: String
) : FileItem {
    override var fileName: String
        get() = dirName
        set(value) {}
    override var filePath: String
        get() = dirPath
        set(value) {}
}
