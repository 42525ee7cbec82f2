/*
 * Creates or edits one memo. An optional NotepadBean at bundle index 0 fills the fields and
 * supplies its id. Saving writes the memo through UserDBHelper, posts it on the event bus
 * addressed to MemoActivity's class name, and closes the screen.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.NotepadBean
import cn.torretia.newmymvpkotlin.databinding.ActivityAddMemoBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.helper.UserDBHelper
import cn.torretia.newmymvpkotlin.tool.showToast

class AddMemoActivity : BaseActivity<ActivityAddMemoBinding>() {

    /**
     * A new memo uses the creation time in milliseconds as its id; an edited memo overwrites this
     * with its existing id, so the save keeps the same key.
     */
    private var saveId = System.currentTimeMillis()

    override fun initData() {

        (getBundleData(0) as? NotepadBean)?.let {
            saveId = it.id
            binding.edTitle.setText(it.title)
            binding.edContent.setText(it.content)
        }

        setOnClickListener(binding.tvSave)
    }

    override fun onMyClick(v: View) {
        val edTitle = binding.edTitle.text.toString()
        val edContent = binding.edContent.text.toString()
        // Both fields must be non-empty; for example, a title with blank content only shows the
        // hint toast, and nothing is stored.
        if (edTitle.isNotEmpty() && edContent.isNotEmpty()) {
            val noteBean = NotepadBean(saveId, edTitle, edContent)
            UserDBHelper.userDBHelper.insertNotepad(noteBean)

            val eventBusData = EventBusData(noteBean, MemoActivity::class.java.name, true)
            EventBus.postData(eventBusData)
            finish()
        } else {
            "请输入标题或内容,再来保存吧".showToast()
        }
    }
}
