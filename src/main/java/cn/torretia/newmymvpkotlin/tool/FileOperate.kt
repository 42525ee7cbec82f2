/*
 * Stateless file helpers: recursive delete, readable size text, byte copy, media-scanner requests
 * and renaming within the same folder. Each overload that takes a path or a File forwards to its
 * sibling, so both forms behave the same. Failures are reported only through Boolean results or
 * printed stack traces; the delete methods return nothing.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat

class FileOperate {

    // 删除某个路径文件或文件夹
    fun fileDelete(filePath: String) {
        fileDelete(File(filePath))
    }

    // 删除文件
    fun fileDelete(file: File) {
        // A missing path is silently ignored.
        if (!file.exists()) {
            return
        }
        if (file.isFile) {
            file.delete()
        } else {
            // listFiles returns null when the folder cannot be read. That case is treated like an
            // empty folder.
            val files = file.listFiles()
            if(files.isNullOrEmpty()){
                //空文件夹直接删除
                file.delete()
            }else{
                // Files are deleted here and subfolders recurse; then the emptied folder itself.
                for (child in files) {
                    if (child.isFile) {
                        child.delete()
                    } else {
                        fileDelete(child)
                    }
                }
                // Delete results are not checked. If a child stays behind, this delete fails
                // without any signal.
                file.delete()
            }
        }
    }

    // 将原始的文件大小转换为自适应大小文件（以KB、MB为单位）
    fun getFileSize(size: Long): String {
        val fileSizeString: String
        val df = DecimalFormat("###.##")
        // 1048576 is 1024 × 1024. For example, 512000 bytes gives about 0.49, which is below 1, so
        // the result is "500KB". 3145728 bytes gives "3M".
        val sizeMb = (size.toFloat() / 1048576f).toDouble()
        // The "###.##" pattern keeps at most two decimals and drops trailing zeros, so 1536 bytes
        // becomes "1.5KB".
        fileSizeString = if (sizeMb < 1.0) {
            df.format((size.toFloat() / 1024f).toDouble()) + "KB"
        } else {
            df.format(sizeMb) + "M"
        }
        return fileSizeString
    }

    //文件拷贝
    fun fileCopy(oldPath: String, newPath: String): Boolean {
        try {
            //目标路径为空或原文件不存在
            val oldfile = File(oldPath)
            // An empty target or a missing source returns false before any stream is opened.
            if (newPath.isEmpty() || !oldfile.exists()) {
                return false
            }
            // Copies in 1 KB chunks; an existing target file is overwritten. Both streams are
            // closed on every path.
            FileInputStream(oldPath).use { fileInputStream ->
                FileOutputStream(newPath).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    var byteRead: Int
                    // read returns -1 at the end of the input. Only byteRead bytes are written,
                    // because the last chunk may be partly full.
                    while (fileInputStream.read(buffer).also { byteRead = it } != -1) {
                        fileOutputStream.write(buffer, 0, byteRead)
                    }
                    fileOutputStream.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception gives false. A partly written target file may already exist by then.
            return false
        }
        return true
    }

    fun fileCopy(oldFile: File, newFile: File): Boolean {
        return fileCopy(oldFile.path, newFile.path)
    }

    //让相册刷新生效
    fun refreshDCIM(mContext: Context, file: File) {
        if (!file.exists()) {
            return
        }
        val intent: Intent
        if (file.isDirectory) {
            // A directory triggers a rescan of all external storage. Apps may not send the media
            // mounted broadcast, so the scan-file request is sent for the storage root.
            intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(Environment.getExternalStorageDirectory())
        } else {
            intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // A single file is scanned through its own file URI.
            intent.data = Uri.fromFile(file)
        }
        mContext.sendBroadcast(intent)
    }

    fun refreshDCIM(mContext: Context, filePath: String) {
        refreshDCIM(mContext, File(filePath))
    }

    // 改变文件名
    fun fileNameChange(filePath: String, reName: String): Boolean {
        val fileChange = File(filePath)
        return if (fileChange.exists()) {
            // This keeps everything up to and including the last "/", so the new name lands in the
            // same folder. For example, "/sdcard/a.txt" with "b.txt" becomes "/sdcard/b.txt". A
            // path with no "/" keeps nothing, so the new name is used as a bare relative path.
            val oldPath = filePath.substring(0, filePath.lastIndexOf("/") + 1)
            val rename = oldPath + reName
            fileChange.renameTo(File(rename))
        } else false
    }

    // 改变文件名
    fun fileNameChange(fileChange: File, reName: String): Boolean {
        return if (fileChange.exists()) {
            val path = fileChange.path
            // This uses the same prefix rule as the String overload, applied to File.path.
            val oldPath = path.substring(0, path.lastIndexOf("/") + 1)
            val rename = oldPath + reName
            fileChange.renameTo(File(rename))
        } else false
    }

}
