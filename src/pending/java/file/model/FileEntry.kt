package file.model

import file.tree.TreeNode

/**
 * 文件mModel
 *
 */
class FileEntry(
    override var fileName: String, //文件名
    override var filePath: String, //文件路径
    var selected: Boolean,         //文件是否被选中
    var parent: TreeNode?,         //parent项
    val isFolder: Boolean,         //是否为文件夹
    var expanded: Boolean          //当前是文件夹时，表示是否展开
) : FileItem
