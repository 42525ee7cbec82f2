package cn.torretia.newmymvpkotlin.myview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.View

/**
 * Spirit level for hanging pictures: a tube with a bubble that moves away from the centre by the
 * tilt from the nearest level position, and the tilt in degrees below it.
 */
class GuaHuaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // -45..45; 0 is level.
    private var tilt = 0

    private val density = resources.displayMetrics.density
    private val tubeRect = RectF()

    private val tubePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E5E5E5")
    }

    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#898989")
        strokeWidth = 2 * density
    }

    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 20 * resources.displayMetrics.scaledDensity
    }

    /**
     * angle is an OrientationEventListener reading (0..359, or ORIENTATION_UNKNOWN when the phone
     * lies flat, which keeps the bubble centred). 0, 90, 180 and 270 are level.
     */
    fun setOrientation(angle: Int) {
        tilt = if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            0
        } else {
            val rest = angle % 90
            if (rest > 45) rest - 90 else rest
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        val tubeHeight = minOf(h / 3f, 40 * density)
        val radius = tubeHeight / 2
        tubeRect.set(paddingLeft.toFloat(), cy - radius, (paddingLeft + w).toFloat(), cy + radius)
        canvas.drawRoundRect(tubeRect, radius, radius, tubePaint)
        canvas.drawLine(cx - radius * 1.2f, cy - radius, cx - radius * 1.2f, cy + radius, markPaint)
        canvas.drawLine(cx + radius * 1.2f, cy - radius, cx + radius * 1.2f, cy + radius, markPaint)
        val travel = w / 2f - radius
        val bubbleX = cx + travel * tilt / 45f
        bubblePaint.color = Color.parseColor(if (tilt == 0) "#3CC51F" else "#0F7BFB")
        canvas.drawCircle(bubbleX, cy, radius * 0.9f, bubblePaint)
        canvas.drawText("$tilt°", cx, cy + radius + textPaint.textSize * 1.5f, textPaint)
    }
}
