/*
 * Paints a TextView's text with a two-colour linear gradient sized to the view. applyGradient only
 * registers a global layout listener. The listener waits until the view has a non-zero measured
 * size, unregisters itself, then installs the shader on the view's text paint.
 */
package com.github.galvaria.timary.gradient

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat

class TextGradient {
    companion object {
        @JvmStatic
        fun applyGradient(textView: TextView, startColor: Int, endColor: Int) {
            textView.viewTreeObserver.addOnGlobalLayoutListener(GradientLayoutListener(textView, startColor, endColor))
        }

        // Sets the gradient shader once the view has been measured, then stops listening
        private class GradientLayoutListener(private val view: View, private val startColor: Int, private val endColor: Int) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Before the first layout pass the size is zero, and a gradient spanning zero
                // pixels would give no visible blend, so passes are skipped until both dimensions
                // are positive.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {

                    // Removing the listener first means the shader is built once, not again on
                    // every later layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    with(view as TextView) {
                        val textPaint = paint
                        // The colour arguments are resource ids resolved here. The gradient runs
                        // from the top-left corner to the bottom-right corner, and CLAMP repeats
                        // the end colours beyond it.
                        val shader = LinearGradient(0F, 0F, width.toFloat(), height.toFloat(), ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor), Shader.TileMode.CLAMP)

                        textPaint.shader = shader
                    }
                }
            }
        }
    }
}
