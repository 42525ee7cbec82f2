package cn.torretia.newmymvpkotlin.myview.view;

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * One banner entry. getXBannerUrl() hands back the AdvertData itself, not a URL.
 */
public class BannerImageInfo implements BaseBannerInfo {
    private final AdvertData advertData;

    public BannerImageInfo(AdvertData advertData) {
        this.advertData = advertData;
    }

    @Override
    public Object getXBannerUrl() {
        return advertData;
    }

    @Override
    public String getXBannerTitle() {
        return advertData.getAdvert_title();
    }
}
