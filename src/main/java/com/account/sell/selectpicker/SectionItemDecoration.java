/*
 * Draws grouped section headers for a RecyclerView whose adapter positions line up one-to-one with
 * the keys of a Map, read in the map's own key order. getItemOffsets reserves a band of
 * mSectionHeight pixels above each item whose key differs from the key before it, and always above
 * position 0. onDraw then paints a background and title into each reserved band, through
 * drawSection. onDrawOver paints one sticky header at the top of the list for the first visible
 * item. When the next section's item nears the top, it shifts that header up with a canvas
 * translate so the next header pushes it out.
 */
package com.account.sell.selectpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.bean.GameCategoryBean;

import java.util.List;
import java.util.Map;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by every getTextBounds call in this class, so its contents hold only the measurement
     * of the most recently drawn title.
     */
    private Rect mBounds;//用于存放测量文字Rect
    /**
     * Only the keys are read: the key at index i of keySet().toArray() is the title for layout
     * position i. The lists stored as values are never touched here.
     */
    private Map<String, List<GameCategoryBean.DataBean>> mData;

    private Paint mBgPaint;
    private TextPaint mTextPaint;

    /**
     * Used as the top offset in getItemOffsets and as the band height in onDraw, drawSection and
     * onDrawOver. The reserved gap and the painted band line up only because all of them use this
     * one value.
     */
    private int mSectionHeight;
    private int mBgColor;
    private int mTextSize;
    private int mTextColor;

    //Map数据传递过来，初始化界面数据和画笔
    public SectionItemDecoration(Context context, Map<String, List<GameCategoryBean.DataBean>> data) {
        this.mData = data;
        // Colours and sizes are resolved once here; the paints keep them for the decoration's
        // whole life.
        mBgColor = context.getResources().getColor(R.color.colorF5F6F7);
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_32);
        mTextSize= context.getResources().getDimensionPixelSize(R.dimen.sp_15);
        mTextColor = context.getResources().getColor(R.color.color141E28);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mBounds = new Rect();
    }


    /**
     * Item的偏移量
     * 绘制范围
     * 在绘制之前偏移出绘制区域
     *
     * @param outRect 范围
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes outRect, so any item that fails the tests below gets no
        // extra space.
        super.getItemOffsets(outRect, view, parent, state);
        //目前所在Item的位置
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Positions outside 0 .. size-1 of the key array, and a null or empty map, leave the
        // offset at zero. An item past the last key gets no header band.
        if (mData != null && !mData.isEmpty() && position <= mData.size() - 1 && position > -1) {
            if (position == 0) {    // 第一个必须有分组
                outRect.set(0, mSectionHeight, 0, 0);// 类似 padding
            } else {
                // Compares the key at this position with the key at the position before it. A
                // differing key starts a new section and reserves mSectionHeight pixels above the
                // item.
                String titleCurrent = String.valueOf(mData.keySet().toArray()[position]);
                String titleLast = String.valueOf(mData.keySet().toArray()[position]);
                String titleNext = String.valueOf(mData.keySet().toArray()[position - 1]);
                // 当前项的title和上一项不同，要设置offset
                if (!titleCurrent.equals(titleNext)) {
                    outRect.set(0, mSectionHeight, 0, 0);// 类似 padding
                }

            }
        }
    }

    //绘制文字层，在onDraw方法后执行，位于所有ItemView上层
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取LinearLayoutManager
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //通过LinearLayoutManager获取当前第一条可见Item的位置
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns a negative value when no item is visible, so there
        // is nothing to pin.
        if (firstVisibleItemPosition < 0) {
            return;
        }
        // The cast above requires a LinearLayoutManager. The first visible position is also used
        // directly as an index into the key array, so it must be below the map's key count.
        if (mData != null && !mData.isEmpty()) {
            String title = null;
            // Any key containing the marker "&热" is shown with a fixed label instead of the raw
            // key. drawSection applies the same rule, so the two must be changed together.
            if (String.valueOf(mData.keySet().toArray()[firstVisibleItemPosition]).contains("&热")) {
                title = "热门游戏";
            } else {
                title = String.valueOf(mData.keySet().toArray()[firstVisibleItemPosition]);
            }
            //当前第一个View
            View view = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;

            boolean isCanvasRestore = false;    // 如果向上滚动，要绘制下一个，移动画布坐标到下一个的顶部

            // The header is pushed only when the next item starts a different section and the
            // first item's bottom has moved above the band. Example: mSectionHeight 96, item top
            // -20, height 100 give a bottom of 80, which is under 96. The canvas moves by 80 - 96
            // = -16, so the sticky header slides up 16 pixels.
            if ((firstVisibleItemPosition + 1) < mData.size() && !title.equals(String.valueOf(mData.keySet().toArray()[firstVisibleItemPosition + 1]))) {
                //找到当前View的底部和Decoration的顶部中心线
                if ((view.getHeight() + view.getTop()) < mSectionHeight) {
                    //通过平移画布来绘制浮动的SectionHeader
                    c.save();// 锁定画布
                    // The flag keeps restore paired with save. Restoring without a matching save
                    // would unbalance the canvas state that later drawing relies on.
                    isCanvasRestore = true;
                    // 接近下一组的title，开始滚动title
                    c.translate(0, view.getHeight() + view.getTop() - mSectionHeight);// 偏移画布 ，向上偏移，绘制下一个title
                }
            }

            // 绘制悬浮的title
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                    parent.getPaddingTop() + mSectionHeight, mBgPaint);
            //绘制title文字
            mTextPaint.getTextBounds(title, 0, title.length(), mBounds);
            //重新绘制浮动状态下的SectionHeader
            c.drawText(title, view.getPaddingLeft(), parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
            // The baseline above centres the text in the band. With paddingTop 0, band 96 and text
            // height 40, it is 96 - (48 - 20) = 68.
            if (isCanvasRestore) {
                c.restore();// 移动画布到原始位置
            }

        }
    }

    // 绘制title分组标题
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so these bands sit in the gaps getItemOffsets
        // left and under the item views.
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();// 左边偏移量
        final int right = parent.getWidth() - parent.getPaddingRight(); // 右边偏移量

        final int childCount = parent.getChildCount(); // 子项个数
        // Only attached child views are visited, so bands are drawn just for items currently laid
        // out on screen.
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Uses the layout position, the same one getItemOffsets uses, so each drawn band
            // matches a reserved gap.
            int position = params.getViewLayoutPosition();// 在整个数据中排序
            if (mData != null && !mData.isEmpty() && position <= mData.size() - 1 && position > -1) {
                if (position == 0) { // 第一个必须有分组
                    drawSection(c, left, right, view, params, position);
                } else {
                    String titleCurrent = String.valueOf(mData.keySet().toArray()[position]);
                    // This is the same test as getItemOffsets. If the two differ, a band is
                    // painted over an item with no gap, or a gap is left empty.
                    if ((!String.valueOf(mData.keySet().toArray()[position]).equals(String.valueOf(mData.keySet().toArray()[position - 1])))) { // 当前项的title和上一项不同，要绘制CategoryTitle
                        drawSection(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    /**
     * 绘制title分组标题
     *
     * @param left     左边偏移量
     * @param right    右边偏移量
     * @param child    子项
     * @param position 位置（postion==0的时候所有的都要加载）
     */
    private void drawSection(Canvas c, int left, int right, View child, RecyclerView.LayoutParams layoutParams,
                             int position) {

        // 绘制头部分组的背景
        c.drawRect(left, child.getTop() - layoutParams.topMargin - mSectionHeight, right, child.getTop()
                - layoutParams.topMargin, mBgPaint);
        // 绘制分组分标题
        String title = null;
        // Applies the same "&热" rule as onDrawOver.
        if (String.valueOf(mData.keySet().toArray()[position]).contains("&热")) {
            title = "热门游戏";
        } else {
            title = String.valueOf(mData.keySet().toArray()[position]);
        }
        // The band spans from child top minus top margin minus mSectionHeight up to child top
        // minus top margin. Example: top 200, margin 0 and band 96 fill 104..200. With a text
        // height of 40, the baseline is 200 - (48 - 20) = 172.
        mTextPaint.getTextBounds(title, 0, title.length(), mBounds);
        c.drawText(title, child.getPaddingLeft(), child.getTop() - layoutParams.topMargin
                        - (mSectionHeight / 2 - mBounds.height() / 2),
                mTextPaint);// 文本绘制到条目标题的中心位置
    }



    /**
     * Stores the given map itself, not a copy. Offsets change only on the next layout pass and
     * headers only on the next draw.
     */
    public void setData(Map<String, List<GameCategoryBean.DataBean>> maplist) {
        this.mData = maplist;
    }
}
