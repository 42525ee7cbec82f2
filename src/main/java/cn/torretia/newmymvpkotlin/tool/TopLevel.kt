/*
 * Kotlin shortcuts that show toasts and start Activities from AppClient.appContext, so callers
 * need no Activity reference.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.widget.Toast

import cn.torretia.newmymvpkotlin.base.AppClient

/**
 * Toast扩展方法
 */
fun String.showToast(){
    Toast.makeText(AppClient.appContext, toString(), Toast.LENGTH_LONG).show()
}
/**
 * Log扩展方法
 */
fun String.showLog(logLocation:String="")=Unit
/**
 * 快捷事件方法
 */
/*快捷启动页面*/
inline fun <reified A> myStartActivity(): Intent = Intent(AppClient.appContext, A::class.java).apply {
    // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. The Intent
    // is returned after it has been started.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK
}.also { AppClient.appContext.startActivity(it) }
inline fun <reified A> myStartActivity(vararg datas:Any): Intent = Intent(AppClient.appContext, A::class.java).apply {
    // datas is handed whole to MyBundleData.setKeyData, and its result becomes the Intent's
    // extras.
    putExtras(MyBundleData.setKeyData(*datas))
    flags = Intent.FLAG_ACTIVITY_NEW_TASK
}.also { AppClient.appContext.startActivity(it) }
/*快捷启动页面*/
