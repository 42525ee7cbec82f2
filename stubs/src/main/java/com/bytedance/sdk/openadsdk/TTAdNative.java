// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the advert
// loader and its listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
  void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

  void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

  void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

  /**
   * The stub loader ignores timeout and posts onSplashLoadFail at once, so no splash advert loads
   * or renders, unlike the real SDK.
   */
  void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

  interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }
}
