/*
 * Common name and path contract for the file and directory models.
 */
package file.model

interface FileItem {
    var fileName: String
    var filePath: String
}
