// Stand-in for PageIndicatorView (com.rd, library com.romandanylyk:pageindicatorview), which the
// registry does not serve: a row of `count` dots of `radius` dp, the `selection` one drawn in
// selectedColor and the others in unselectedColor; setupWithViewPager takes its count from the
// pager's adapter and follows its page. Only the members the app calls.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rd.animation.type.AnimationType

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    private var animationType = AnimationType.SWAP

    /** Dot radius in dp. */
    var radius = 6
        set(value) { field = value; requestLayout() }
    var count = 3
        set(value) { field = value; requestLayout() }
    var selection = 0
        set(value) { field = value; invalidate() }
    var selectedColor = Color.WHITE
        set(value) { field = value; invalidate() }
    var unselectedColor = Color.GRAY
        set(value) { field = value; invalidate() }

    /**
     * Stored but never read, so the dots switch with no animation; the library animates the change
     * by this type.
     */
    fun setAnimationType(type: AnimationType) {
        animationType = type
    }

    fun setupWithViewPager(pager: ViewPager?) {
        count = pager?.adapter?.count ?: 0
        selection = pager?.currentItem ?: 0
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selection = position
            }
        })
    }

    private fun radiusPx() = radius * density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = 2 * radiusPx()
        val width = (count * diameter + (count - 1).coerceAtLeast(0) * diameter).toInt() + paddingLeft + paddingRight
        val height = diameter.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = radiusPx()
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(paddingLeft + r + i * 4 * r, paddingTop + r, r, paint)
        }
    }
}
