/*
 * Shows one advert inside a RelativeLayout. Advert type 9 loads a Pangle express banner sized to
 * the container's width. Any other type is handed to AdvertUtils.showAdverts. The container is
 * cleared first, and if it has no width yet the banner load waits for its next layout change. The
 * load passes a callback to TTAdConfigManager.runWhenReady with the advert's param_0, which
 * requests one ad for code param_1, binds its listeners and renders it. The rendered view then
 * replaces the container's contents, and a dislike selection destroys the ad and reports the model
 * to the close listener.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.torretia.newmymvpkotlin.advermanager.TTAdConfigManager;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kotlin.Unit;

public class BannerAdvertHelperBanner {

    public void showAdvertDataItem(final AppCompatActivity context,
                                   final RelativeLayout rl_content,
                                   final AdvertData model,
                                   final OnAdvertCloseListener closeListener) {

        // A null model or container does nothing at all, and the container is not even cleared.
        if (model == null || rl_content == null) return;
        // Cleared before loading so a previous advert does not stay visible; if the Pangle load or
        // render fails, the container stays empty.
        rl_content.removeAllViews();
        if (model.getAdvert_type() == 9) {
            // The banner size is derived from the container width, so a container with width 0 has
            // not been laid out yet and must wait.
            if (rl_content.getWidth() > 0) {
                loadPangleBanner(context, rl_content, model, closeListener);
            } else {
                rl_content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b,
                                               int oldL, int oldT, int oldR, int oldB) {
                        // Removed at once so the listener handles a single layout change; if the
                        // width is still 0 after that change, no banner is loaded.
                        v.removeOnLayoutChangeListener(this);
                        if (v.getWidth() > 0) {
                            loadPangleBanner(context, rl_content, model, closeListener);
                        }
                    }
                });
            }
        } else {
            AdvertUtils.showAdverts(context, model, rl_content);
        }
    }

    private void loadPangleBanner(final AppCompatActivity context,
                                  final RelativeLayout rl_content,
                                  final AdvertData model,
                                  final OnAdvertCloseListener closeListener) {

        float density = Fhad_DeviceUtil.Density(context);
        // This is the container's width in pixels, not the screen's, despite the variable name.
        int screenWidthPx = rl_content.getWidth();
        if (screenWidthPx <= 0) return;

        // Pixels to dp, for example 1080 px at density 3 gives 360 dp.
        float widthDp = screenWidthPx / density;
        int heightDp = 0;
        if (model.getWidth() > 0 && model.getHeight() > 0) {
            // Keeps the model's aspect ratio, for example a 640x100 model at 360 dp wide gives 100
            // * 360 / 640 = 56.25, truncated to 56 dp.
            heightDp = (int) (model.getHeight() * widthDp / model.getWidth());
        }

        // Height stays 0 unless the model has a positive width and height.
        final float realWidthDp = (widthDp > 0) ? widthDp : 300;
        final float realHeightDp = (heightDp > 0) ? heightDp : 0;

        // The lambda must return Unit.INSTANCE because the callback is a Kotlin function type
        // returning Unit.
        TTAdConfigManager.runWhenReady(context, model.getAdvert_param_0(), ttAdManager -> {
            TTAdNative adNative = ttAdManager.createAdNative(context);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(model.getAdvert_param_1())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(realWidthDp, realHeightDp)
                    .setImageAcceptedSize(640, 320)
                    .build();

            adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // A load failure is only logged.
                    Log.d("PangleBanner", model.getAid() + " 加载失败: " + code + " - " + msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty result is ignored, and only the first ad of the list is used.
                    if (ads == null || ads.isEmpty()) return;
                    TTNativeExpressAd ad = ads.get(0);

                    // Listeners are bound before render() so the render callbacks are already in
                    // place when it reports.
                    bindAdListener(context, rl_content, ad, model, closeListener);
                    ad.render();
                }
            });
            return Unit.INSTANCE;
        });
    }

    private void bindAdListener(final AppCompatActivity activity,
                                final RelativeLayout rl_content,
                                final TTNativeExpressAd ad,
                                final AdvertData model,
                                final OnAdvertCloseListener closeListener) {

        // 绑定交互
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("PangleBanner", model.getAid() + " 渲染失败: " + code + " - " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Cleared again so only the freshly rendered banner is shown.
                rl_content.removeAllViews();
                rl_content.addView(view);
            }
        });

        // 绑定 dislike（关闭按钮）
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // 用户点击不喜欢 → 销毁广告
                ad.destroy();
                // The listener is optional; the banner view added on render is not removed here.
                if (closeListener != null) {
                    closeListener.onClose(model);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
