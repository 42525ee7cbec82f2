/*
 * Stores notepad entries (id, title, content) in one SQLite table and lets callers save, list and
 * delete them. Each public method opens the writable database through the companion's shared
 * instance, keeps it in the db field while it works, then closes it and clears the field. No
 * connection is held between calls, and every call reopens the database.
 */
package cn.torretia.newmymvpkotlin.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.NotepadBean

class UserDBHelper : SQLiteOpenHelper {
    companion object {
        private const val dbNAME = "user.db"
        private const val tableNAME = "user_info"
        private const val dbVERSION = 1

        /**
         * Built once from the application context; openWriteLink gets its database from this
         * shared instance, not from the receiver.
         */
        var userDBHelper = UserDBHelper(AppClient.appContext)
    }

    constructor(context: Context) : super(context, dbNAME, null, dbVERSION)

    private var db: SQLiteDatabase? = null


    private fun openWriteLink() {
        if (db == null)
            db = userDBHelper.writableDatabase
    }

    private fun closeLink() {
        db?.close()
        db = null
    }

    override fun onCreate(db: SQLiteDatabase?) {
//        创建用户信息表
        db?.execSQL("DROP TABLE IF EXISTS $tableNAME;")

        db?.execSQL("CREATE TABLE IF NOT EXISTS $tableNAME(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR NOT NULL," +
                "content VARCHAR NOT NULL" +
                ");")
    }

    /**
     * The version stays 1 and this does nothing, so raising dbVERSION alone keeps the existing
     * table and its rows as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    /**
     * Saves by id. It scans every row for a match, then either updates that row and returns the
     * changed row count, or inserts it and returns the new row id cast to Int. Insert returns -1
     * on failure, and the result is 0 if no database was opened.
     */
    fun insertNotepad(data: NotepadBean): Int {
        openWriteLink()
        var value = 0
        db?.let {
            var isBe = false
            val cursor = db!!.query(tableNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    if (id == data.id) {
                        isBe = true
                        break
                    }
                }
                close()
            }
            val values = ContentValues()
            values.put("id",data.id)
            values.put("title",data.title)
            values.put("content",data.content)
            if (isBe){
                value = db!!.update(tableNAME,values,"id=?", arrayOf("${data.id}"))
            }else{
                value = db!!.insert(tableNAME, "", values).toInt()
            }
        }
        closeLink()
        return value
    }

    /**
     * Returns every row in the order the query yields them, or an empty list when the table is
     * empty.
     */
    fun getUserNotepadList(): MutableList<NotepadBean> {
        openWriteLink()
        val list = mutableListOf<NotepadBean>()
        db?.let {
            val cursor = db!!.query(tableNAME, null, null, null, null, null, null, null)
            cursor?.apply {
                while (moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id"))
                    val title = cursor.getString(cursor.getColumnIndex("title"))
                    val content = cursor.getString(cursor.getColumnIndex("content"))
                    list.add(NotepadBean(id,title,content))
                }
                close()
            }
        }
        closeLink()
        return list
    }

    fun deleteUserNotepad(id: Long) {
        openWriteLink()
        db?.let {
            // An id with no matching row deletes nothing and raises no error.
            db!!.delete(tableNAME,"id=?", arrayOf("$id"))
        }
        closeLink()
    }

}
