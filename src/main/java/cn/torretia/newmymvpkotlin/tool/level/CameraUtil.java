/*
 * Drives the legacy android.hardware.Camera behind a SurfaceView: preview, front/back switching,
 * zoom, and saving pictures as JPEG files under DCIM/Camera. setSurfaceView registers surface
 * callbacks. These open camera id isFRONT and configure it through setCamera on creation, set JPEG
 * format and start the preview on change, and release the camera on destruction. getTakePictureImg
 * captures a picture, and saveCameraImg restarts the preview and writes the bytes on a worker
 * thread. A Handler on the creating thread then media-scans the file and posts its path to the
 * DataCall, or shows a failure toast. setSeekBar lets setCamera sync a SeekBar's max and progress
 * with the camera zoom.
 */
package cn.torretia.newmymvpkotlin.tool.level;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.myinterface.DataCall;
import cn.torretia.newmymvpkotlin.tool.FileOperate;
import cn.torretia.newmymvpkotlin.tool.TopLevelKt;

import java.io.File;
import java.io.FileOutputStream;

public class CameraUtil {
    private final SurfaceView surfaceView;
    /**
     * Used as the camera id in surfaceCreated. It is the facing shown (1 for front, 0 for back);
     * setIsFRONT opens the other facing and records it.
     */
    private int isFRONT = 0;

    private Camera camera;

    private final DataCall<String> dataCall;

    public CameraUtil(SurfaceView surfaceView, DataCall<String> dataCall) {
        this.dataCall = dataCall;
        this.surfaceView = surfaceView;
    }

    private SurfaceHolder myHolder;
    /**
     * Holds the parameters of the first camera configured; once set, setCamera skips full
     * configuration for every later camera.
     */
    private Camera.Parameters param;
    // 获取一个Handler对象
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 0 means the file was written: it is media-scanned and its path is posted to a
            // callback, if any. Any other message shows the failure toast.
            if (msg.what == 0) {
                // pathImg is written by the save thread before it sends message 0.
                new FileOperate().refreshDCIM(AppClient.appContext, new File(pathImg));
                if (dataCall != null) dataCall.postData(pathImg);
            } else {
                TopLevelKt.showToast("保存数据失败！");
            }
            return false;
        }
    });
    private SeekBar seekBar = null;

    public int getZoom() {
        int currentZoom = 0;
        try {
            if (camera != null) {
                // Returns 0 when no camera is open or reading the parameters fails.
                currentZoom = camera.getParameters().getZoom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentZoom;
    }

    public int getMaxZoom() {
        int maxZoom = 0;
        try {
            if (camera != null) {
                maxZoom = camera.getParameters().getMaxZoom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxZoom;
    }

    public void setZoom(int Zoom) {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                // Any failure, for example from setParameters, is printed and shown in a toast
                // with the exception message.
                parameters.setZoom(Zoom);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
            TopLevelKt.showToast(e.getMessage() + "---");
        }
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setSurfaceView() {
        // An open camera is released before the callbacks are registered; surfaceCreated reopens
        // one.
        releaseCamera();
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    releaseCamera();
                    // isFRONT is passed directly as the camera id.
                    camera = Camera.open(isFRONT);
                    myHolder = holder;
                    setCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Nothing to set up when surfaceCreated could not open the camera.
                if (camera == null) return;
                Camera.Parameters parameters = camera.getParameters();
                parameters.getFocusMode();
                parameters.setPictureFormat(ImageFormat.JPEG);
                camera.setParameters(parameters);
                camera.startPreview();

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        });
    }

    public void getTakePictureImg() {
        if (camera != null) {
            // Only the JPEG callback is given, and it goes to saveCameraImg; the shutter and raw
            // callbacks are null.
            camera.takePicture(null, null, this::saveCameraImg);
        }
    }

    /**
     * 定义变量，以存储图片路径
     */
    private String pathImg;

    /**
     * 在后台线程把拍照数据写入 DCIM/Camera 目录，结果通过 handler 通知
     */
    private void saveCameraImg(byte[] data, Camera camera) {
        // Taking a picture stops the preview; it is restarted so the next picture can be taken.
        camera.startPreview();
        // Writing happens off the camera callback thread, and the result reaches the Handler as
        // message 0 for success or -1 for any failure.
        new Thread(() -> {
            try {
                // The file name is the current time in milliseconds. The JPEG bytes are written
                // unchanged from the camera callback.
                pathImg = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                        + "/Camera/" + System.currentTimeMillis() + ".jpg";
                try (FileOutputStream fosImg = new FileOutputStream(pathImg)) {
                    //保存图片到sd卡中
                    fosImg.write(data);
                }
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(-1);
            }
        }).start();
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            // The preview callback is cleared before release so no frames are delivered to a
            // released camera.
            camera.setPreviewCallback(null);
            camera.release();
            // Set to null so the zoom, capture and release methods treat the camera as closed.
            camera = null;
        }
    }

    /**
     * Opens the first camera id with the opposite facing and records the new facing in isFRONT. If
     * no camera has that facing, nothing changes. If Camera.open throws, the old camera has
     * already been released and isFRONT keeps its old value.
     */
    public void setIsFRONT() throws Exception {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (isFRONT == 0) {
                //前置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    releaseCamera();
                    camera = Camera.open(i);
                    setCamera();
                    isFRONT = 1;
                    break;
                }
            } else {
                //后置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    releaseCamera();
                    camera = Camera.open(i);
                    setCamera();
                    isFRONT = 0;
                    break;
                }
            }
        }
    }

    private void setCamera() throws Exception {
        // Rotation, JPEG quality 85 and auto focus are applied only to the first camera set up on
        // this object; a camera opened later, as by setIsFRONT, gets only the display orientation.
        if (param == null) {
            // The preview is rotated 90 degrees clockwise, and the saved picture rotation is also
            // set to 90.
            camera.setDisplayOrientation(90);
            param = camera.getParameters();
            param.setRotation(90);
            param.setPictureFormat(ImageFormat.JPEG);
            param.set("jpeg-quality", 85);
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(param);
        } else {
            camera.setDisplayOrientation(90);
        }
        // myHolder is set only in surfaceCreated, so it is the holder of the last created surface.
        camera.setPreviewDisplay(myHolder);
        camera.startPreview();
        // Syncs the optional SeekBar so its range runs from 0 to the new camera's maximum zoom and
        // its thumb shows the current zoom.
        if (seekBar != null) {
            seekBar.setMax(getMaxZoom());
            seekBar.setProgress(getZoom());
        }
    }

}
