package cn.torretia.newmymvpkotlin.model

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import retrofit2.Call

/**
 * Fetches T for one screen. Results reach the screen on the main thread, and only while it is
 * alive; the requests still pending are cancelled when the screen goes.
 */
abstract class BaseModel<T> {
    private var view: BaseMVPActivity<*, T, *>? = null
    private val calls = mutableListOf<Call<*>>()
    private val handler = Handler(Looper.getMainLooper())

    fun attachView(view: BaseMVPActivity<*, T, *>) {
        this.view = view
    }

    fun detachView() {
        view = null
        calls.forEach { it.cancel() }
        calls.clear()
    }

    /**
     * map holds the values given to the presenter's startGetData under "0", "1", ...
     */
    open fun getData(map: HashMap<String, Any?>) {}

    fun addCall(call: Call<*>) {
        calls.add(call)
    }

    fun getActivity(): AppCompatActivity? = view

    fun postSuccessful(data: T) {
        handler.post { liveView()?.getSuccessful(data) }
    }

    fun postMessage(message: String) {
        handler.post { liveView()?.getMessage(message) }
    }

    private fun liveView() = view?.takeUnless { it.isFinish() }
}
