package cn.torretia.newmymvpkotlin.myview.view;

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

/**
 * Told which advert the user closed.
 */
public interface OnAdvertCloseListener {
    void onClose(AdvertData model);
}
