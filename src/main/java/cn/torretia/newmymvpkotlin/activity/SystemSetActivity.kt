/*
 * Shows a one-column settings list whose rows open the about and feedback screens, open two policy
 * pages in WebViewActivity, or show a dialog for withdrawing privacy consent. initData must build
 * progressDialog and withdrawDialog before the adapter, because the row click at position 2 and
 * the dialog callback use them. Confirming withdrawal shows a non-cancellable progress dialog. One
 * second later a Timer task dismisses it and clears all application user data.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.SetAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivitySystemSetBinding
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool

import java.util.Timer

class SystemSetActivity : BaseActivity<ActivitySystemSetBinding>() {

    /**
     * Both dialogs are lateinit and assigned in initData, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: AlertDialog

    private lateinit var withdrawDialog: WithdrawDialog
    override fun initData() {
        progressDialog = AlertDialog.Builder(this).create()
        progressDialog.setMessage("清除中，请稍后。。。")
        // Neither back nor an outside tap closes it, so it stays open until the timer task
        // dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        withdrawDialog = WithdrawDialog(this, R.style.Dialog_Fullscreen)

        // Only a true result starts clearing, and false leaves everything as it is.
        withdrawDialog.setMyCall(TFInterfaceCustom { isShow ->
            if (isShow) {
                DialogManagerTool.openDialog(progressDialog)
                //一秒后清除应用数据
                Timer().schedule(MyTimerTaskTool {
                    progressDialog.dismiss()

                    val activityManager =
                        AppClient.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // clearApplicationUserData deletes the app's data and the system then kills
                    // the app process, so no later code runs on the old state.
                    activityManager.clearApplicationUserData() //清除应用数据
                }, 1000)

            }
        })

        // Row order is tied to the position switch below, where index 0 to 4 select the branches
        // in order, so reordering this list changes what each row does.
        val dataList = listOf("关于我们", "用户反馈", "撤回同意隐私协议", "个人信息清单", "第三方共享个人信息清单")
        // data is the label of the tapped row.
        val setAdapter = SetAdapter(dataList, ItemDataOnClickCustom { _, position, data ->
            when (position) {
                0 -> AppClient.appContext.startActivity(
                    Intent(
                        AppClient.appContext, AboutActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                1 -> AppClient.appContext.startActivity(
                    Intent(
                        AppClient.appContext,
                        OpinionActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                2 -> {
                    withdrawDialog.show()
                }
                // The URL goes in as bundle value 0 and the row label as value 1, which
                // WebViewActivity reads as URL and title.
                3 -> AppClient.appContext.startActivity(
                    Intent(
                        AppClient.appContext,
                        WebViewActivity::class.java
                    ).putExtras(MyBundleData.setKeyData( "http://www.policy-pages.example/932f9522-973c-4cec-b7a3-4d771e6e9524.html", data)).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                4 -> AppClient.appContext.startActivity(
                    Intent(
                        AppClient.appContext,
                        WebViewActivity::class.java
                    ).putExtras(MyBundleData.setKeyData( "http://www.policy-pages.example/2083d87b-5885-4041-9cfa-948d022d2cad.html", data)).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )

            }
        })
        binding.rvSetList.adapter = setAdapter
        // A span count of 1 makes the grid a single vertical column.
        binding.rvSetList.layoutManager = GridLayoutManager(this, 1)
        val myItemDecoration = MyItemDecoration(0, 10, 0, 10)
        binding.rvSetList.addItemDecoration(myItemDecoration)
    }
}
