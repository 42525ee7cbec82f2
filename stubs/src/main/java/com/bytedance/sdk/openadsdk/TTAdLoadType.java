// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): how an
// advert is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
  LOAD
}
