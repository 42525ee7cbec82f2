package cn.torretia.newmymvpkotlin.tool.serverh5tool

import android.content.Intent
import android.net.Uri

class UrlList {

    /**
     * The files picked for the web page's file chooser: every clip item, else the single data
     * uri, else imageUri (the camera's photo). Null when there is none.
     */
    fun getList(intent: Intent?, imageUri: Uri?): Array<Uri>? {
        val clipData = intent?.clipData
        if (clipData != null && clipData.itemCount > 0) {
            return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        }
        intent?.data?.let { return arrayOf(it) }
        return imageUri?.let { arrayOf(it) }
    }
}
