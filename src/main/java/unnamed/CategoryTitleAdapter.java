package unnamed;

import android.content.Context;

import com.account.sell.R;
import com.account.sell.mvp.ui.view.NewColorTransitionPagerTitleView;
import com.account.sell.sellaccount.bean.GameCategoryBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 分类标题适配器，用于构建顶部 MagicIndicator 的游戏分类标签视图。
 * 每个标签由 {@link NewColorTransitionPagerTitleView} 构成，具备颜色切换和点击监听功能。
 */
public class CategoryTitleAdapter extends CommonNavigatorAdapter {
    // 引用 HomeFragment 实例（用于访问 UI 元素或触发筛选逻辑）
    public final HomeFragment homeFragment;
    // 分类数据实体类（包含分类列表）
    public final GameCategoryBean bean;

    /**
     * 构造方法：创建适配器并传入所需依赖
     * @param homeFragment HomeFragment 实例
     * @param bean 分类数据对象
     */
    public CategoryTitleAdapter(HomeFragment homeFragment, GameCategoryBean bean) {
        // The fragment is held so that tab clicks can write its fields directly.
        this.homeFragment = homeFragment;
        this.bean = bean;
    }

    /**
     * 返回分类标题项数量
     * @return 分类标签数
     */
    @Override
    public int getCount() {
        // Null data gives zero tabs.
        return bean.getData() == null ? 0 : bean.getData().size();
    }

    /**
     * 不使用指示器，因此返回 null
     * @param context 上下文
     * @return null 表示不使用指示器
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator line is drawn; the selection is shown only by title colour.
        return null;
    }

    /**
     * 构建并返回每个分类标签视图
     * @param context 上下文
     * @param index 当前标签索引
     * @return 构建好的标签视图
     */
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // 创建颜色过渡标签视图
        NewColorTransitionPagerTitleView colorTransitionPagerTitleView = new NewColorTransitionPagerTitleView(context);

        // 设置文字颜色（未选中/选中）
        colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.gray_B4BEC8));
        // The selected colour is the same red used for the active filter labels.
        colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.colorFF5050));

        // 设置标签文字（从 bean 中获取分类名称）
        colorTransitionPagerTitleView.setText(bean.getData().get(index).getName());

        // 设置标签点击监听器（通过外部类 CategoryClickListener 实现）
        colorTransitionPagerTitleView.setOnClickListener(new CategoryClickListener(this, index));

        // The index doubles as the listener position, so a tap maps straight to
        // bean.getData().get(index).
        return colorTransitionPagerTitleView;
    }
}
