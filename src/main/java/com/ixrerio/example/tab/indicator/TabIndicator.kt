/*
 * A bottom indicator view that draws one rounded bar under a row of tabs and slides it while pages
 * scroll. The tab bounds come from setPositionData. onPageScrolled blends the current tab's bounds
 * with the next tab's bounds by positionOffset, stores the result in indicatorRect, and calls
 * invalidate so onDraw can paint it. Width and height start at zero, so the setters must be called
 * before anything shows.
 */
package com.ixrerio.example.tab.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.account.sell.R
import com.google.zxing.view.indicator.ArmsPositionBean
import unnamed.PageIndicator
import java.util.LinkedHashMap

/**
 * @Description 底部指示器
 */
class TabIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {
    private var indicatorWidth = 0f// 底部指示器宽度
    private var indicatorHeight = 0f // 底部指示器高度
    private var indicatorRadius = 0f
    private var indicatorPaddingLeft = 0f
    private var indicatorPaddingRight = 0f
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val paint = Paint()
    private var indicatorColor: Int =
        resources.getColor(R.color.line_background_blue) // 默认线的颜色

    init {
        paint.color = indicatorColor
    }
    /**
     * Starts as an all-zero rect, so nothing is drawn before the first onPageScrolled call.
     */
    private val indicatorRect = RectF()
    private var positionDataList = ArrayList<ArmsPositionBean>()

    // 索引越界时按首/尾项的宽度向外推算位置
    private fun getPositionData(
        positionDataList: ArrayList<ArmsPositionBean>,
        index: Int
    ): ArmsPositionBean {
        if (index in 0 until positionDataList.size) {
            return positionDataList[index]
        }
        val result = ArmsPositionBean()
        val offset: Int
        val neighborPosition: ArmsPositionBean
        if (index < 0) {
            // Example: index -1 gives offset -1, so the box is placed one width left of the first
            // item.
            offset = index
            neighborPosition = positionDataList[0]
        } else {
            // Example: with 3 items, index 4 gives offset 2, so the box is shifted two widths
            // right of the last item.
            offset = index - positionDataList.size + 1
            neighborPosition = positionDataList[positionDataList.size - 1]
        }
        result.left = neighborPosition.left + offset * neighborPosition.width()
        result.top = neighborPosition.top
        result.right = neighborPosition.right + offset * neighborPosition.width()
        result.bottom = neighborPosition.bottom
        return result
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // getPositionData reads the first or last item for out-of-range indices, which needs at
        // least one item.
        if (positionDataList.isEmpty()) {
            return
        }

        val current =
            getPositionData(positionDataList, position)
        val next =
            getPositionData(positionDataList, position + 1)
        // Centers the bar inside the tab. Example: tab left 100, width 80, indicatorWidth 20 gives
        // leftX 130 and rightX 150.
        val leftX: Float = current.left + (current.width() - indicatorWidth) / 2
        val nextLeftX: Float = next.left + (next.width() - indicatorWidth) / 2
        val rightX: Float = current.left + (current.width() + indicatorWidth) / 2
        val nextRightX: Float = next.left + (next.width() + indicatorWidth) / 2

        // Linear blend toward the next tab. Example: leftX 130, nextLeftX 210 and offset 0.5 give
        // 170, plus the left padding, which narrows the bar from its left side.
        indicatorRect.left = leftX + (nextLeftX - leftX) * positionOffset + indicatorPaddingLeft
        indicatorRect.right = rightX + (nextRightX - rightX) * positionOffset - indicatorPaddingRight
        // 高度
        indicatorRect.top = height - indicatorHeight
        indicatorRect.bottom = height.toFloat()
        invalidate()
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    fun setIndicatorColor(indicatorColor: Int) {
        // The paint changes at once, but nothing is invalidated, so the new color shows on the
        // next draw.
        this.indicatorColor = indicatorColor
        paint.color = indicatorColor
    }

    fun setIndicatorPaddingLeft(paddingLeft: Int) {
        indicatorPaddingLeft = paddingLeft.toFloat()
    }

    fun setIndicatorPaddingRight(paddingRight: Int) {
        indicatorPaddingRight = paddingRight.toFloat()
    }

    //设置值
    override fun setPositionData(positionList: ArrayList<ArmsPositionBean>) {
        // Keeps the caller's list itself, not a copy, so later changes to that list affect the
        // next scroll.
        positionDataList = positionList
    }

    /**
     * 设置指示器高度
     */
    fun setIndicatorHeight(indicatorHeight: Int) {
        this.indicatorHeight = indicatorHeight.toFloat()
    }

    /**
     * 设置指示器半径
     */
    fun setIndicatorRadius(indicatorRadius: Int) {
        this.indicatorRadius = indicatorRadius.toFloat()
    }

    /**
     * 设置指示器宽度
     */
    fun setIndicatorWidth(indicatorWidth: Int) {
        this.indicatorWidth = indicatorWidth.toFloat()
    }

    /**
     * 清缓存
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    /**
     * 查找缓存
     */
    fun findCachedView(id: Int): View? {
        // Only non-null lookups are cached, so an id that is not found is searched again on every
        // call until clearCachedViews runs.
        var v: View? = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas != null) {
            // The same radius is used for both corner axes.
            canvas.drawRoundRect(
                indicatorRect,
                indicatorRadius,
                indicatorRadius,
                paint
            )
        }
    }

}
