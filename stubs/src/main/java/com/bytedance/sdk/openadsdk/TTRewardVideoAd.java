// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): a loaded
// rewarded video advert.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The stub loader never delivers one, so these callbacks never fire.
 */
public interface TTRewardVideoAd {
  void setRewardAdInteractionListener(RewardAdInteractionListener listener);

  void setDownloadListener(TTAppDownloadListener listener);

  void showRewardVideoAd(Activity activity);

  interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean isValid, int rewardAmount, String rewardName, int errorCode,
        String errorMsg);

    void onRewardArrived(boolean isSuccess, int rewardType, Bundle extraInfo);

    void onSkippedVideo();
  }
}
