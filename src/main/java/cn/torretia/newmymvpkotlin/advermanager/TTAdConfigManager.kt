/*
 * Initialises the ad SDK once per process and lets callers defer work until its start call has
 * finished. init builds the config and starts the SDK under a class lock. runWhenReady either runs
 * an action at once or queues it in pendingActions. The start callback, whether it succeeds or
 * fails, calls onStartFinished, which drains the queue and runs the queued actions on the main
 * thread.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.R
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

object TTAdConfigManager {
    private var ttAdManager: TTAdManager? = null

    @Volatile
    private var startFinished = false

    /**
     * Guarded by its own monitor; it holds only actions that arrived while the start was still
     * pending.
     */
    private val pendingActions = mutableListOf<(TTAdManager) -> Unit>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 初始化CSJ SDK（线程安全）
     */
    @JvmStatic
    fun init(context: Context, appId: String?): TTAdManager? {
        // Checked again inside the lock, so two threads racing here start the SDK only once.
        if (ttAdManager == null) {
            synchronized(TTAdConfigManager::class.java) {
                if (ttAdManager == null) {
                    val applicationContext = context.applicationContext

                    val config = TTAdConfig.Builder()
                        .appId(appId)
                        .appName(applicationContext.resources.getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)
                        .customController(MyTTCustomController())
                        .build()

                    TTAdSdk.init(applicationContext, config)
                    ttAdManager = TTAdSdk.getAdManager()

                    // Both success and fail lead to onStartFinished, so queued actions also run
                    // after a failed start.
                    TTAdSdk.start(object : TTAdSdk.Callback {
                        override fun success() {
                            cn.torretia.newmymvpkotlin.tool.showLog( "穿山甲SDK启动成功")
                            onStartFinished()
                        }

                        override fun fail(code: Int, msg: String?) {
                            cn.torretia.newmymvpkotlin.tool.showLog( "穿山甲SDK启动失败: $code $msg")
                            onStartFinished()
                        }
                    })
                }
            }
        }
        return ttAdManager
    }

    /**
     * 保证SDK初始化完成后再执行回调（线程安全）
     */
    @JvmStatic
    fun runWhenReady(context: Context, appId: String?, action: (TTAdManager) -> Unit) {
        val adManager = init(context, appId)
        if (adManager == null) return

        // On this fast path the action runs on the caller's thread, while queued actions run on
        // the main thread.
        if (startFinished || TTAdSdk.isSdkReady()) {
            startFinished = true
            action.invoke(adManager)
        } else {
            synchronized(pendingActions) {
                // Checked again under the lock. onStartFinished sets the flag before it takes this
                // lock, so an action is either queued before the drain or run here, and never left
                // behind.
                if (!startFinished && !TTAdSdk.isSdkReady()) {
                    pendingActions.add(action)
                } else {
                    startFinished = true
                    action.invoke(adManager)
                }
            }
        }
    }

    /**
     * 当SDK初始化完成后执行所有挂起的操作
     */
    private fun onStartFinished() {
        startFinished = true
        val adManager = ttAdManager ?: return

        // Copying and clearing under the lock makes each queued action run only once; the actions
        // are then posted to the main thread and run outside the lock.
        val actionsToRun = synchronized(pendingActions) {
            val copy = pendingActions.toList()
            pendingActions.clear()
            copy
        }

        // 在主线程执行回调，确保UI安全
        mainHandler.post {
            actionsToRun.forEach { it.invoke(adManager) }
        }
    }
}
