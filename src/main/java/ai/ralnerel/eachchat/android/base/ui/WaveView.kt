/*
 * Draws a row of 20 bars for the latest microphone levels. change() shifts the array left, drops
 * the oldest value and clamps the new one to 0..100 in the last slot, while start() zeroes them
 * all. Each bar is at least a tenth of the view's height and is centred vertically.
 */
package ai.ralnerel.eachchat.android.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The level of the microphone while recording: bars of the latest levels (0 to 100), newest on the right.
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val levels = FloatArray(20)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun start() {
        levels.fill(0f)
        invalidate()
    }

    fun change(level: Float) {
        System.arraycopy(levels, 1, levels, 0, levels.size - 1)
        levels[levels.size - 1] = level.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Each bar is followed by a gap of the same width; for example, a width of 400 gives bars
        // 10 px wide starting at x 0, 20, …, 380.
        val bar = width / (levels.size * 2f)
        levels.forEachIndexed { i, level ->
            val h = height * (0.1f + 0.9f * level / 100f)
            val left = i * bar * 2
            canvas.drawRect(left, (height - h) / 2, left + bar, (height + h) / 2, paint)
        }
    }
}
