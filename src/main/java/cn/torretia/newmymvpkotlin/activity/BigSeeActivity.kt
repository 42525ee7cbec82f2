/*
 * Turns the camera into a magnifier. Once camera permission is granted, a CameraUtil is built on
 * the surface view and tied to the seek bar. The bar's final position sets the zoom, and the
 * camera is released on destroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.Manifest
import android.view.View
import android.widget.SeekBar
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityBigSeeBinding
import cn.torretia.newmymvpkotlin.tool.level.CameraUtil
import cn.torretia.permissions.manager.PermissionsManager

class BigSeeActivity : BaseActivity<ActivityBigSeeBinding>() {

    /**
     * Stays null until the permission is granted, so the zoom and release calls made through ?. do
     * nothing if permission was denied.
     */
    private var cameraUtil: CameraUtil? = null
    override fun initData() {
        PermissionsManager.init().setPermissionsData(
            "相机权限：用于访问本机摄像头，用于放大镜功能使用。\n",
            ArrayList<String>().apply { add(Manifest.permission.CAMERA) }
        ).request(this) {
            if (it) {
                cameraUtil = CameraUtil(binding.surfaceView, null)
                cameraUtil?.setSeekBar(binding.seeKBar)
                cameraUtil?.setSurfaceView()
                // Hide and show again so the surface is recreated
                binding.surfaceView.visibility = View.GONE
                binding.surfaceView.visibility = View.VISIBLE
            }
        }

        binding.seeKBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            // Zoom is applied once, when the finger lifts, using the bar's progress at that moment
            // rather than every intermediate step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cameraUtil?.setZoom(binding.seeKBar.progress)
            }
        })
    }

    override fun onDestroy() {
        cameraUtil?.releaseCamera()
        super.onDestroy()
    }
}
