// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
  TTAdNative createAdNative(Context context);

  void requestPermissionIfNecessary(Context context);
}
