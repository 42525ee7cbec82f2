package cn.torretia.newmymvpkotlin

import cn.torretia.newmymvpkotlin.data.NotepadBean
import cn.torretia.newmymvpkotlin.helper.UserDBHelper
import cn.torretia.newmymvpkotlin.tool.BigSmallUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class RuleTest : AppTest() {
    @Test
    fun capitalAmounts() {
        val cases = mapOf(
            // zeros inside and at the ends of a group
            "0" to "零元整", "10" to "壹拾元整", "1001" to "壹仟零壹元整", "1010" to "壹仟零壹拾元整",
            // 万 and 亿 groups, with one 零 for skipped digits
            "100000" to "壹拾万元整", "10010" to "壹万零壹拾元整", "10000300" to "壹仟万零叁佰元整",
            "120003000" to "壹亿贰仟万叁仟元整", "100010001" to "壹亿零壹万零壹元整",
            // jiao and fen, rounding to the fen, the sign
            "0.5" to "伍角", "0.05" to "伍分", "3.07" to "叁元零柒分", "3.70" to "叁元柒角",
            "2.345" to "贰元叁角伍分", "0.004" to "零元整", "-12" to "负壹拾贰元整",
            // not a number, or too large
            "abc" to "", "1.2.3" to "", "." to "", "1e20" to "",
        )
        val util = BigSmallUtil()
        cases.forEach { (text, capitals) -> assertEquals(text, capitals, util.getBigSmallData(text)) }
    }

    @Test
    fun memoSavedByIdInsertsOrUpdates() {
        val db = UserDBHelper.userDBHelper
        db.getUserNotepadList().forEach { db.deleteUserNotepad(it.id) }
        assertEquals(7, db.insertNotepad(NotepadBean(7L, "标题", "初稿")))
        assertEquals(1, db.insertNotepad(NotepadBean(7L, "标题", "定稿")))
        assertEquals(8, db.insertNotepad(NotepadBean(8L, "另一条", "内容")))
        assertEquals(listOf(NotepadBean(7L, "标题", "定稿"), NotepadBean(8L, "另一条", "内容")),
            db.getUserNotepadList().sortedBy { it.id })
        db.deleteUserNotepad(7L)
        assertEquals(listOf(8L), db.getUserNotepadList().map { it.id })
    }
}
