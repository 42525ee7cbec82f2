// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): a loaded
// open-screen (splash) advert.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
  void showSplashView(ViewGroup container);

  void setSplashAdListener(SplashAdListener listener);

  interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }
}
