/*
 * Calls the file-recovery helpers directly on files written under the app cache. It covers the
 * type checks, the scan that reports matches through a callback, and the export dialog that copies
 * selected items. Each test file is a hex header padded with filler bytes, so every case sets the
 * content and size that decide a match. The scan tests read the list the callback fills and treat
 * a null entry as the end of one run.
 */
package cn.torretia.newmymvpkotlin

import android.os.Environment
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.dialog.RecoverDialog
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.tool.recover.FileTypeTool
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The rules under job 3: file types, the scan's per-type filter and end signal, export names. */
class FileRulesTest : AppTest() {
    private val dir by lazy { File(app.cacheDir, "scan").apply { mkdirs() } }

    /**
     * Turns each pair of hex digits into one byte, then pads with 'x' up to size: "FFD8FFE0" gives
     * 4 bytes plus 1996 fillers. size must be at least the header length, or the padding array
     * size is negative and this throws.
     */
    private fun file(path: String, head: String, size: Int = 2000): File {
        val bytes = head.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return File(dir, path).apply { parentFile!!.mkdirs(); writeBytes(bytes + ByteArray(size - bytes.size) { 'x'.code.toByte() }) }
    }

    @Test
    fun fileTypeSignaturesAndExtensions() {
        val t = FileTypeTool()
        // Images by their first bytes, whatever the name: JPEG, PNG, GIF, TIFF, BMP.
        for (head in listOf("FFD8FFE0", "89504E47", "474946383961", "49492A00", "424D3600")) {
            assertTrue(head, t.isImage(file("img.bin", head)))
        }
        // A .jpg name with other leading bytes is rejected, as is a file that does not exist, so
        // images are judged by content.
        assertFalse(t.isImage(file("fake.jpg", "41424344")))
        assertFalse(t.isImage(File(dir, "missing.jpg")))
        // Audio by the MP3 frame header or the mp3/m4a extension.
        assertTrue(t.isMp3(file("song.bin", "FFFB5000")))
        assertTrue(t.isMp3(file("a.mp3", "00")) && t.isMp3(file("a.m4a", "00")))
        assertFalse(t.isMp3(file("a.wav", "00")))
        // AVI in upper case still matches, so this extension check ignores case.
        for (ext in listOf("mp4", "3gp", "AVI")) assertTrue(ext, t.isMp4(File("/v/clip.$ext")))
        assertFalse(t.isMp4(File("/v/clip.mkv")))
        for (ext in listOf("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx")) assertTrue(ext, t.isFile(File("/d/r.$ext")))
        assertFalse(t.isFile(File("/d/r.txt")))
        for (ext in listOf("zip", "rar", "jar")) assertTrue(ext, t.isZip(File("/z/a.$ext")))
        // A file named zip with no dot is not an archive: only the extension counts.
        assertFalse(t.isZip(File("/z/a.7z")) || t.isZip(File("/z/zip")))
    }

    @Test
    fun scanKeepsOneTypeAndEndsWithNull() {
        file("DCIM/a/photo.bin", "FFD8FF")
        file("Movies/clip.mp4", "00")
        file("Music/song.mp3", "00")
        file("Docs/deep/r.docx", "00")
        file("pack.rar", "00")
        // At 1023 bytes this is one short of 1 KB, so the scan leaves it out; notes.txt matches no
        // type.
        file("Docs/small.pdf", "00", size = 1023)
        file("notes.txt", "00")
        val found = mutableListOf<RecoverData?>()
        val tool = RecoverTool(DataCallCustom { found.add(it) })
        val expected = listOf("photo.bin", "clip.mp4", "song.mp3", "r.docx", "pack.rar")
        for (sign in 0..4) {
            found.clear()
            // The top-level entries are mostly folders, and r.docx two levels down is still found,
            // so the scan walks into them.
            tool.startRecover(dir.listFiles()!!.toList(), sign)
            waitFor { null in found }
            assertEquals(null, found.last())
            // sign indexes expected in the order image, video, music, document, archive, and each
            // run must report only that one file before the null.
            assertEquals(listOf(expected[sign]), found.dropLast(1).map { it!!.name })
            val data = found.first()!!
            assertEquals(sign, data.signType)
            assertEquals(2000L, data.size)
            assertTrue(File(data.url).exists() && !data.isSelected)
        }
        // A scan whose tasks throw (no such type) still ends, and the next one runs
        found.clear()
        tool.startRecover(dir.listFiles()!!.toList(), 5)
        waitFor { null in found }
        found.clear()
        tool.startRecover(dir.listFiles()!!.toList(), 0)
        waitFor { null in found }
        assertEquals(listOf("photo.bin"), found.dropLast(1).map { it!!.name })
    }

    @Test
    fun exportedCopiesKeepTheExtensionOrGetTheTypesDefault() {
        val root = Environment.getExternalStorageDirectory()
        val defaults = listOf("png", "mp4", "mp3", "unknown", "zip")
        val signs = listOf("imageSign", "videoSign", "musicSign", "fileSign", "zipSign")
        for (position in 0..4) {
            // The third item cannot be read (a folder), so it is not copied nor counted as done.
            val items = listOf(file("raw$position", "00"), file("kept.2024.$position.ext$position", "00"), dir, file("left.pdf", "00"))
                .mapIndexed { i, f -> RecoverData(f.path, f.name, f.length(), 0, position, isSelected = i < 3) }
            val dialog = RecoverDialog(app)
            assertTrue(dialog.setData(items, position))
            dialog.show()
            waitFor { dialog.binding.tvNumber.text == "好的" }
            assertEquals(3 to 2, dialog.binding.pbNumber.max to dialog.binding.pbNumber.progress)
            val names = File(root, "filesos/${signs[position]}").list()!!.sorted()
            assertEquals(2, names.size)
            // raw0 has no extension and gets the type's default, png for position 0, while the
            // other copy keeps only its last extension behind a numeric name.
            assertTrue(names.toString(), names.any { it.matches(Regex("\\d+\\.${defaults[position]}")) })
            assertTrue(names.toString(), names.any { it.matches(Regex("\\d+\\.ext$position")) })
        }
        assertFalse(RecoverDialog(app).setData(listOf(RecoverData("/x", "x", 1, 0, 0, isSelected = false)), 0))
    }
}
