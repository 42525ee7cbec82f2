package cn.torretia.newmymvpkotlin.tool

import android.os.Environment
import android.os.StatFs

/**
 * 检查外部存储剩余空间
 */
class CheckFreeSpace {
    private val lowSpace = 100L * 1024 * 1024

    /**
     * true when less than 100MB is free on external storage.
     */
    fun checkFreeSpace(): Boolean {
        return try {
            StatFs(Environment.getExternalStorageDirectory().path).availableBytes < lowSpace
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
