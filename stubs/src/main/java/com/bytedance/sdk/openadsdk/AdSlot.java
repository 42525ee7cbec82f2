// Stand-in for the advert SDK com.bytedance.sdk.openadsdk (Pangle/CSJ, not served here): what one
// advert request asks for.
package com.bytedance.sdk.openadsdk;

/**
 * Settings are stored but never read back, and the stub loader ignores the slot, so none of them
 * affects a load, unlike the real SDK.
 */
public final class AdSlot {
  private String codeId;
  private boolean supportDeepLink;
  private int adCount = 1;
  private float expressViewWidth;
  private float expressViewHeight;
  private int imageWidth;
  private int imageHeight;
  private String userID;
  private String mediaExtra;
  private TTAdLoadType adLoadType;
  private int orientation;

  private AdSlot() {
  }

  public static final class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setCodeId(String codeId) {
      slot.codeId = codeId;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      slot.supportDeepLink = support;
      return this;
    }

    public Builder setAdCount(int count) {
      slot.adCount = count;
      return this;
    }

    public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
      slot.expressViewWidth = widthDp;
      slot.expressViewHeight = heightDp;
      return this;
    }

    public Builder setImageAcceptedSize(int widthPx, int heightPx) {
      slot.imageWidth = widthPx;
      slot.imageHeight = heightPx;
      return this;
    }

    public Builder setUserID(String userID) {
      slot.userID = userID;
      return this;
    }

    public Builder setMediaExtra(String mediaExtra) {
      slot.mediaExtra = mediaExtra;
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      slot.adLoadType = type;
      return this;
    }

    public Builder setOrientation(int orientation) {
      slot.orientation = orientation;
      return this;
    }

    public AdSlot build() {
      return slot;
    }
  }
}
