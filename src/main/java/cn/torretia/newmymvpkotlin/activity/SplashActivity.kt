/*
 * Gates app start on privacy consent, then starts analytics, requests the advert list and moves on
 * to MainActivity. initData either calls agreement() at once when consent is stored, or waits for
 * AgreementDialog to report acceptance. agreement() records consent, initializes the analytics SDK
 * and fetches the device OAID. Its callback then requests the advert list. Success, an exception
 * in handling, or an error all end by starting MainActivity and finishing this screen, either
 * directly, after the open advert, or through getMessage.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertOpen
import cn.torretia.newmymvpkotlin.advermanager.adv2.AdvertConfig
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseEntity
import cn.torretia.newmymvpkotlin.advermanager.adv2.FhAd_BaseObserver
import cn.torretia.newmymvpkotlin.advermanager.adv2.Fhad_HttpMethodUtils
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.databinding.ActivitySplashBinding
import cn.torretia.newmymvpkotlin.dialog.AgreementDialog
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.myinterface.SuccessfulCallListInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import cn.torretia.newmymvpkotlin.tool.CheckFreeSpace
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showLog
import cn.torretia.newmymvpkotlin.tool.showToast

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * 欢迎界面
 */
class SplashActivity : BaseMVPActivity<ActivitySplashBinding, List<AdvertData>, BasePresenter<List<AdvertData>>>(),
    SuccessfulCallListInterface<AdvertData> {

    override fun initData() {
        // When consent is already stored the dialog is skipped, so it appears only while
        // isAgreement is false.
        if (AppClient.userData.isAgreement) {
            agreement()
        } else {
            // The dialog reports a number. -1 closes the splash and 2 accepts. Any other value
            // opens an agreement page, with 0 meaning the user agreement.
            AgreementDialog(activity!!).setMyCall(NumberInterfaceCustom { number ->
                when (number) {
                    -1 -> {
                        finish()
                    }
                    2 -> {
                        agreement()
                    }
                    else -> {
                        val isUserAgreement = number == 0 //是否是用户协议
                        // The start uses the application context, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK; every startActivity in this class adds it for
                        // the same reason.
                        AppClient.appContext.startActivity(
                            Intent(AppClient.appContext, AgreementActivity::class.java).putExtras(
                                MyBundleData.setKeyData(isUserAgreement)
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }
                }
            }).show()
        }
    }


    private fun agreement() { //同意使用隐私协议

        // Consent is set both in memory and in shared preferences under "isAgreement", so later
        // launches take the direct branch in initData.
        AppClient.userData.isAgreement = true

        AppClient.sharedPf.setDataBoolean("isAgreement", true)

        // preInit and init run only here, after consent is recorded, so the analytics SDK is not
        // started while the dialog is still waiting for an answer.
        UMConfigure.preInit(AppClient.appContext, null, null)
        UMConfigure.setLogEnabled(false)
        // 1000 * 40 = 40000 ms, so the session continues for 40 seconds.
        MobclickAgent.setSessionContinueMillis(1000 * 40) //设置session时间
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
        MobclickAgent.setCatchUncaughtExceptions(true) //自动捕获并保存至友盟后台
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)

        // A true result only shows the sdToast message, and startup continues either way.
        if (CheckFreeSpace().checkFreeSpace()) {
            getString(R.string.sdToast).showToast()
        }

        // The advert setup and request run inside the OAID callback, so they wait until the OAID
        // is delivered.
        UMConfigure.getOaid(this) { oaid ->
            AdvertConfig.initParam(this,oaid)
            Fhad_HttpMethodUtils.updateAdvert_v2(this, object : FhAd_BaseObserver<List<AdvertData>>() {
                override fun onNext(listFhAd_baseEntity: FhAd_BaseEntity<List<AdvertData>>) {
                    try {
                        // The list is stored in the shared AdvertDataType.advertList before either
                        // branch below, so it is set whether or not the open advert is shown.
                        AdvertDataType.advertList = listFhAd_baseEntity.data
                        // A user status of "2" skips the open advert and goes straight to
                        // MainActivity.
                        if (AppClient.userData.status == "2") {
                            AppClient.appContext.startActivity(
                                Intent(AppClient.appContext, MainActivity::class.java).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                            finish()
                        } else {
                            //展示开屏广告

                            AdvertOpen(TFInterfaceCustom { _ ->
                                AppClient.appContext.startActivity(
                                    Intent(AppClient.appContext, MainActivity::class.java).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                )
                                // The callback ignores its boolean, so MainActivity starts
                                // whatever result the open advert reports.
                                this@SplashActivity.finish()
                            }, this@SplashActivity, binding.root).showAdvertOpen("open")

                        }
                    } catch (e: Exception) {
                        // An exception while handling the list falls back to getMessage, which
                        // still opens MainActivity.
                        getMessage(e.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base observer's onError runs first, then the same fallback to
                    // MainActivity as above.
                    getMessage(e.toString())
                }
            })
        }
    }


    /**
     * Any message from the presenter, or a failed advert request, still leads to MainActivity. The
     * message is only logged.
     */
    override fun getMessage(message: String) {
        AppClient.appContext.startActivity(
            Intent(AppClient.appContext, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        message.showLog()
        finish()
    }

    override fun getSuccessful(data: List<AdvertData>) {
        isFinish()

    }

    override fun initOnclick() {
    }
}
