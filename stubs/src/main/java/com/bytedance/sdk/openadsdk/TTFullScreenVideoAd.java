// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): a loaded
// full-screen video advert.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
  void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

  void setDownloadListener(TTAppDownloadListener listener);

  void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

  interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }
}
