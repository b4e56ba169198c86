/*
 * Groups file-system helpers into one Kotlin object: recursive walks that count, size, search or
 * copy trees, file-name sanitizing, stream saving and deletion, storage size and SD card path
 * lookups, and MIME type and extension detection. Most methods stand alone and work directly on
 * java.io.File and Android storage APIs. The only shared state is useUrlExtension, which decides
 * how getFileExtension, and through it getMimeType, extracts an extension. createFileObservable
 * runs listMatchingFiles' recursive walk into an RxJava emitter and completes it once the walk
 * returns, while deleteContents reports its outcome through a CompletableDeferred.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.util.Stack
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object FileUtil{
    /**
     * Global switch read on every getFileExtension call, so changing it affects all callers at
     * once: true delegates to MimeTypeMap's URL parsing, false uses the file-name suffix with any
     * query or fragment cut off.
     */
    var useUrlExtension = true

    @JvmStatic
    fun countFiles(file: File): Int {
        // Only plain files add to the count, so directories themselves are never counted: a folder
        // holding two files and an empty subfolder gives 2.
        var count = 0
        // listFiles returns null for a non-directory or unreadable path, which counts nothing.
        file.listFiles()?.forEach { f ->
            if (f.isDirectory) count += countFiles(f)
            else count += 1
        }
        return count
    }


    fun getTotalStorageSize(path: String = Environment.getExternalStorageDirectory().absolutePath): Long {
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // Total bytes are block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000.
        return totalBlocks * blockSize
    }


    fun getAvailableStorageSize(path: String = Environment.getExternalStorageDirectory().absolutePath): Long {
        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Counts only blocks that are available to applications, so this can be smaller than the
        // free space the file system reports.
        return availableBlocks * blockSize
    }



    @JvmStatic
    fun findFile(dir: File, fileName: String): File? {
        // Depth-first search with an explicit stack instead of recursion. It returns the first
        // match popped, which depends on listing order and is not necessarily the shallowest one.
        // A directory whose name equals fileName is never returned.
        val stack = Stack<File>()
        stack.push(dir)
        while (stack.isNotEmpty()) {
            val file = stack.pop()
            if (file.isFile) {
                if (file.name == fileName) {
                    return file
                }
            } else if (file.isDirectory) {
                file.listFiles()?.let { files ->
                    for (child in files) {
                        stack.push(child)
                    }
                }
            }
        }

        return null
    }


    @JvmStatic
    fun truncateFileName(fileName: String, maxLength: Int): String {
        var fileName = fileName
        // Truncation happens before sanitizing, so escapes can lengthen the result: "a:b" with
        // maxLength 3 stays "a:b" and becomes "a%3ab".
        if (fileName.length > maxLength) {
            fileName = fileName.substring(0, maxLength)
        }
        return sanitizeFileName(fileName)
    }

    @JvmStatic
    fun sanitizeFileName(fileName: String): String {
        val builder = StringBuilder(fileName.length)
        var i = 0
        while (i < fileName.length) {
            val c = fileName[i]
            // Printable ASCII is kept unless it is one of the listed reserved characters or a dot
            // at index 0. Every other character becomes '%' plus its lowercase hex code, e.g. ':'
            // gives "%3a", '%' gives "%25", a leading '.' gives "%2e", and 'é' gives "%e9".
            if (c >= 0x20.toChar() && c < 0x7f.toChar() && c != '/' && c != '|' && c != '\\' && c != '?' && c != '*' && c != '<' && c != '"' && c != ':' && c != '>' && c != '+' && c != '[' && c != ']' && c != '\'' && !(i == 0 && c == '.') && c != '%') {
                builder.append(c)
                i++
                continue
            }
            builder.append('%')
            // pad single-digit hex values with a leading zero
            if (c < 16.toChar()) {
                builder.append('0')
            }
            // toHexString does not pad, so without the zero added above a tab would become "%9"
            // instead of "%09".
            builder.append(Integer.toHexString(c.code))
            i++
        }

        return builder.toString()
    }

    fun createFileObservable(dir: File, pattern: Pattern): Observable<File> {
        return Observable.create { emitter ->
            Coroutines.launch {
                // onComplete is called only after the recursive walk returns, so subscribers see
                // every match before completion.
                listMatchingFiles(dir, emitter, pattern)
                emitter.onComplete()
            }
        }
    }

    @Throws(InterruptedException::class)
    fun listMatchingFiles(
        dir: File, subscriber: ObservableEmitter<in File>, pattern: Pattern
    ) {
        dir.listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (i in files.indices) {
                    if (files[i].isDirectory) {
                        listMatchingFiles(files[i], subscriber, pattern)
                    } else {
                        // find() matches anywhere in the name, so the pattern "mp3" accepts
                        // "a.mp3.bak". Only names are tested, never directory paths.
                        val m = pattern.matcher(files[i].name)
                        if (m.find()) {
                            subscriber.onNext(files[i])
                            // Each emitted match blocks the walking thread for 50 ms. This is
                            // where InterruptedException can arise.
                            Thread.sleep(50)
                        }
                    }
                }
            }
        }
    }

    // Replaces every character that is not a letter or digit with a dash
    @JvmStatic
    fun replaceSpecialChars(path: String): String {
        // \w already includes underscore, so underscores survive: "a/b_c.d" becomes "a-b_c-d".
        return Regex("[^\\w\\d]").replace(path, "-")
    }

    // Checks whether a file can be created at the given path, without leaving it behind
    @JvmStatic
    fun canCreateFile(filePath: String): Boolean {
        return try {
            val file = File(filePath)
            val parentFile = file.parentFile
            // A bare name has no parent, so parentFile is null and the exists call throws. The
            // catch turns that into false. Directories made by mkdirs are kept.
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                return false
            }
            // createNewFile returns false when the file already exists, so an existing path
            // reports false and is not deleted.
            val created = file.createNewFile()
            if (created) {
                file.delete()
            }
            created
        } catch (e: Exception) {
            false
        }
    }

    fun String.toFile(): File {
        return File(this)
    }

    fun deleteFile(path: String?): Boolean {
        return try {
            // A null path makes the File constructor throw, and the catch turns that into false.
            File(path).delete()
        } catch (e: Exception) {
            false
        }
    }

    fun saveStream(inputStream: InputStream, s: String?): Boolean {
        var result = false
        try {
            val output: OutputStream = FileOutputStream(File(s))
            // The inner finally closes the output even when the copy fails. result becomes true
            // only after the whole copy and the close succeed. The input stream is closed in the
            // outer finally on every path.
            try {
                try {
                    val buffer = ByteArray(4096)
                    var n: Int
                    while (inputStream.read(buffer).also { n = it } != -1) {
                        output.write(buffer, 0, n)
                    }
                    output.flush()
                } finally {
                    output.close()
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }


    fun File.deleteContents(): Deferred<Boolean> {
        val result = CompletableDeferred<Boolean>()
        IO {
            try {
                // Only direct child files are deleted, and subdirectories are left alone. Per-file
                // delete failures are ignored, so true means the listing was walked. A null
                // listing throws here and completes the result with false.
                this@deleteContents.listFiles().filter { it.isFile }.forEach {
                    it.delete()
                }
                result.complete(true)
            } catch (excep: Throwable) {
                result.complete(false)
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun copyFileOrDirectory(sourceLocation: File, targetLocation: File) {
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                if (!targetLocation.mkdirs()) throw IOException("Cannot create dir " + targetLocation.absolutePath)
            }
            // Recurses per child with matching names, so the target tree mirrors the source
            // layout. A directory is created before anything is copied into it.
            val children = sourceLocation.list()
            for (i in children.indices) {
                copyFileOrDirectory(File(sourceLocation, children[i]), File(targetLocation, children[i]))
            }
        } else {
            val parent = targetLocation.parentFile
            // Missing parent directories are created so that a single file can be copied into a
            // new location.
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) throw IOException("Cannot create dir " + parent.absolutePath)
            }
            val `in` = FileInputStream(sourceLocation)
            val out = FileOutputStream(targetLocation)
            // Copy the bits from input stream to output stream
            val buf = ByteArray(1024)
            var len: Int
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            `in`.close()
            out.close()
        }
    }

    fun getSecondaryStoragePath(context: Context): String? {
        try {
            val externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null)
            if (externalFilesDirs.size > 1) {
                // Index 1 is taken as the secondary volume. Only the first two path segments are
                // kept, e.g. "/storage/ABCD-EF01/Android/data/x" splits into "", "storage",
                // "ABCD-EF01", … and gives "/storage/ABCD-EF01".
                val secondaryStoragePath = externalFilesDirs[1].absolutePath
                val splitad = secondaryStoragePath.split("/")
                return "/" + splitad[1] + "/" + splitad[2]
            }
        } catch (_: Throwable) {

        }
        return null
    }

    /**
     * Tries to detect the SD card path when using emulated storage
     *
     * @return null if a proper SD card doesn't seem to exist, the path to the SD card otherwise.
     */
    fun findSdCardPath(): String? {
        try {
            var SD_CARD_PATH = "/"
            val EXTERNAL_PATH = Environment.getExternalStorageDirectory().absolutePath
            var firstPathPart = EXTERNAL_PATH.split("/").toTypedArray()

            // Keeps only the first non-blank segment of the external path, e.g.
            // "/storage/emulated/0" yields "/storage", whose children are then scanned.
            for (pathPart in firstPathPart) {
                if (pathPart.trim { it <= ' ' }.isNotEmpty()) {
                    SD_CARD_PATH += pathPart
                    break
                }
            }

            val sdCard = File(SD_CARD_PATH)
            if (sdCard.exists()) {
                val children = sdCard.listFiles()
                for (child in children) {
                    val currentPath = child.absolutePath
                    if (currentPath != EXTERNAL_PATH) {
                        // The first child whose lowercased path contains "sdcard" wins, before the
                        // removable-storage check is tried.
                        if (currentPath.lowercase().contains("sdcard")) {
                            SD_CARD_PATH = currentPath
                            return SD_CARD_PATH
                        }

                        try {
                            // isExternalStorageRemovable throws for paths that are not storage
                            // volumes. Catching per child lets the scan go on to the next entry.
                            if (Environment.isExternalStorageRemovable(child)) {
                                SD_CARD_PATH = currentPath
                                return SD_CARD_PATH
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }

            return null
        } catch (e: Exception) {
            return null
        }

    }

    fun getPathFromUri(contentUri: Uri): String? {
        if ("com.android.externalstorage.documents" == contentUri.authority) {
            val wholeID = DocumentsContract.getDocumentId(contentUri)
            val id =
                wholeID.split(":").toTypedArray()
            val type = id[0]
            if ("primary".equals(type, ignoreCase = true)) {
                if (id.size > 1) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + id[1] + "/"
                }
                return Environment.getExternalStorageDirectory().toString() + "/"
            } else {
                // Other volumes keep their id as a directory, e.g. "ABCD-EF01:Music" gives
                // "storage/ABCD-EF01/Music", with no leading slash.
                return "storage/" + wholeID.replace(":", "/")
            }
        }
        return null
    }

    fun getMimeType(url: String?): String? {
        var mimeType: String? = null
        try {
            val extension: String? = url?.getFileExtension()
            if (extension != null) {

                // Any extension starting with "m3u", such as "m3u8", is answered before the
                // MimeTypeMap lookup.
                if (extension.startsWith("m3u")) return "application/x-mpegURL"
                mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension)
            }
            if (extension == "mpd") return "application/dash+xml"
            // Falls back to URLConnection's name-based guess when the map gives nothing or an
            // empty string.
            if (mimeType == null || mimeType == "") mimeType = URLConnection.guessContentTypeFromName(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mimeType
    }

    fun String.getFileExtension(
    ): String {
        // With the switch on, the result is whatever MimeTypeMap parses from the string as a URL,
        // and the suffix logic below is skipped.
        if (useUrlExtension) return MimeTypeMap.getFileExtensionFromUrl(this)
        var extension = File(this).extension
        var index: Int


        // File.extension takes text after the last dot, so "video.mp4?token=1" gives
        // "mp4?token=1", cut here to "mp4". A '#' is cut only when there is no '?', e.g.
        // "clip.webm#t=5" gives "webm".
        if (extension.indexOf("?").also { index = it } >= 0) {
            extension = extension.substring(0, index)
        } else if (extension.indexOf("#").also { index = it } >= 0) {
            extension = extension.substring(0, index)
        }

        return extension
    }


    /** getFileExtension in the call form most callers use. */
    @JvmName("fileExtensionOf")
    fun getFileExtension(path: String): String = path.getFileExtension()

    /** toFile in the call form most callers use. */
    @JvmName("fileOf")
    fun toFile(path: String): File = path.toFile()

    fun String.removeEmulatedPrefix(): String {
        // Every occurrence is removed, not just a leading one, e.g. "/storage/emulated/0/DCIM"
        // becomes "/DCIM".
        return this.replace("/storage/emulated/0", "")
    }

    fun getDirectorySize(dir: File): Long {
        var size: Long = 0
        if (dir.exists()) {
            // null for a plain file or a directory that cannot be read: nothing to add
            val files = dir.listFiles() ?: return size
            for (i in files.indices) {
                // Sums file lengths recursively. Directory entries add only their contents, and a
                // missing path gives 0.
                size += if (files[i].isDirectory) getDirectorySize(files[i])
                else files[i].length()
            }
        }
        return size
    }


}
