/*
 * Binds one row per filter entity: a name plus a three-column grid of option chips built from the
 * entity's first ContentsBean. A tap on a chip flips that option's select flag on the bean itself,
 * first clearing its siblings when the group is single-choice. It then redraws the grid so the
 * colours follow the flags.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.GameChoiceAttributeBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * The "more" filters: each attribute with its options as chips. A tap selects an option; in a
 * group that allows one choice only, the others are cleared. The flags are set on the beans given.
 */
public class AddSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Types 0 and 1 share item_add_select, so a header entity and a bare group render with the
     * same layout.
     */
    public AddSelectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_add_select);
        addItemType(1, R.layout.item_add_select);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        List<GameChoiceAttributeBean.DataBean.ContentsBean> groups;
        if (item instanceof GameChoiceAttributeBean.DataBean) {
            GameChoiceAttributeBean.DataBean dataBean = (GameChoiceAttributeBean.DataBean) item;
            holder.setText(R.id.tv_name, dataBean.getName());
            groups = dataBean.getSubItems();
        } else {
            holder.setText(R.id.tv_name, "");
            groups = Collections.singletonList((GameChoiceAttributeBean.DataBean.ContentsBean) item);
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new grid manager and option adapter are set on every bind, replacing whatever the
        // recycled RecyclerView held for its previous row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With no group the adapter is removed, so a recycled row shows no stale chips.
        if (groups == null || groups.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }
        // Only the first group is shown; any later groups of a DataBean get no chips.
        GameChoiceAttributeBean.DataBean.ContentsBean group = groups.get(0);
        BaseQuickAdapter<GameChoiceAttributeBean.DataBean.OptionsBean, BaseViewHolder> options =
                new BaseQuickAdapter<GameChoiceAttributeBean.DataBean.OptionsBean, BaseViewHolder>(R.layout.item_select_two_item, group.getContent()) {
                    @Override
                    public void convert(BaseViewHolder optionHolder, GameChoiceAttributeBean.DataBean.OptionsBean option) {
                        optionHolder.setText(R.id.tv_name, option.getLabel());
                        // Colour is the only sign of selection: colorFF5050 when the flag is set,
                        // color646E78 otherwise.
                        optionHolder.setTextColor(R.id.tv_name, getContext().getColor(option.isSelect() ? R.color.colorFF5050 : R.color.color646E78));
                    }
                };
        options.setOnItemClickListener((adapter, view, position) -> {
            GameChoiceAttributeBean.DataBean.OptionsBean tapped = group.getContent().get(position);
            // The new state is read before clearing. With A selected, tapping B gives select true,
            // so all are cleared and then B is set, leaving only B. Tapping B again gives select
            // false, so all are cleared and none stays selected.
            boolean select = !tapped.isSelect();
            if (!group.isMulSelect()) {
                for (GameChoiceAttributeBean.DataBean.OptionsBean option : group.getContent()) {
                    option.setSelect(false);
                }
            }
            tapped.setSelect(select);
            // The whole list is redrawn, not one item, because clearing siblings can change every
            // chip's colour.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(options);
    }
}
