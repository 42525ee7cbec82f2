/*
 * Receiver for the EventBusData that EventBus.postData routes to its class.
 */
package cn.torretia.newmymvpkotlin.eventbustool

interface EventBusInterface {
    fun eventData(data: EventBusData)
}
