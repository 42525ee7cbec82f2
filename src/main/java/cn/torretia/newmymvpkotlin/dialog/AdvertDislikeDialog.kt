/*
 * Builds the SDK's dislike dialog in code: a white vertical list with one tappable row per string
 * in the advertDislikeWords array. Tapping a row passes that row's text to the listener from
 * setOnDislikeItemClick and then dismisses the dialog.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.torretia.newmymvpkotlin.R
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/**
 * The advert's dislike dialog (the SDK shows it from the advert's close button): one row per reason,
 * and a tap hands the reason to the listener and closes the dialog.
 */
class AdvertDislikeDialog(context: Context) : TTDislikeDialogAbstract(context) {
    private var onDislikeItemClick: ((String) -> Unit)? = null

    /**
     * Returns the dialog itself for chaining. Rows read the field when tapped, so a call made
     * after the dialog is shown still takes effect.
     */
    fun setOnDislikeItemClick(onDislikeItemClick: (String) -> Unit): AdvertDislikeDialog {
        this.onDislikeItemClick = onDislikeItemClick
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        for (word in context.resources.getStringArray(R.array.advertDislikeWords)) {
            val item = TextView(context)
            item.text = word
            item.textSize = 15f
            item.setTextColor(Color.parseColor("#333333"))
            item.gravity = Gravity.CENTER
            // Row height is 48 dp in pixels; at density 3.0 that is 144 px.
            item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (48 * density).toInt()
            )
            item.setOnClickListener {
                onDislikeItemClick?.invoke(word)
                // The dialog closes even when no listener is set.
                dismiss()
            }
            content.addView(item)
        }
        setContentView(content)
        // Touching outside the dialog closes it without reporting a reason.
        setCanceledOnTouchOutside(true)
    }
}
