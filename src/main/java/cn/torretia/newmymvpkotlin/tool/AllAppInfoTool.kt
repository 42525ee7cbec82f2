/*
 * Lists installed non-system apps on a background thread and hands each one, as an AppInfo, to the
 * DataCall on the main thread, one message per app. stop clears the callback, so messages still
 * queued are dropped. checkAppInstalled is a separate, synchronous lookup.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message

import cn.torretia.newmymvpkotlin.data.AppInfo
import cn.torretia.newmymvpkotlin.myinterface.DataCall

class AllAppInfoTool(private var dataCall: DataCall<AppInfo>?) {
    /**
     * The handler runs on the main looper, so postData is called on the UI thread. The nullable
     * callback lets stop silence late messages.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        dataCall?.postData(msg.obj as AppInfo)
        false
    })

    fun getAllAppInfo(context: Context) {
        // stop does not end this thread. It goes on listing apps, but their messages reach a null
        // callback.
        Thread {
            val pm = context.packageManager
            val packages = pm.getInstalledPackages(0)
            for (packageInfo in packages) {
                val label = pm.getApplicationLabel(packageInfo.applicationInfo!!).toString()
                val app_package_name = packageInfo.applicationInfo!!.packageName
                val app_icon = packageInfo.applicationInfo!!.loadIcon(pm)
                // Every entry gets id 0.
                val appInfo = AppInfo(0,label,app_package_name,app_icon)
                // 去掉系统应用和自己应用
                if (
                    packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
                    || appInfo.package_name == "com.cmrtech.filesos"
                ) continue
                // This point is reached only for entries that passed the filter above, which skips
                // apps flagged FLAG_SYSTEM and one fixed package name.
                val message = Message()
                message.obj = appInfo
                mHandler.sendMessage(message)
            }
        }.start()
    }

    //判断某个应用是否已经安装
    fun checkAppInstalled(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A package that is not found leaves packageInfo null, so the result is false.
        return packageInfo != null
    }

    fun stop() {
        dataCall = null
    }
}
