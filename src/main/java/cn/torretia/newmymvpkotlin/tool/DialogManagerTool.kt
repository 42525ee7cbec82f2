/*
 * Keeps at most one app-wide loading dialog: opening one first dismisses and forgets the previous
 * one. openDialog shows any other dialog only when it is not already showing.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

object DialogManagerTool {
    // One loading dialog at a time
    private var loadingDialog: Dialog? = null

    fun openLoadingDialog(context: Context, text: String) {
        dismissLoadingDialog()
        loadingDialog = AlertDialog.Builder(context).setMessage(text).create().also { it.show() }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun openDialog(dialog: Dialog) {
        if (!dialog.isShowing) dialog.show()
    }
}
