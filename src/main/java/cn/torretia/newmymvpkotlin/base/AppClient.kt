/*
 * Application class. At process start it opens the app preferences, restores the stored consent
 * flag and reads the device's ANDROID_ID. From then on it tracks live activities through lifecycle
 * callbacks. Other code reads this state from the companion object. The lateinit fields are filled
 * only once onCreate runs, and reading them earlier throws UninitializedPropertyAccessException.
 */
package cn.torretia.newmymvpkotlin.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings

class AppClient : Application() {
    companion object {
        lateinit var appContext: Context

        // Live activities, oldest first
        val activityList: MutableList<Activity> = mutableListOf()
        lateinit var sharedPf: SharedPf

        @JvmField
        val userData = UserData()
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        sharedPf = SharedPf(this)
        // Consent given on an earlier launch skips the agreement dialog
        userData.isAgreement = sharedPf.getDataBoolean("isAgreement")
        // getString may return null; that case is stored as an empty string, so my_device_id stays
        // non-null.
        userData.my_device_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Added on creation and removed on destruction, so the list holds exactly the
                // activities not yet destroyed, in creation order.
                activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}

/**
 * The app's SharedPreferences. A missing string reads as "", a missing boolean as false.
 */
class SharedPf(context: Context) {
    private val sp: SharedPreferences = context.getSharedPreferences("sharedPf", Context.MODE_PRIVATE)

    /**
     * The elvis operator covers a stored null. A key that holds a non-string value makes
     * SharedPreferences throw ClassCastException.
     */
    fun getDataString(key: String): String = sp.getString(key, "") ?: ""

    /**
     * apply writes to disk asynchronously, but this process can read the new value at once.
     */
    fun setDataString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getDataBoolean(key: String): Boolean = sp.getBoolean(key, false)

    fun setDataBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}

/**
 * The user's state. userid "0" is a guest.
 */
class UserData {
    var isAgreement = false
    var isLogin = false
    var userid = "0"
    var token = ""
    var my_device_id = ""
    var status = ""
    var userName = ""
    var avatar = ""
}
