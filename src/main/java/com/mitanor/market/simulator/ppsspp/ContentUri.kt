package com.mitanor.market.simulator.ppsspp

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import java.io.FileNotFoundException

/**
 * Storage Access Framework bridge for native emulator cores that address their folders through
 * content URIs. Calls answer 0 on success and a negative storage error otherwise; file details are
 * "F|size|name|uri|lastModified", with "D" instead of "F" for a folder.
 */
object ContentUri {
    const val STORAGE_SUCCESS = 0
    const val STORAGE_UNKNOWN = -1
    const val STORAGE_NOT_FOUND = -2

    private val columns = arrayOf(
        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
        DocumentsContract.Document.COLUMN_MIME_TYPE,
        DocumentsContract.Document.COLUMN_SIZE,
        DocumentsContract.Document.COLUMN_DOCUMENT_ID,
        DocumentsContract.Document.COLUMN_LAST_MODIFIED,
    )

    /** Before Android 10 there is no scoped storage, so legacy file access always holds. */
    @JvmStatic
    fun isExternalStoragePreservedLegacy(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()

    /** Children of a tree or folder URI; a non-null extension keeps only files ending with it. */
    @JvmStatic
    fun listContentUriDir(context: Context, uri: String, extension: String?): Array<String> = try {
        val folder = documentUri(context, Uri.parse(uri))
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(folder, DocumentsContract.getDocumentId(folder))
        val entries = ArrayList<String>()
        context.contentResolver.query(children, columns, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val child = DocumentsContract.buildDocumentUriUsingTree(folder, cursor.getString(3))
                val isFolder = cursor.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR
                if (extension == null || isFolder || cursor.getString(0).orEmpty().endsWith(extension, true)) {
                    entries += fileInfo(cursor, child)
                }
            }
        }
        entries.toTypedArray()
    } catch (e: Exception) {
        emptyArray()
    }

    /** A detached file descriptor the caller owns, or -1. */
    @JvmStatic
    fun openContentUri(context: Context, uri: String, mode: String): Int = try {
        context.contentResolver.openFileDescriptor(Uri.parse(uri), mode)?.detachFd() ?: -1
    } catch (e: Exception) {
        -1
    }

    @JvmStatic
    fun contentUriCreateDirectory(context: Context, parentUri: String, name: String): Int =
        storageCall {
            DocumentsContract.createDocument(context.contentResolver, documentUri(context, Uri.parse(parentUri)),
                DocumentsContract.Document.MIME_TYPE_DIR, name) != null
        }

    @JvmStatic
    fun contentUriCreateFile(context: Context, parentUri: String, name: String): Int =
        storageCall {
            DocumentsContract.createDocument(context.contentResolver, documentUri(context, Uri.parse(parentUri)),
                "application/octet-stream", name) != null
        }

    @JvmStatic
    fun contentUriRemoveFile(context: Context, uri: String): Int =
        storageCall { DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(uri)) }

    @JvmStatic
    fun contentUriRenameFileTo(context: Context, uri: String, name: String): Int =
        storageCall { DocumentsContract.renameDocument(context.contentResolver, Uri.parse(uri), name) != null }

    @JvmStatic
    fun contentUriFileExists(context: Context, uri: String): Boolean = try {
        context.contentResolver.query(Uri.parse(uri), columns, null, null, null)?.use { it.count > 0 } ?: false
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun contentUriGetFileInfo(context: Context, uri: String): String? = try {
        val document = Uri.parse(uri)
        context.contentResolver.query(document, columns, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) fileInfo(cursor, document) else null
        }
    } catch (e: Exception) {
        null
    }

    /** Copies a document into a folder; the provider must support copying (Android 7+). */
    @JvmStatic
    fun contentUriCopyFile(context: Context, sourceUri: String, destinationParentUri: String): Int =
        storageCall {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.copyDocument(
                context.contentResolver, Uri.parse(sourceUri), documentUri(context, Uri.parse(destinationParentUri))
            ) != null
        }

    /** Moves a document between two folders; the provider must support moving (Android 7+). */
    @JvmStatic
    fun contentUriMoveFile(context: Context, sourceUri: String, sourceParentUri: String, destinationParentUri: String): Int =
        storageCall {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.moveDocument(
                context.contentResolver, Uri.parse(sourceUri),
                documentUri(context, Uri.parse(sourceParentUri)), documentUri(context, Uri.parse(destinationParentUri))
            ) != null
        }

    /** A tree URI as picked by the user names no document yet; its root document is meant. */
    private fun documentUri(context: Context, uri: Uri): Uri =
        if (DocumentsContract.isDocumentUri(context, uri)) uri
        else DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))

    private fun fileInfo(cursor: Cursor, uri: Uri): String {
        val type = if (cursor.getString(1) == DocumentsContract.Document.MIME_TYPE_DIR) "D" else "F"
        val size = if (cursor.isNull(2)) 0L else cursor.getLong(2)
        val lastModified = if (cursor.isNull(4)) 0L else cursor.getLong(4)
        return "$type|$size|${cursor.getString(0).orEmpty()}|$uri|$lastModified"
    }

    private inline fun storageCall(block: () -> Boolean): Int = try {
        if (block()) STORAGE_SUCCESS else STORAGE_UNKNOWN
    } catch (e: FileNotFoundException) {
        STORAGE_NOT_FOUND
    } catch (e: Exception) {
        STORAGE_UNKNOWN
    }
}
