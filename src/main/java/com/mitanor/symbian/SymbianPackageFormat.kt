/*
 * Unpacks N-Gage install packages and places standalone Symbian application files into a virtual
 * drive tree under a runtime root. Classic packages are zip archives. They are extracted with
 * lowercased paths, and the extracted tree is then searched for a system/apps folder to locate the
 * root. MIME packages are scanned byte by byte for multipart boundaries, and selected parts are
 * decoded and written out with Metadata first and Game second. Standalone files get their
 * destination from a drive component in their own path, or from a unique same-named file found
 * across the drive directories.
 */
package com.mitanor.symbian

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.zip.ZipFile

internal object SymbianPackageFormat {
    /**
     * One retained MIME part: its Content-ID, or a generated PartN name, plus the decoded bytes.
     */
    data class Payload(
        val id: String,
        val bytes: ByteArray
    )

    /**
     * Latin-1 maps each byte to exactly one char, so header text offsets match byte offsets and
     * binary content survives a String round trip.
     */
    private val latin1Charset = Charsets.ISO_8859_1
    /**
     * The boundary value may be quoted (group 1) or bare (group 2); multiline mode lets ^ anchor
     * at every header line, e.g. `boundary="abc"` yields abc in group 1.
     */
    private val boundaryPattern = Regex(
        """(?im)^Content-Type:[^\r\n]*\bboundary\s*=\s*(?:"([^"]+)"|([^;\s]+))"""
    )
    /**
     * Captures the text inside angle brackets, so `Content-ID: <Game>` yields Game.
     */
    private val contentIdPattern = Regex(
        """(?im)^Content-ID\s*:\s*<([^>]+)>"""
    )
    /**
     * Stops at the first semicolon, so parameters such as charset are dropped from the captured
     * type.
     */
    private val contentTypePattern = Regex(
        """(?im)^Content-Type\s*:\s*([^;\r\n]+)"""
    )
    /**
     * Captures to line end, including any trailing spaces; decodeContent trims them.
     */
    private val contentEncodingPattern = Regex(
        """(?im)^Content-Transfer-Encoding\s*:\s*([^\r\n]+)"""
    )

    /**
     * Both extensions are compared case-insensitively, and directories always return false.
     */
    fun isNgageFile(file: File): Boolean =
        file.isFile && (file.extension.equals("ngage", true) || file.extension.equals("n-gage", true))

    /**
     * Only one read of up to 16 KiB is examined, and any I/O failure becomes false through
     * runCatching; the phrase checks need exactly one space after each colon.
     */
    fun isNgageMimeFile(file: File): Boolean =
        file.isFile && file.length() > 0L && runCatching {
            FileInputStream(file).use { input ->
                val header = ByteArray(16 * 1024)
                val read = input.read(header)
                if (read <= 0) "" else String(header, 0, read, latin1Charset)
            }
        }.map { text ->
            val lower = text.lowercase()
            lower.contains("content-type: multipart/mixed") &&
                lower.contains("content-description: ngage-install-file") &&
                boundaryPattern.containsMatchIn(text)
        }.getOrDefault(false)

    fun isBareSisFile(file: File): Boolean =
        file.isFile && (file.extension.equals("", true) || file.extension.equals("", true))

    /**
     * resolveStandaloneTarget refuses any file for which this returns false.
     */
    fun isStandaloneAppFile(file: File): Boolean =
        file.isFile && (file.extension.equals("app", true) || file.extension.equals("", true))

