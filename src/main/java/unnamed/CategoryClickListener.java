/*
 * Handles a tap on one category tab. It moves the indicator to that tab and stores the tab index
 * and the tab's category id on the shared HomeFragment. It then clears the server, sort, price and
 * attribute filters and their labels, and asks the presenter for data for the new category. It
 * reads and writes the fragment's public fields directly, so the fragment's views must already be
 * bound before any tab can be tapped.
 */
package unnamed;

import android.view.View;

import com.account.sell.R;

import java.util.Iterator;

/**
 * 分类标题点击事件监听器，处理 MagicIndicator 标签点击后的逻辑，包括切换选中状态、重置界面过滤器、发起数据请求等。
 */
public class CategoryClickListener implements View.OnClickListener {
    // 分类标题适配器，用于访问宿主 Fragment 和数据源
    private final CategoryTitleAdapter adapter;
    // 当前分类标签的索引位置
    private final int position;

    /**
     * 构造方法
     * @param adapter 分类标题适配器
     * @param position 当前标签索引
     */
    public CategoryClickListener(CategoryTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 点击逻辑处理：包括切换选中状态、重置筛选条件、按新分类请求数据等
     * @param v 被点击的 View
     */
    @Override
    public void onClick(View v) {
        // 切换 MagicIndicator 当前选中项
        adapter.homeFragment.magicIndicator.onPageSelected(position);
        // A zero offset and zero pixels draw the indicator fully on the chosen tab rather than
        // partway between two tabs.
        adapter.homeFragment.magicIndicator.onPageScrolled(position, 0, 0);

        // 更新选中索引
        adapter.homeFragment.selectedTab = position;
        // 获取新的分类 ID
        adapter.homeFragment.categoryId = adapter.bean.getData().get(position).getId();

        // 重置服务器筛选状态
        adapter.homeFragment.attributes.remove("game_server");
        adapter.homeFragment.serverText.setText("服务器");
        adapter.homeFragment.serverText.setTextColor(adapter.homeFragment.getResources().getColor(R.color.gray_B4BEC8));
        // While this is null, tapping the server filter only scrolls. The popup returns when
        // onAttributesLoaded finds a game_server attribute.
        adapter.homeFragment.serverPopup = null; // 清空弹窗引用

        // 重置排序状态
        adapter.homeFragment.sortType = 0;
        adapter.homeFragment.sortText.setText("综合排序");

        // 重置价格筛选状态
        adapter.homeFragment.minPrice = "";
        adapter.homeFragment.maxPrice = "";
        adapter.homeFragment.priceText.setTextColor(adapter.homeFragment.getResources().getColor(R.color.gray_B4BEC8));

        // 清除全部属性筛选信息
        for (Iterator<String> it = adapter.homeFragment.attributes.keySet().iterator(); it.hasNext();) {
            // Removes every remaining key, including any the attribute screen added. An empty
            // object skips the loop.
            String key = it.next();
            it.remove();
        }

        // 重置“更多”按钮字体颜色
        adapter.homeFragment.moreText.setTextColor(adapter.homeFragment.getResources().getColor(R.color.gray_B4BEC8));

        // 按新分类请求筛选数据
        ((RecommendPresenter) adapter.homeFragment.presenter)
                .submitMap(adapter.homeFragment.buildCategoryParams(adapter.homeFragment.categoryId));
    }
}
