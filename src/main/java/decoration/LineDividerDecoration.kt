package decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

// Draws the divider below each row but the last; the left and right values move its ends
class LineDividerDecoration(private val divider: Drawable, private val left: Int, private val right: Int) :
    RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val start = parent.paddingLeft + left
        val end = parent.width - parent.paddingRight + right
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(start, top, end, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
