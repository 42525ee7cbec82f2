/*
 * Scans chosen files and directories on a background thread for files of one category and delivers
 * each hit to the DataCall on the main thread. startRecover starts a coordinator thread that
 * submits one task per list entry to a thread pool. Each task walks its entry recursively through
 * getData and isFileType, which tests files with FileTypeTool and posts a message built by
 * getMessage. Once all tasks have counted down the latch, a final message makes the main-thread
 * handler post null and clear isIng, which allows a new scan.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import android.os.Handler
import android.os.Looper
import android.os.Message
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RecoverTool(private val dataCall: DataCall<RecoverData>){
    /**
     * Category codes passed in as userChooseSign and stored in each RecoverData; the valid range
     * is 0 to 4.
     */
    companion object{
          const val imageSign=0
          const val videoSign=1
          const val musicSign=2
          const val fileSign=3
          const val zipSign=4
    }


    private val fileTypeTool= FileTypeTool()
    private var userChooseSign=0   //0  图片  1  mp4  2   音乐    3  文档文件   4  压缩包
    /**
     * True from startRecover until the end message is handled; while it is set, further
     * startRecover calls are ignored.
     */
    private var isIng=false
    private var thread: Thread?=null



    /**
     * Runs on the main thread: what 200 carries one RecoverData, and any other what marks the end
     * of the scan. Returning false lets the Handler's own handleMessage run as well.
     */
    private val mHandler= Handler(Looper.getMainLooper()) {
        if (it.what == 200) {
            dataCall.postData(it.obj as RecoverData)
        } else {
            dataCall.postData(null)
            isIng=false
        }
        false
    }

    /**
     * Blocks the caller until the coordinator thread returns, which happens only after every
     * top-level task has counted down, whether it finished or threw.
     */
    fun stop(){
        try {
            thread?.join()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun startRecover(dataList:List<File>,userChooseSign:Int){
        if(isIng)return
        if(dataList.isEmpty())return
        // Set before the coordinator thread starts, so worker tasks read this category for the
        // whole scan.
        this.userChooseSign=userChooseSign

        isIng=true
        // The queue holds dataList.size + 3 tasks, more than are ever submitted, so no execute
        // call is rejected and the pool stays at its core size; e.g. with 4 cores and 10 entries,
        // 4 tasks run and 6 wait.
        thread=Thread{
            // 创建线程池
            val executor = ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors() * 2,
                1,
                TimeUnit.SECONDS, // 使用 TimeUnit 来指定超时时间
                ArrayBlockingQueue<Runnable>(dataList.size+3) // 使用队列缓冲任务
            )
            // 使用 CountDownLatch 来计数线程完成情况
            val latch = CountDownLatch(dataList.size)
            // 提交每个数据目录的扫描任务
            for (data in dataList) {
                executor.execute {
                    try {
                        getData(data)
                    } finally {
                        // Counted also when the task threw, so the scan still ends.
                        latch.countDown()  // 完成一个线程
                    }
                }
            }
            // 等待所有线程完成后继续
            latch.await()
            // All tasks are done at this point, so shutdown only lets the idle workers end.
            executor.shutdown()
            // Sent after latch.await returns, so it is queued after every result message the tasks
            // posted.
            mHandler.sendEmptyMessage(0)
        }
        thread?.start()


    }

    private fun getData(file:File){
        // A file is tested directly, and a directory's children are walked depth-first; when
        // listFiles returns null, as for an unreadable directory, that directory is skipped.
        if(!file.exists())return
        if(file.isFile){
            isFileType(file)
        }else{
            file.listFiles()?.apply {
                if(this.isNotEmpty()){
                    for (f in this){
                        if(f.isFile) {
                            isFileType(f)
                        }else {
                            getData(f)
                        }
                    }
                }
            }

        }
    }

    private fun isFileType(file: File){
        // Files under 1024 bytes are skipped. Each branch needs both the chosen category and its
        // checker, so at most one checker runs per file.
        if(file.exists()&&file.length()>=1024){
            if(userChooseSign==imageSign&&fileTypeTool.isImage(file)){     //获取图片
                mHandler.sendMessage(getMessage(file))
            }else if(userChooseSign==videoSign&&fileTypeTool.isMp4(file)){ //获取视频
                mHandler.sendMessage(getMessage(file))
            }else if(userChooseSign==musicSign&&fileTypeTool.isMp3(file)){ //获取音乐
                mHandler.sendMessage(getMessage(file))
            }else if(userChooseSign==zipSign&&fileTypeTool.isZip(file)){ //获取压缩包
                mHandler.sendMessage(getMessage(file))
            }else if(userChooseSign==fileSign&&fileTypeTool.isFile(file)){ //获取文档
                mHandler.sendMessage(getMessage(file))
            }else{
                // Also reached when no checker matched. It throws only for a code outside 0..4,
                // which ends the task at its first file of 1024 bytes or more while the latch is
                // still counted down.
                if(userChooseSign<0||userChooseSign>=5){
                    throw Exception("数据类型标签越位")
                }
            }
        }
    }

    private fun getMessage(file:File):Message{
        // A new Message is built for each hit and sent from a worker thread; what 200 is the code
        // the handler treats as a result.
        val message=Message()
        message.what=200
        message.obj= RecoverData(file.path,file.name,file.length(),file.lastModified(),userChooseSign,isSelected = false, isEdit = false)
        return message
    }


}
