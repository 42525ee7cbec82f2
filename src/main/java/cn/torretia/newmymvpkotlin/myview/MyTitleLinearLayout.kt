/*
 * Builds a horizontal title bar from XML attributes: a back icon that finishes the hosting
 * Activity, then a centred title. Every constructor calls setViewData, which reads the title text,
 * the icon (default return icon) and the colour (default black). It then adds the two children and
 * pads the top by the status bar height, so the content sits below the bar. Any exception during
 * this is printed and not rethrown.
 */
package cn.torretia.newmymvpkotlin.myview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.R

class MyTitleLinearLayout : LinearLayout {
    lateinit var imageView: ImageView
        private set
    lateinit var titleView: TextView
        private set

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setViewData(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setViewData(attrs)
    }

    private fun setViewData(attrs: AttributeSet) {
        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleLinearLayout)
            val title = typedArray.getString(R.styleable.MyTitleLinearLayout_title_text)
            val imgResource = typedArray.getResourceId(
                R.styleable.MyTitleLinearLayout_icon, R.mipmap.icon_return_hei
            )
            val titleColor = typedArray.getColor(
                R.styleable.MyTitleLinearLayout_title_color,
                ContextCompat.getColor(context, R.color.black)
            )
            // Every attribute value is read before this point; the typed array must not be used
            // after recycling.
            typedArray.recycle()

            //设置返回按钮
            val params1 = LayoutParams(50, 50)
            imageView = ImageView(context)
            imageView.layoutParams = params1
            imageView.setImageResource(imgResource)
            // Casts context to Activity, so a click throws ClassCastException if the view was
            // inflated with a non-Activity context.
            imageView.setOnClickListener { (context as Activity).finish() }
            addView(imageView)

            //设置标题
            val params2 = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, 1F
            )
            // Weight 1 makes the title fill the width left after the 50px icon, so the text
            // centres within that remaining space rather than across the whole bar.
            titleView = TextView(context)
            titleView.layoutParams = params2
            titleView.text = title
            titleView.gravity = Gravity.CENTER
            titleView.textSize = 16F
            titleView.setTextColor(titleColor)
            addView(titleView)

            //设置布局
            val marginWidth = 50
            val marginHeight = 40
            // These are raw pixels, not dp: 50 left and right, 40 at the bottom, and the status
            // bar height at the top.
            setPadding(marginWidth, getStatusBarHeight(), marginWidth, marginHeight)
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    //获取屏幕状态栏高度
    private fun getStatusBarHeight(): Int {
        // Tries the public android dimen "status_bar_height" first. If it is missing or gives 0,
        // it reads the id through reflection on the internal R$dimen class, and it returns 0 if
        // both fail.
        var statusBarHeight = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        if (statusBarHeight == 0) {
            try {
                // On any reflection failure the exception is printed and the height stays 0.
                val dimenClass = Class.forName("com.android.internal.R\$dimen")
                val instance = dimenClass.newInstance()
                val field = dimenClass.getField("status_bar_height")
                val statusBarHeightId = field[instance] as Int
                statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return statusBarHeight
    }
}
