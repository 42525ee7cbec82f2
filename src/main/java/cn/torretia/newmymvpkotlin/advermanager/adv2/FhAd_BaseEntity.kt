package cn.torretia.newmymvpkotlin.advermanager.adv2

/**
 * The advert server's reply. The advert list comes with the app settings in app_set.
 */
data class FhAd_BaseEntity<T>(
    val data: T,
    val app_set: FreeTimeModel?,
)
