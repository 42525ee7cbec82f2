// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): a loaded
// express (banner) advert.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Unlike the real SDK, the stub loader never delivers one, so these listeners never fire.
 */
public interface TTNativeExpressAd {
  void setSlideIntervalTime(int intervalMillis);

  void setExpressInteractionListener(ExpressAdInteractionListener listener);

  void render();

  int getInteractionType();

  void setDownloadListener(TTAppDownloadListener listener);

  void setDislikeDialog(TTDislikeDialogAbstract dialog);

  void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

  void destroy();

  interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }
}
