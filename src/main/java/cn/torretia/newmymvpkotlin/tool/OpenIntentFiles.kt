package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.webkit.MimeTypeMap
import cn.torretia.newmymvpkotlin.data.RecoverData
import java.io.File

class OpenIntentFiles {

    /**
     * An ACTION_VIEW intent for the file, typed by its extension (any type when unknown).
     */
    fun getIntentFile(data: RecoverData): Intent {
        val file = File(data.url)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        // A file:// uri is handed to another app, so the VM policy must not forbid it (as in
        // GetTextChooseActivity).
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        return Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mimeType)
    }
}
