/*
 * Shows a camera preview on a SurfaceView and feeds orientation readings to guaHuaView. Both are
 * set up only inside the camera-permission callback: CameraUtil starts the surface, and
 * MyOrientationEventListener passes each reading to setOrientation. onDestroy releases both. If
 * the permission is never granted, they stay null and the null-safe calls make cleanup do nothing.
 */
package cn.torretia.newmymvpkotlin.activity

import android.Manifest
import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityLevelBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.PermissionsTool
import cn.torretia.newmymvpkotlin.tool.level.CameraUtil
import cn.torretia.newmymvpkotlin.tool.level.MyOrientationEventListener

class LevelActivity : BaseActivity<ActivityLevelBinding>() {
    /**
     * Null until the permission callback runs.
     */
    private var cameraUtil: CameraUtil? = null
    private var myOrientationEventListener: MyOrientationEventListener? = null
    override fun initData() {
        PermissionsTool(
            this,
            TFInterfaceCustom {
                cameraUtil = CameraUtil(binding.surfaceView, null)
                cameraUtil?.setSurfaceView()

                //方向传感器 代码
                myOrientationEventListener = MyOrientationEventListener(
                    this,
                    DataCallCustom {
                        // Called once for each orientation value the listener reports.
                        binding.guaHuaView.setOrientation(it)
                    })
                myOrientationEventListener?.enable()
                binding.surfaceView.setVisibility(View.GONE)
                binding.surfaceView.setVisibility(View.VISIBLE)
            }
        ).getPermission(Manifest.permission.CAMERA)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera is released when the screen is destroyed, so the device camera is not held
        // once the screen is gone.
        cameraUtil?.releaseCamera()
        myOrientationEventListener?.onDestroy()
    }
}
