// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): the
// settings the SDK is started with.
package com.bytedance.sdk.openadsdk;

/**
 * Settings are stored but never read, and the stub TTAdSdk.init only keeps the config, so none of
 * them takes effect, unlike the real SDK.
 */
public final class TTAdConfig {
  private String appId;
  private String appName;
  private int titleBarTheme;
  private boolean allowShowNotify;
  private boolean debug;
  private int[] directDownloadNetworkType = new int[0];
  private boolean supportMultiProcess;
  private TTCustomController customController;

  private TTAdConfig() {
  }

  public static final class Builder {
    private final TTAdConfig config = new TTAdConfig();

    public Builder appId(String appId) {
      config.appId = appId;
      return this;
    }

    public Builder appName(String appName) {
      config.appName = appName;
      return this;
    }

    public Builder titleBarTheme(int theme) {
      config.titleBarTheme = theme;
      return this;
    }

    public Builder allowShowNotify(boolean allow) {
      config.allowShowNotify = allow;
      return this;
    }

    public Builder debug(boolean debug) {
      config.debug = debug;
      return this;
    }

    public Builder directDownloadNetworkType(int... types) {
      config.directDownloadNetworkType = types.clone();
      return this;
    }

    public Builder supportMultiProcess(boolean support) {
      config.supportMultiProcess = support;
      return this;
    }

    public Builder customController(TTCustomController controller) {
      config.customController = controller;
      return this;
    }

    public TTAdConfig build() {
      return config;
    }
  }
}
