/*
 * Classifies a file as an image, audio, video, document or archive. Image detection reads the
 * first three bytes through getFileHeader, which hex-encodes them with bytesToHexString, and
 * compares that text with known headers. Audio detection checks the header first and then the
 * extension. Video, document and archive checks look only at the text after the last dot of the
 * path. The class holds no state, so one instance can be shared between threads.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import java.io.File
import java.io.FileInputStream
import java.util.Locale

class FileTypeTool {
    //图片
    fun isImage(file: File): Boolean {
        val filePath = file.path
        var flag = false
        // The header arrives as uppercase hex text, two characters per byte, so three bytes give
        // six characters.
        val b = getFileHeader(filePath) //获取文件头信息
        if (b == "FFD8FF" )
            flag = true   //jpg
        else if (b == "89504E")
            flag = true   //png
        else if (b == "474946")
            flag = true   //gif
        else if (b == "49492A")
            flag = true   //tiff
        else if (b.startsWith("424D"))
            flag = true   //bmp

        return flag
    }

    //音乐
    fun isMp3(file: File): Boolean {
        //获取文件存储的路径
        val path = file.path
        //获取文件后缀名
        val type = path.substring(path.lastIndexOf(".") + 1)
        // The header match is tried first; the extension checks below decide only when it fails.
        val fileHead = getFileHeader(path)
        var flag = false
        if (fileHead == "FFFB50")
            flag = true   //Mp3
        else if (type == "mp3")
            flag = true
        else if (type == "m4a")
            flag = true

        return flag
    }

    //视频
    fun isMp4(file: File): Boolean {
        //获取文件存储的路径
        val path = file.path
        //获取文件后缀名
        val type = path.substring(path.lastIndexOf(".") + 1)
        var flag = false
        // type is the text after the last dot, e.g. "/sdcard/a.mp4" gives "mp4"; with no dot,
        // lastIndexOf is -1, so the whole path is used. Matching is exact string equality.
        if (type == "mp4")
            flag = true
        else if (type == "3gp")
            flag = true
        else if (type == "AVI")
            flag = true
        return flag
    }

    //文件
    fun isFile(file: File): Boolean {
        //获取文件存储的路径
        val path = file.path
        //获取文件后缀名
        val type = path.substring(path.lastIndexOf(".") + 1)
        var flag = false
        if (type == "pdf")
            flag = true
        else if (type == "doc")
            flag = true
        else if (type == "docx")
            flag = true
        else if (type == "ppt")
            flag = true
        else if (type == "pptx")
            flag = true
        else if (type == "xls")
            flag = true
        else if (type == "xlsx")
            flag = true

        return flag
    }

    /**
     * 是否是压缩包
     */
    fun isZip(file: File): Boolean {
        //获取文件存储的路径
        val path = file.path
        //获取文件后缀名
        val type = path.substring(path.lastIndexOf(".") + 1)
        var flag = false
        if (type == "zip")
            flag=true
        else if(type=="rar")
            flag=true
        else if(type=="jar")
            flag=true
        return flag
    }


    /**
     * Reads up to three bytes from the start of the file. Any exception, such as a missing file,
     * is printed and the initial value is returned, so none of the header comparisons match.
     */
    private fun getFileHeader(filePath: String): String {
        var value = ""
        try {
            val ins = FileInputStream(filePath)
            val b = ByteArray(3)
            ins.read(b, 0, b.size)
            value = bytesToHexString(b)
            ins.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    private fun bytesToHexString(src: ByteArray): String {
        val builder = StringBuilder()
        try {
            for (b in src) {
                // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 becomes 255
                // and prints as "FF".
                val s = Integer.toHexString(b.toInt() and 0xFF).toUpperCase(Locale.getDefault())
                // Values below 16 give a single digit, such as 10 as "A", so a leading 0 is added
                // to make "0A".
                if (s.length < 2) {
                    builder.append(0)
                }
                builder.append(s)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder.toString()
    }
}
