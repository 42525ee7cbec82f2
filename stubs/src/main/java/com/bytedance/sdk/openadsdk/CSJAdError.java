// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): why an
// open-screen advert did not load.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
  private final int code;
  private final String msg;

  public CSJAdError(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }
}
