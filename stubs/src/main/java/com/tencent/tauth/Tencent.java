// Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK, not served here): QQ sign-in. There
// is no QQ app here to sign in with, so a login answers its listener with an error and no session
// is ever held.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
  public static final int NO_QQ_APP = -6;

  private final String appId;
  private final Context context;
  private final String authorities;

  private Tencent(String appId, Context context, String authorities) {
    this.appId = appId;
    this.context = context;
    this.authorities = authorities;
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent(appId, context, null);
  }

  public static Tencent createInstance(String appId, Context context, String authorities) {
    return new Tencent(appId, context, authorities);
  }

  /** Answers listener.onError on the main thread: QQ is not installed. */
  public int login(Activity activity, String scope, IUiListener listener) {
    new Handler(Looper.getMainLooper()).post(() ->
        listener.onError(new UiError(NO_QQ_APP, "QQ is not installed", "login " + scope)));
    return NO_QQ_APP;
  }

  public boolean isSessionValid() {
    return false;
  }

  public void logout(Context context) {
  }

  /** No QQ screen is ever started, so no result belongs to this SDK. */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
      IUiListener listener) {
    return false;
  }

  public static boolean handleResultData(Intent data, IUiListener listener) {
    return false;
  }
}
