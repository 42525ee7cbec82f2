/*
 * Hands EventBusData to registered receivers whose runtime class name equals targetClassName.
 * Unflagged data is dropped unless that name was the last one given to setForegroundClass.
 */
package cn.torretia.newmymvpkotlin.eventbustool

object EventBus {
    private val receivers = mutableListOf<EventBusInterface>()

    // Class name of the screen in front (the last one resumed)
    private var foregroundClassName = ""

    fun registerClass(receiver: EventBusInterface) {
        // A second registration is ignored, so each receiver gets one call per post.
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    fun unregisterClass(receiver: EventBusInterface) {
        receivers.remove(receiver)
    }

    fun setForegroundClass(className: String) {
        foregroundClassName = className
    }

    fun postData(data: EventBusData) {
        if (!data.flag && foregroundClassName != data.targetClassName) return
        receivers.filter { it.javaClass.name == data.targetClassName }.forEach { it.eventData(data) }
    }
}
