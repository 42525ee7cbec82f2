// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics, not served here): keeps the
// settings it is given and sends nothing; this device has no OAID provider, so getOaid answers
// with no id.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  private static String appKey;
  private static String channel;
  private static boolean logEnabled;
  private static int deviceType;
  private static String pushSecret;
  private static boolean initialized;

  private UMConfigure() {
  }

  public static void preInit(Context context, String appkey, String channelName) {
    appKey = appkey;
    channel = channelName;
  }

  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  public static void init(Context context, int type, String secret) {
    deviceType = type;
    pushSecret = secret;
    initialized = true;
  }

  /** Answers on the main thread with an empty id. */
  public static void getOaid(Context context, OnGetOaidListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
  }
}
