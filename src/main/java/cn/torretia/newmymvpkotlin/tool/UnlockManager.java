/*
 * Process-wide singleton that keeps one persistent "unlocked" flag in a private SharedPreferences
 * file. unlockPermanently and resetUnlock write the flag with apply. isUnlocked reads it and
 * returns false if it was never written.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class UnlockManager {
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile UnlockManager instance;
    private SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "app_unlock_prefs";
    private static final String KEY_UNLOCKED = "is_permanently_unlocked";

    // 私有构造方法，防止外部实例化
    private UnlockManager(Context context) {
        // The application context is used so the singleton holds no Activity; the context passed
        // to later getInstance calls is ignored.
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // 获取单例实例（需传入上下文，仅首次调用有效）
    public static UnlockManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UnlockManager.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one instance.
                if (instance == null) {
                    instance = new UnlockManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 永久解锁（写入 SharedPreferences 持久保存）
     * 异步写入，不阻塞主线程
     */
    public void unlockPermanently() {
        sharedPreferences.edit()
                .putBoolean(KEY_UNLOCKED, true)
                .apply(); // 使用异步写入
    }

    /**
     * 检查是否已永久解锁
     * @return true-已永久解锁，false-未解锁
     */
    public boolean isUnlocked() {
        // apply updates the in-memory value at once, so a read right after unlockPermanently
        // returns true before the disk write ends.
        return sharedPreferences.getBoolean(KEY_UNLOCKED, false);
    }

    /**
     * 重置解锁状态
     */
    public void resetUnlock() {
        sharedPreferences.edit()
                .putBoolean(KEY_UNLOCKED, false)
                .apply();
    }
}
