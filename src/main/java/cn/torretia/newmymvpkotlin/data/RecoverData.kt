/*
 * Serializable file entry with path, name, size, modification time, sign type and selection and
 * edit flags.
 */
package cn.torretia.newmymvpkotlin.data

import java.io.File
import java.io.Serializable

data class RecoverData(
    val url: String, val name: String, val size: Long, val lastModified: Long,
    val signType: Int,
    var isSelected: Boolean,
    var isEdit: Boolean = false
) : Serializable {
    private var file: File? = null
    /**
     * Returns file when it is set, otherwise a new File built from url without touching the disk.
     */
    fun getFile(): File {
        return file ?: File(url)
    }
}
