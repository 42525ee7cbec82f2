// Stand-in for com.stx.xhb.xbanner.entity.BaseBannerInfo (XBanner, not served here): what one
// banner page holds.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
  Object getXBannerUrl();

  String getXBannerTitle();
}
