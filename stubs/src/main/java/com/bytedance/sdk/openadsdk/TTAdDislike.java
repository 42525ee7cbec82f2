// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the
// dislike (close) choice on an advert.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
  interface DislikeInteractionCallback {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
  }
}
