// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): starts at
// once and reports ready, but has no advert to give, so every load answers its listener's error
// callback on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
  static final int NO_AD_CODE = 20001;
  static final String NO_AD_MESSAGE = "no advert to show";

  private static volatile TTAdConfig config;
  private static volatile boolean ready;
  private static final TTAdManager manager = new Manager();

  private TTAdSdk() {
  }

  public interface Callback {
    void success();

    void fail(int code, String msg);
  }

  public static void init(Context context, TTAdConfig adConfig) {
    config = adConfig;
  }

  public static void start(Callback callback) {
    ready = true;
    callback.success();
  }

  public static boolean isSdkReady() {
    return ready;
  }

  public static TTAdManager getAdManager() {
    return manager;
  }

  private static final class Manager implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
      return new AdNative();
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
      // This stand-in collects nothing, so it needs no permission.
    }
  }

  private static final class AdNative implements TTAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
      main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
      main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
      main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
      main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE)));
    }
  }
}
