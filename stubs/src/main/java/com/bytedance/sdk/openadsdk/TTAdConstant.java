// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the
// constants the app passes and compares.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
  public static final int VERTICAL = 1;
  public static final int INTERACTION_TYPE_DOWNLOAD = 4;

  private TTAdConstant() {
  }

  /** The scene an advert is shown in. */
  public enum RitScenes {
    HOME_GIFT_BONUS
  }
}
