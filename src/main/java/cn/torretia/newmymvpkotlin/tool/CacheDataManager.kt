/*
 * Reports and clears the app's internal cache directory and, only while external storage is
 * mounted, its external cache directory. getTotalCacheSize sums both trees through the recursive
 * getFolderSize and formats the total with getFormatSize. clearAllCache walks the same two roots
 * through deleteContent. A null context gives "0" or does nothing.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存大小与清理：内部缓存目录和外部缓存目录
 */
object CacheDataManager {

    /**
     * "0" when both cache dirs are empty, else the size such as "1.20MB".
     */
    fun getTotalCacheSize(context: Context?): String {
        if (context == null) return "0"
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size)
    }

    fun clearAllCache(context: Context?) {
        if (context == null) return
        deleteContent(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContent(context.externalCacheDir)
        }
    }

    // Empties the folder but keeps it.
    private fun deleteContent(dir: File?) {
        dir?.listFiles()?.forEach {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            if (it.isDirectory) deleteContent(it)
            it.delete()
        }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        // A directory whose listing fails, where listFiles returns null, counts as 0 bytes.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    private fun getFormatSize(size: Long): String {
        if (size <= 0) return "0"
        if (size < 1024) return "${size}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        // Example: 1,258,291 bytes gives 1228.8 KB, and one loop pass gives 1.2 MB, printed as
        // "1.20MB". The bound on i stops the loop at TB however large the size.
        var value = size / 1024.0
        var i = 0
        while (value >= 1024 && i < units.size - 1) {
            value /= 1024
            i++
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i]
    }
}
