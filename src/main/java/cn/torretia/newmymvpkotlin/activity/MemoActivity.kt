/*
 * Shows the saved notepad entries in a one-column list and keeps that list, the database and the
 * adapter in step. Entries are loaded from UserDBHelper at start, and an EventBus NotepadBean
 * updates the entry with the same id or appends a new one. Tapping an item opens MemoDialog, whose
 * returned number picks edit, copy or delete. Copy and delete write to the database here, while
 * edit hands the bean to AddMemoActivity.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.adapter.MemoAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.NotepadBean
import cn.torretia.newmymvpkotlin.databinding.ActivityMemoBinding
import cn.torretia.newmymvpkotlin.dialog.MemoDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.helper.UserDBHelper
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.NumberInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.MyBundleData

class MemoActivity : BaseActivity<ActivityMemoBinding>() {
    val userNotepadList: MutableList<NotepadBean> = ArrayList<NotepadBean>()



    override fun eventData(data: EventBusData) {
        super.eventData(data)
        if(data.data is NotepadBean){
            val bd = data.data as NotepadBean
            var add = true
            // The loop does not stop at a match, so every entry with that id gets the new title
            // and content. This path changes only the in-memory list, not the database.
            for (i in 0 until userNotepadList.size){
                if(userNotepadList[i].id==bd.id){
                    userNotepadList[i].title = bd.title
                    userNotepadList[i].content = bd.content
                    add = false
                }
            }
            // For example, an event for id 5 that is already listed updates that entry in place,
            // while an event for id 9 that is not listed is appended at the end.
            if(add) userNotepadList.add(bd)
            binding.rvMemoList.adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        userNotepadList.addAll(UserDBHelper.userDBHelper.getUserNotepadList())
        binding.rvMemoList.apply {
            adapter = MemoAdapter(userNotepadList, ItemDataOnClickCustom { _: View, _: Int, data: NotepadBean ->
                startDialog(data)
            })
            layoutManager = GridLayoutManager(context,1)
            addItemDecoration(MyItemDecoration(0, 20, 0, 20))
        }
        binding.ivAdd.setOnClickListener {
            AppClient.appContext.startActivity(Intent(AppClient.appContext, AddMemoActivity::class.java)
                .apply {
                    flags = FLAG_ACTIVITY_NEW_TASK
                })
        }
    }

    private fun startDialog(data: NotepadBean) {
        MemoDialog(this).setMyCall(NumberInterfaceCustom {
            when (it) {
                0 -> {
                    AppClient.appContext.startActivity(Intent(AppClient.appContext, AddMemoActivity::class.java)
                        .putExtras(MyBundleData.setKeyData(data))
                        .apply {
                            flags = FLAG_ACTIVITY_NEW_TASK
                        })
                }
                1 -> {
                    // The copy takes the current time in milliseconds as its id and reuses the
                    // title and content.
                    NotepadBean(System.currentTimeMillis(), data.title, data.content).let {
                        userNotepadList.add(it)
                        UserDBHelper.userDBHelper.insertNotepad(it)
                        // The copy was appended, so its position is the last index.
                        binding.rvMemoList.adapter?.notifyItemInserted(userNotepadList.size-1)
                    }
                }
                else -> {
                    // Any choice other than 0 or 1 deletes the entry. It is removed from the list
                    // by equality and from the database by id, and the whole list is redrawn
                    // because its position is not tracked here.
                    userNotepadList.remove(data)
                    UserDBHelper.userDBHelper.deleteUserNotepad(data.id)
                    binding.rvMemoList.adapter?.notifyDataSetChanged()
                }
            }
        }).show()

    }
}
