/*
 * Wraps a Kotlin lambda as a TimerTask, which runs it each time the timer fires it.
 */
package cn.torretia.newmymvpkotlin.tool

import java.util.TimerTask

class MyTimerTaskTool(private val task: () -> Unit) : TimerTask() {
    override fun run() = task()
}
