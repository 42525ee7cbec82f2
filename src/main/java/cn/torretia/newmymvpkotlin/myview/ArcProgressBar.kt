/*
 * Custom view that draws a round-capped grey track with a blue progress arc over it, plus centred
 * text. Both are drawn in the largest square that fits, centred in the padded area. Setting
 * progress or secondText redraws the view. Progress is clamped first, so callers can pass raw
 * readings.
 */
package cn.torretia.newmymvpkotlin.myview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Arc gauge: a 270° track with the progress drawn over it (0..120, past the loudest range of the
 * decibel table) and secondText in the middle.
 */
class ArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress = 0
        set(value) {
            // Out-of-range values are clamped: 150 shows a full arc and -5 an empty one.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    var secondText = ""
        set(value) {
            field = value
            invalidate()
        }

    private val strokeWidth = 12 * resources.displayMetrics.density
    private val arcRect = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ArcProgressBar.strokeWidth
        color = Color.parseColor("#E5E5E5")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ArcProgressBar.strokeWidth
        color = Color.parseColor("#0F7BFB")
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 28 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        // The radius is pulled in by half the stroke so the thick line stays inside the square. A
        // 300 px square with a 36 px stroke gives a radius of 132.
        val half = size / 2f - strokeWidth / 2
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        arcRect.set(cx - half, cy - half, cx + half, cy + half)
        // Starts at the lower left (135°) and sweeps 270° clockwise to the lower right.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // The sweep is proportional: progress 60 of 120 draws 135° of the 270°.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint)
        // Shifting by half of ascent plus descent centres the text vertically on cy, instead of
        // putting its baseline there.
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(secondText, cx, baseline, textPaint)
    }

    companion object {
        private const val MAX = 120
        private const val START_ANGLE = 135f
        private const val SWEEP_ANGLE = 270f
    }
}
