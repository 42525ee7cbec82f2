package cn.torretia.newmymvpkotlin.advermanager

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * 穿山甲隐私控制：沿用SDK的默认设置
 */
class MyTTCustomController : TTCustomController()
