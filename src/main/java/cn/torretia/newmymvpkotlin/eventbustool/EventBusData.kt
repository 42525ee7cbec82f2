package cn.torretia.newmymvpkotlin.eventbustool

/**
 * data goes to the registered receiver whose class name is targetClassName. With flag false it
 * goes only while that receiver is the screen in front.
 */
class EventBusData(val data: Any?, val targetClassName: String, val flag: Boolean)
