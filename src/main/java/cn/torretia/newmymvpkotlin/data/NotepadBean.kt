/*
 * Mutable note record of id, title and content, implementing Serializable.
 */
package cn.torretia.newmymvpkotlin.data

import java.io.Serializable

data class NotepadBean(
    var id: Long,
    var title: String,
    var content: String
) : Serializable {

}
