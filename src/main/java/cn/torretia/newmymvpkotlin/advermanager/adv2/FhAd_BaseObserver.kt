package cn.torretia.newmymvpkotlin.advermanager.adv2

import cn.torretia.newmymvpkotlin.tool.showLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Subclasses take the reply in onNext; a failed request only reaches onError.
 */
abstract class FhAd_BaseObserver<T> : Observer<FhAd_BaseEntity<T>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        "$e".showLog("FhAd_BaseObserver")
    }

    override fun onComplete() {
    }
}
