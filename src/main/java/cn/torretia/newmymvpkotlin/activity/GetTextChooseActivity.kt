package cn.torretia.newmymvpkotlin.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityGetTextChooseBinding
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.PermissionsTool
import cn.torretia.newmymvpkotlin.tool.showToast
import java.io.File

class GetTextChooseActivity : BaseActivity<ActivityGetTextChooseBinding>() {

    /**
     * Stays null until a capture is started; after a cancelled capture it can name a file that was
     * never written, which is why every use checks exists().
     */
    var path: String? = null
    override fun initData() {
        initPhotoError()
        binding.ivPhotoAlbum.setOnClickListener {
            // The application context is not an activity, so starting a screen from it needs the
            // FLAG_ACTIVITY_NEW_TASK set below.
            val intent = Intent(AppClient.appContext, PhotoAlbumActivity::class.java)
                .putExtras(MyBundleData.setKeyData(1))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppClient.appContext.startActivity(intent)
        }

        binding.ivTakingOk.setOnClickListener {
            PermissionsTool(
                this,
                TFInterfaceCustom {
                    // For example, a capture started when currentTimeMillis() is 12345 writes to
                    // <DCIM>/Camera/12345.jpg, so each capture gets a new file.
                    path =
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ).path + "/Camera/" + System.currentTimeMillis() + ".jpg"
                    val uri: Uri = Uri.fromFile(File(path!!))
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Neither the request code 10 nor the result code is checked in
                    // onActivityResult; the existence of the file at path decides whether a photo
                    // is shown.
                    startActivityForResult(intent, 10)
                }
            ).getPermission(Manifest.permission.CAMERA)
        }

        binding.ivGotoText.setOnClickListener {
            // Both a missing path and a missing file fall through to the hint toast.
            if (path != null) {
                val file = File(path!!)
                if (file.exists()) {
                    val intent = Intent(AppClient.appContext, ImgGetTextActivity::class.java)
                        .putExtras(MyBundleData.setKeyData(path!!))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppClient.appContext.startActivity(intent)
                    // Returning skips the toast, which is shown only while no captured photo
                    // exists.
                    return@setOnClickListener
                }
            }
            showToast("快去拍照识别文字吧")
        }

    }

    private fun initPhotoError() {
        try {
            val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isFinish())
            return
        if (path == null)
            return

        // The file exists only if the camera actually wrote the photo; a cancelled capture leaves
        // nothing to load.
        if (File(path!!).exists()) {
            //图片展示
            GlideLoadingTool.glideLoad(binding.ivPhoto, path)
        }
    }

    /**
     * 判断手机版本 并确定是否需要动态获取存储权限
     * @return boolean true==全部权限都获取，false==安卓11及以上版本需要获取适配
     */
    private fun isAllSdPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            true
        }
    }
}
