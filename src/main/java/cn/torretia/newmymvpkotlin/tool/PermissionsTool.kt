/*
 * Requests runtime permissions through RxPermissions for one Activity and reports the outcome
 * through the TFInterface passed in. It calls tfChoose(true) only when every requested permission
 * is granted. Storage requests pick their permission set by API level: media read permissions from
 * Android 13 on, and external storage read and write below it. getNewSdPermissions and
 * getSdPermissionsCAMERA first check all-files access on Android 11 and later. When that access is
 * missing they show ToastDialog, and a true result opens the system all-files-access screen
 * instead of requesting anything. Only getPermission reacts to a runtime denial, by showing the
 * settings guide dialog.
 */
package cn.torretia.newmymvpkotlin.tool

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import cn.torretia.newmymvpkotlin.dialog.ToastDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

import com.tbruyelle.rxpermissions2.RxPermissions

class PermissionsTool(private val activity: Activity, private val tfInterface: TFInterface) {

    /**
     * 获取手机存储权限
     * 安卓11版本以上时使用此方法 android.Manifest.permission.WRITE_EXTERNAL_STORAGE
     * android.Manifest.permission.READ_EXTERNAL_STORAGE
     */
    fun getNewSdPermissions(){
        // Below Android 11 isAllSdPermissions returns true, so older devices go straight to the
        // runtime request.
        if (isAllSdPermissions()){
            getSdPermissions()
        }else{
            ToastDialog(activity).setMyCall(TFInterfaceCustom { result ->
                if (result){
                    // The package: URI opens this app's own entry in the all-files-access screen.
                    // Nothing is requested here, so tfInterface gets no callback and the request
                    // has to be started again after the user returns.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(intent)
                }
            }).show()
        }
    }

    private fun isAllSdPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {    //判读版本是否在R以上
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }

    /**
     * 获取手机存储权限
     * 安卓13版本以下时使用此方法 android.Manifest.permission.WRITE_EXTERNAL_STORAGE
     * android.Manifest.permission.READ_EXTERNAL_STORAGE
     * 安卓13版本及以上时使用此方法 android.Manifest.permission.READ_MEDIA_IMAGES
     * android.Manifest.permission.READ_MEDIA_VIDEO
     * android.Manifest.permission.READ_MEDIA_AUDIO
     */
    fun getSdPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RxPermissions emits one Boolean that is true only if all three media permissions are
            // granted. On a denial nothing is reported to tfInterface.
            RxPermissions(activity).request(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO
            ).subscribe { result ->
                if (result) {
                    tfInterface.tfChoose(true)  //申请成功才回调
                }
            }
        }else{
            RxPermissions(activity).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { result ->
                if (result){
                    tfInterface.tfChoose(true)  //申请成功才回调
                }
            }
        }
    }

    fun getSdPermissionsCAMERA(){
        if (isAllSdPermissions()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // CAMERA is bundled with the storage set, so a denial of any one of them, camera
                // included, leaves tfInterface without a callback.
                RxPermissions(activity).request(android.Manifest.permission.CAMERA,android.Manifest.permission.READ_MEDIA_IMAGES,android.Manifest.permission.READ_MEDIA_VIDEO,android.Manifest.permission.READ_MEDIA_AUDIO).subscribe { result ->
                    if (result){
                        tfInterface.tfChoose(true)  //申请成功才回调
                    }
                }
            }else{
                RxPermissions(activity).request(android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { result ->
                    if (result){
                        tfInterface.tfChoose(true)  //申请成功才回调
                    }
                }
            }
        } else {
            ToastDialog(activity).setMyCall(TFInterfaceCustom {
                if (it){
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(intent)
                }
                // Unlike getNewSdPermissions, this branch reports false whatever the dialog
                // result, even after the settings screen has been opened.
                tfInterface.tfChoose(false)
            }).show()
        }
    }

    /**
     * 获取任意权限
     */
    fun getPermission(vararg permissions: String){
        // The spread operator forwards the vararg unchanged. If several permissions are requested
        // and any one is denied, the result is false and guide() is shown.
        RxPermissions(activity).request(*permissions).subscribe { result ->
            if (result){
                tfInterface.tfChoose(true)  //申请成功才回调
            }else{
                guide()
            }
        }
    }

    private fun guide() {
        val dialog = AlertDialog.Builder(activity)
                .setMessage("需要开启权限才能使用此功能,设置权限之后需要重启当前界面即可使用哦！")
                .setPositiveButton("设置") { dialog1, _ ->
                    val intent = Intent()
                    // This action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                    // Together with the package:<name> URI built below, it opens this app's
                    // details page, where permissions can be granted by hand.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                    dialog1.dismiss()
                }.setNegativeButton("取消") { dialog1, _ -> dialog1.dismiss() }
                .create()
        // Both flags make back presses and outside taps do nothing, so the dialog closes only
        // through one of its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
