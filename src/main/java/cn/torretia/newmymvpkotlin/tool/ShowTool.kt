package cn.torretia.newmymvpkotlin.tool

// Plain forms of TopLevel.kt's String.showToast() and String.showLog(). They live in their own file
// because in TopLevel.kt they would clash with the extensions on the JVM (TopLevelKt.showToast(String)).
fun showToast(text: String) = text.showToast()

fun showLog(text: String, logLocation: String = "") = text.showLog(logLocation)
