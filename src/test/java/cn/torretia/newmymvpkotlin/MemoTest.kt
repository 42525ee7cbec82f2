/*
 * Walks the memo list screen through add, edit, copy and delete. After each step it compares the
 * rows shown with what the database helper holds. The table is cleared and seeded with one note
 * first, so every expected list starts from a known state.
 */
package cn.torretia.newmymvpkotlin

import cn.torretia.newmymvpkotlin.activity.AddMemoActivity
import cn.torretia.newmymvpkotlin.activity.MemoActivity
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter.BindingHolder
import cn.torretia.newmymvpkotlin.data.NotepadBean
import cn.torretia.newmymvpkotlin.databinding.ItemMemoBinding
import cn.torretia.newmymvpkotlin.dialog.MemoDialog
import cn.torretia.newmymvpkotlin.helper.UserDBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MemoTest : ToolScreensBase() {
    /**
     * A getter, so each use reads the helper's current instance.
     */
    private val db get() = UserDBHelper.userDBHelper

    @Test
    fun memoAddEditDuplicateDelete() {
        db.getUserNotepadList().forEach { db.deleteUserNotepad(it.id) }
        db.insertNotepad(NotepadBean(1L, "购物", "牛奶"))
        val memo = follow<MemoActivity>(tapTool(4))
        val list = memo.binding.rvMemoList
        // Scrolls to each row, as the list is taller than the screen
        fun row(i: Int): ItemMemoBinding {
            list.scrollToPosition(i)
            pause()
            return (list.findViewHolderForAdapterPosition(i) as BindingHolder<*>).binding as ItemMemoBinding
        }
        fun rows() = (0 until list.adapter!!.itemCount).map { row(it) }.map { "${it.tvItemTitle.text}:${it.tvItemContext.text}" }
        // Sorted, unlike rows, which keeps screen order, so the two lists are compared separately.
        fun saved() = db.getUserNotepadList().map { "${it.title}:${it.content}" }.sorted()
        // Taps a row, then taps the button that pick returns from the dialog that opened.
        fun choose(i: Int, pick: (MemoDialog) -> android.view.View) {
            row(i).root.performClick()
            pause()
            pick(ShadowDialog.getLatestDialog() as MemoDialog).performClick()
            pause()
        }
        assertEquals(listOf("购物:牛奶"), rows())

        memo.binding.ivAdd.performClick()
        val add = follow<AddMemoActivity>()
        add.binding.edTitle.setText("会议")
        pause()
        // With a title but no content, the save is refused with this toast and the screen stays
        // open.
        add.binding.tvSave.performClick()
        assertEquals("请输入标题或内容,再来保存吧", ShadowToast.getTextOfLatestToast())
        add.binding.edContent.setText("周五下午")
        tap(add.binding.tvSave)
        assertTrue(add.isFinishing)
        assertEquals(listOf("购物:牛奶", "会议:周五下午"), rows())

        choose(0) { it.binding.tvEdinPut }
        val edit = follow<AddMemoActivity>()
        assertEquals("购物", edit.binding.edTitle.text.toString())
        edit.binding.edContent.setText("牛奶 面包")
        pause()
        edit.binding.tvSave.performClick()
        // Editing replaces row 0 in place rather than adding a row.
        assertEquals(listOf("购物:牛奶 面包", "会议:周五下午"), rows())

        choose(1) { it.binding.tvCopy }
        // A copy is appended after the existing rows, and the database gains a second note with
        // the same text.
        assertEquals(listOf("购物:牛奶 面包", "会议:周五下午", "会议:周五下午"), rows())
        assertEquals(listOf("会议:周五下午", "会议:周五下午", "购物:牛奶 面包"), saved())

        choose(0) { it.binding.tvDelete }
        assertEquals(listOf("会议:周五下午", "会议:周五下午"), rows())
        assertEquals(listOf("会议:周五下午", "会议:周五下午"), saved())
    }
}