    /**
     * Returns the detected system root of the extracted tree and throws if none is found; entries
     * already written stay on disk when a later entry fails.
     */
    fun extractClassicNgageZip(source: File, outputDirectory: File): File {
        val root = outputDirectory.canonicalFile
        // mkdirs returns false for an existing directory too, so isDirectory separates "already
        // there" from a real failure.
        if (!root.mkdirs() && !root.isDirectory) error("无法创建 N-Gage 解压目录")
        // Fall back to the platform default charset when the preferred one is unavailable
        val archive = try {
            ZipFile(source, Charset.forName(""))
        } catch (e: Exception) {
            ZipFile(source)
        }
        archive.use { zip ->
            for (entry in zip.entries().asSequence()) {
                // Backslashes become separators and each component is lowercased with Locale.ROOT,
                // e.g. "System\\Apps\\X\\X.app" becomes "system/apps/x/x.app".
                val relativePath = entry.name
                    .replace('\\', '/')
                    .split('/')
                    .joinToString("/") { it.lowercase(Locale.ROOT) }
                val target = File(root, relativePath).canonicalFile
                // The canonical target must lie strictly inside root, so an entry such as "../x"
                // aborts the whole extraction.
                if (!target.path.startsWith(root.path + File.separator)) {
                    error("压缩包包含无效的文件路径: " + entry.name)
                }
                if (entry.isDirectory) {
                    if (!target.mkdirs() && !target.isDirectory) error("无法创建 N-Gage 解压目录")
                } else {
                    // Non-null because the check above placed target strictly below root.
                    val targetParent = checkNotNull(target.parentFile)
                    if (!targetParent.mkdirs() && !targetParent.isDirectory) error("无法创建 N-Gage 解压目录")
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(target).use { output -> input.copyTo(output) }
                    }
                }
            }
        }
        return findSystemRootDirectory(root) ?: error("")
    }

    /**
     * Walks top-down and, for the first qualifying file whose ancestors include "apps" directly
     * under "system", returns the parent of that "system". E.g. root/e/system/apps/x/x.app climbs
     * x, then apps, and returns root/e. Climbing stops above the searched directory, so ancestors
     * outside it are never considered.
     */
    fun findSystemRootDirectory(directory: File): File? {
        if (!directory.isDirectory) return null
        return directory.walkTopDown().firstNotNullOfOrNull { file ->
            if (!file.isFile ||
                (!file.extension.equals("app", true) && !file.extension.equals("", true))
            ) {
                return@firstNotNullOfOrNull null
            }
            var current = file.parentFile
            while (current != null && current != directory.parentFile) {
                if (current.name.equals("apps", true) && current.parentFile?.name.equals("system", true)) {
                    return@firstNotNullOfOrNull current.parentFile?.parentFile
                }
                current = current.parentFile
            }
            null
        }
    }

    fun extractMimeParts(source: File, outputDirectory: File): List<File> {
        check(isNgageMimeFile(source)) { "不是有效的 N-Gage MIME 安装包" }
        val bytes = source.readBytes()
        // The first blank line ends the outer headers; -1 means none was found.
        val headerEnd = findMimeHeaderEnd(bytes, 0, bytes.size)
        check(headerEnd >= 0) { "N-Gage 安装包缺少 MIME 头" }

        val headerText = String(bytes, 0, headerEnd, latin1Charset)
        val boundary = boundaryPattern.find(headerText)?.let { match ->
            match.groupValues[1].ifBlank { match.groupValues[2] }
        }.orEmpty()
        check(boundary.isNotBlank()) { "N-Gage 安装包缺少 multipart boundary" }
        check(outputDirectory.mkdirs() || outputDirectory.isDirectory) { "无法创建 N-Gage 临时安装目录" }

        // Delimiter lines are "--" followed by the boundary.
        val boundaryBytes = "--$boundary".toByteArray(latin1Charset)
        val payloads = mutableListOf<Payload>()
        // Holds the start of the first delimiter after the outer headers, or -1, in which case the
        // loop is skipped and the emptiness check below throws.
        var next = findNextBoundary(bytes, boundaryBytes, skipHeaderBreak(bytes, headerEnd))?.second ?: -1
        while (next >= 0) {
            // A boundary followed by "--" closes the multipart body
            if (matchesAt(bytes, next + boundaryBytes.size, byteArrayOf('-'.code.toByte(), '-'.code.toByte()))) break
            // Skips the CRLF or LF ending the delimiter line.
            var contentStart = skipLineBreak(bytes, next + boundaryBytes.size)
            val nextFound = findNextBoundary(bytes, boundaryBytes, contentStart)
            // Content stops before the line break preceding the next delimiter, or at end of file
            // when no further delimiter exists.
            val contentEnd = nextFound?.first ?: bytes.size
            val partHeaderEnd = findMimeHeaderEnd(bytes, contentStart, contentEnd)
            // Parts without a blank line inside their own span are skipped silently.
            if (partHeaderEnd >= 0) {
                val partHeaders = String(bytes, contentStart, partHeaderEnd - contentStart, latin1Charset)
                val payloadStart = skipHeaderBreak(bytes, partHeaderEnd)
                val payloadEnd = contentEnd
                val partName = contentIdPattern.find(partHeaders)?.groupValues?.getOrNull(1).orEmpty()
                val contentType = contentTypePattern.find(partHeaders)?.groupValues?.getOrNull(1).orEmpty()
                // Only parts named Metadata or Game, or typed application/sis, are kept.
                if (partName.equals("Metadata", true) ||
                    partName.equals("Game", true) ||
                    contentType.contains("application/sis", true)
                ) {
                    check(payloadEnd > payloadStart) { "" }
                    val partBytes = decodeContent(
                        bytes.copyOfRange(payloadStart, payloadEnd),
                        contentEncodingPattern.find(partHeaders)?.groupValues?.getOrNull(1)
                    )
                    // Parts that decode to zero bytes are dropped.
                    if (partBytes.isNotEmpty()) {
                        payloads += Payload(
                            id = partName.ifBlank { "Part${payloads.size + 1}" },
                            bytes = partBytes
                        )
                    }
                }
            }
            if (nextFound == null) break
            // Resumes at the next delimiter, where the closing "--" check runs again.
            contentStart = nextFound.second
            next = contentStart
        }

        val files = payloads
            .distinctBy { it.id.lowercase(Locale.ROOT) }
            .sortedWith(
                compareBy<Payload> { typeRank(it.id) }
                    .thenBy { it.id }
            )
            .mapIndexed { index, payload ->
                val fileName = when {
                    payload.id.equals("Metadata", true) -> "Metadata.sis"
                    payload.id.equals("Game", true) -> ""
                    else -> "Part${index + 1}"
                }
                File(outputDirectory, fileName).also { output ->
                    output.writeBytes(payload.bytes)
                }
            }
        // At least one part must have been written.
        check(files.isNotEmpty()) { "" }
        return files
    }

    /**
     * Same lookup as resolveStandaloneTarget, but a null result becomes an error naming the source
     * path.
     */
    fun requireStandaloneTarget(source: File, runtimeRoot: File): File {
        return resolveStandaloneTarget(source, runtimeRoot)
            ?: error(
                "${source.extension}${
                    if (source.extension.equals("app", true)) "system/apps" else ""
                } 中找不到同名目标，且源路径未提供盘符和目标目录：${source.absolutePath}"
            )
    }

    fun resolveStandaloneTarget(source: File, runtimeRoot: File): File? {
        check(isStandaloneAppFile(source)) { "Not a standalone Symbian application file" }
        // Canonical path components with empty pieces removed, so leading and doubled separators
        // vanish.
        val components = source.canonicalPath
            .replace('\\', '/')
            .split('/')
            .filter(String::isNotEmpty)
        val isApp = source.extension.equals("app", true)
        val targetDirectory = if (isApp) listOf("system", "apps") else listOf("", "bin")
        // Collects every index where the next components, lowercased, equal the target directory;
        // for ".../e/system/apps/x/x.app" that is the index of "system".
        val candidates = components.indices.filter { index ->
            components.drop(index).take(targetDirectory.size).map { it.lowercase(Locale.ROOT) } ==
                targetDirectory
        }
        // Two or more matching positions make the destination ambiguous.
        if (candidates.size > 1) {
            error("${source.extension} 文件的塞班目标路径不明确")
        }
        // Without a target directory in the path, the lookup falls back to searching the drives.
        val targetIndex = candidates.singleOrNull() ?: return findUniqueTarget(source, runtimeRoot, isApp)
        // The path component right before the target directory may name the drive
        val drive = components.getOrNull(targetIndex - 1)
            ?.let { Regex("""(?i)^(?:drive[_-]?)?([a-z]):?$""").matchEntire(it)?.groupValues?.get(1) }
            ?.takeIf(String::isNotBlank)
        if (drive != null) {
            // At least one component, the file name, must follow the target directory.
            check(components.size - targetIndex > targetDirectory.size) {
                "${source.extension}${targetDirectory.joinToString("/")} 下缺少目标文件名"
            }
            // The path from the target directory down is reproduced under the drive, e.g.
            // system/apps/x/x.app.
            val relativePath = components.drop(targetIndex).joinToString(File.separator)
            val driveDirectory = resolveDriveDirectory(runtimeRoot, drive)
            val target = File(driveDirectory, relativePath).canonicalFile
            // The canonical result must remain inside the drive directory.
            check(target.path.startsWith(driveDirectory.canonicalPath + File.separator)) {
                "独立 Symbian 文件目标路径超出 Symbian 虚拟盘"
            }
            check(driveDirectory.canWrite()) { "Symbian 的 $drive$driveDirectory" }
            return target
        }
        // A component before the target directory that does not look like a drive also falls back
        // to searching.
        return findUniqueTarget(source, runtimeRoot, isApp)
    }

    private fun findUniqueTarget(file: File, runtimeRoot: File, isApplication: Boolean): File? {
        val relativeDirectory = if (isApplication) "system/apps" else ""
        // Applications are sought one folder below system/apps in each drive; other files directly
        // in the relative directory. Only hits inside their drive count.
        val matches = listDriveDirectories(runtimeRoot).flatMap { driveDirectory ->
            val directory = File(driveDirectory, relativeDirectory)
            if (!directory.isDirectory) {
                emptyList()
            } else {
                val candidates = if (isApplication) {
                    directory.listFiles().orEmpty()
                        .filter(File::isDirectory)
                        .map { uidDirectory -> File(uidDirectory, file.name) }
                        .filter { candidate -> candidate.isFile && candidate.name.equals(file.name, true) }
                } else {
                    directory.listFiles().orEmpty()
                        .filter { candidate -> candidate.isFile && candidate.name.equals(file.name, true) }
                }
                candidates
                    .map(File::getCanonicalFile)
                    .filter { target -> target.path.startsWith(driveDirectory.canonicalPath + File.separator) }
            }
        }.distinctBy { it.path }
        // Two or more hits throw; zero hits return null.
        check(matches.size <= 1) {
            "${relativeDirectory}${file.name}，无法确定独立文件目标"
        }
        return matches.singleOrNull()
    }

    /**
     * A runtime root that itself looks like a drive is the only drive. Otherwise, drive-like
     * children of the root, data, drives and data/drives are collected, deduplicated by canonical
     * path.
     */
    private fun listDriveDirectories(runtimeRoot: File): List<File> {
        if (
            runtimeRoot.isDirectory &&
            Regex("(?i)^(?:drive[_-]?)?[a-z]$").matches(runtimeRoot.name)
        ) {
            return listOf(runtimeRoot.canonicalFile)
        }
        return listOf(
            runtimeRoot,
            File(runtimeRoot, "data"),
            File(runtimeRoot, "drives"),
            File(runtimeRoot, "data/drives")
        )
            .filter(File::isDirectory)
            .flatMap { directory ->
                directory.listFiles().orEmpty()
                    .filter { it.isDirectory && Regex("(?i)^(?:drive[_-]?)?[a-z]$").matches(it.name) }
            }
            .map(File::getCanonicalFile)
            .distinctBy { it.path }
    }

    /**
     * Checks the same four places as listDriveDirectories but for one letter. Exactly one match is
     * required, so drives/E and data/drives/e together throw. The root itself is returned
     * uncanonicalized.
     */
    fun resolveDriveDirectory(runtimeRoot: File, drive: String): File {
        if (runtimeRoot.isDirectory && matchesDriveName(runtimeRoot, drive)) return runtimeRoot
        val matches = listOf(
            runtimeRoot,
            File(runtimeRoot, "data"),
            File(runtimeRoot, "drives"),
            File(runtimeRoot, "data/drives")
        )
            .filter { it.isDirectory }
            .flatMap { directory ->
                directory.listFiles().orEmpty()
                    .filter { it.isDirectory && matchesDriveName(it, drive) }
            }
            .distinctBy { it.canonicalPath }
        check(matches.isNotEmpty()) { "$drive: 盘目录不存在，无法部署独立 Symbian 文件：$runtimeRoot" }
        check(matches.size == 1) { "$drive$runtimeRoot" }
        return matches.single()
    }

    /**
     * Case-insensitive; unlike the pattern in listDriveDirectories, this does not accept a name
     * such as drivee with no separator.
     */
    private fun matchesDriveName(directory: File, drive: String): Boolean =
        directory.name.equals(drive, true) ||
            directory.name.equals("drive_$drive", true) ||
            directory.name.equals("drive-$drive", true)

    /**
     * Only a trimmed, case-insensitive base64 encoding is decoded, using Android's Base64.DEFAULT;
     * null or other encodings return the input unchanged, and decode failures become
     * IllegalArgumentException.
     */
    fun decodeContent(source: ByteArray, encoding: String?): ByteArray =
        if (encoding?.trim()?.equals("base64", true) != true) {
            source
        } else {
            runCatching {
                Base64.decode(source.toString(latin1Charset).replace(Regex(""), ""), Base64.DEFAULT)
            }.getOrElse { throwable ->
                throw IllegalArgumentException("N-Gage SIS 内容的 Base64 编码无效", throwable)
            }
        }

    /**
     * Takes the earliest CRLFCRLF or LFLF found from start that lies before end, e.g. "A:
     * b\n\nDATA" gives 4; returns -1 otherwise.
     */
    private fun findMimeHeaderEnd(bytes: ByteArray, start: Int, end: Int): Int =
        listOf(
            indexOfBytes(bytes, byteArrayOf('\r'.code.toByte(), '\n'.code.toByte(), '\r'.code.toByte(), '\n'.code.toByte()), start),
            indexOfBytes(bytes, byteArrayOf('\n'.code.toByte(), '\n'.code.toByte()), start)
        ).filter { it in start until end }.minOrNull() ?: -1

    // Skips the blank line ending a header block: CRLFCRLF or LFLF
    private fun skipHeaderBreak(bytes: ByteArray, position: Int): Int =
        position + if (bytes[position] == '\r'.code.toByte()) 4 else 2

    /**
     * Consumes one CRLF or one LF; any other byte, or end of data, leaves the position unchanged.
     */
    private fun skipLineBreak(bytes: ByteArray, position: Int): Int = when {
        position + 1 < bytes.size &&
            bytes[position] == '\r'.code.toByte() &&
            bytes[position + 1] == '\n'.code.toByte() -> position + 2
        position < bytes.size && bytes[position] == '\n'.code.toByte() -> position + 1
        else -> position
    }

    // Returns the end of the preceding content and the start of the boundary line
    private fun findNextBoundary(
        bytes: ByteArray,
        boundaryBytes: ByteArray,
        start: Int
    ): Pair<Int, Int>? {
        // A delimiter exactly at start yields an empty preceding content range.
        if (matchesAt(bytes, start, boundaryBytes)) return start to start
        for (position in start until bytes.size - boundaryBytes.size) {
            // A delimiter counts only after an LF and before CR, LF, "--" or end of data, so lines
            // merely beginning with the boundary text are ignored.
            if (bytes[position] != '\n'.code.toByte()) continue
            val boundaryStart = position + 1
            if (!matchesAt(bytes, boundaryStart, boundaryBytes)) continue
            val suffix = boundaryStart + boundaryBytes.size
            val validSuffix = suffix == bytes.size ||
                bytes[suffix] == '\r'.code.toByte() ||
                bytes[suffix] == '\n'.code.toByte() ||
                matchesAt(bytes, suffix, byteArrayOf('-'.code.toByte(), '-'.code.toByte()))
            if (validSuffix) {
                // Drops the CR of a CRLF: in "data\r\n--b\r\n" from 0, the LF is at 5, so this
                // returns 4 to 6.
                val contentEnd = if (position > start && bytes[position - 1] == '\r'.code.toByte()) {
                    position - 1
                } else {
                    position
                }
                return contentEnd to boundaryStart
            }
        }
        return null
    }

    /**
     * Naive forward scan; a negative start is treated as 0, and -1 means absent.
     */
    private fun indexOfBytes(bytes: ByteArray, pattern: ByteArray, start: Int): Int {
        if (pattern.isEmpty()) return start.coerceIn(0, bytes.size)
        val last = bytes.size - pattern.size
        var position = start.coerceAtLeast(0)
        while (position <= last) {
            if (matchesAt(bytes, position, pattern)) return position
            position++
        }
        return -1
    }

    /**
     * Out-of-range positions return false instead of throwing, so callers may probe near the end
     * of the array.
     */
    private fun matchesAt(bytes: ByteArray, position: Int, pattern: ByteArray): Boolean {
        if (position < 0 || position + pattern.size > bytes.size) return false
        pattern.indices.forEach { index ->
            if (bytes[position + index] != pattern[index]) return false
        }
        return true
    }

    /**
     * Fixes output order case-insensitively: Metadata, then Game, then everything else.
     */
    private fun typeRank(value: String): Int = when {
        value.equals("Metadata", true) -> 0
        value.equals("Game", true) -> 1
        else -> 2
    }
}
