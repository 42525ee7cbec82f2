/*
 * Describes an installed app by uid, label, package name and icon Drawable.
 */
package cn.torretia.newmymvpkotlin.data

import android.graphics.drawable.Drawable

/**
 * Only isInstall is mutable, and it defaults to true.
 */
data class AppInfo(
    val uid:Int,
    val label: String,
    val package_name: String,
    val icon: Drawable,
    var isInstall: Boolean = true,
)
