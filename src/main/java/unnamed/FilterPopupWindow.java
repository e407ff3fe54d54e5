/*
 * Shows a two-level filter popup, with a parent list and a child list built from getData().
 * initView inflates the layout, takes the first parent that has selection status 1 and an id other
 * than -1 as the selection, and creates both adapters; initListener relies on those adapters, so
 * it must run after initView. Clicking a parent fills the child list. Clicking a child clears the
 * child selection status in the other parents, sends a FilterResultBean to the listener and
 * dismisses the popup. The FilterTabView calls refreshSelection and refreshData through the
 * listener registered in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvalia.filtertab.FilterTabView;
import com.telvalia.filtertab.base.BasePopupWindow;
import com.telvalia.filtertab.bean.FilterResultBean;
import com.telvalia.filtertab.listener.OnAdapterRefreshListener;
import com.telvalia.filtertab.listener.OnFilterSelectListener;

import java.util.List;

public class FilterPopupWindow extends BasePopupWindow implements OnAdapterRefreshListener<FilterItem> {

    public RecyclerView parentRecycler;
    public RecyclerView childRecycler;
    public ParentAdapter parentAdapter;
    public ChildAdapter childAdapter;
    public List<FilterItem> parentItems;
    public FilterItem selectedItem;
    public int selectedIndex;

    public FilterPopupWindow(Context context, List items, int w, int h, OnFilterSelectListener listener, FilterTabView filterTabView) {
        super(context, items, w, h, listener);
        // Registers this popup so the tab view can push selection and data refreshes back into it.
        filterTabView.setOnAdapterRefreshListener(this);
    }

    // Builds the parent and child lists of the popup
    @Override
    public View initView() {
        View contentView = LayoutInflater.from(getContext())
                .inflate(com.telvalia.filtertab.R.layout.popup_area_select, null,
                        false);

        parentRecycler = contentView.findViewById(com.telvalia.filtertab.R.id.rv_parent);
        parentItems = getData();

        // The parent adapter gets this handler. A message whose what is 1 carries an Integer
        // position in obj and loads that parent's children into the child list. A position of -1,
        // an empty parent list or a parent with no children leaves the child list unchanged.
        // childAdapter is read when the message is dispatched, not when the handler is created.
        Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                if (msg.what == 1) {
                    int position = (int) msg.obj;
                    if (position != -1) {
                        if (parentItems != null && parentItems.size() > 0) {
                            FilterItem parentItem = parentItems.get(position);
                            if (parentItem.getChildList() != null &&
                                    parentItem.getChildList().size() > 0) {
                                childAdapter.setList(parentItem.getChildList());
                            }
                        }
                    }
                }
            }
        };

        // Picks the first parent marked selected whose id is not -1. For example, statuses [1, 1,
        // 0] with ids [-1, 5, 7] give index 1. If nothing matches, the fields keep their earlier
        // values.
        if (parentItems != null && parentItems.size() > 0) {
            int size = parentItems.size();
            for (int i = 0; i < size; i++) {
                FilterItem filterItem = parentItems.get(i);
                if (filterItem.getSelecteStatus() == 1
                        && filterItem.getId() != -1) {
                    selectedItem = filterItem;
                    selectedIndex = i;
                    break;
                }
            }
        }

        parentAdapter = new ParentAdapter(getContext(), parentItems, handler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        parentRecycler.setLayoutManager(manager);
        parentRecycler.setAdapter(parentAdapter);

        // The child list starts empty and is filled only by a handler message or a parent click.
        childRecycler = contentView.findViewById(com.telvalia.filtertab.R.id.rv_child);
        childAdapter = new ChildAdapter(getContext());
        LinearLayoutManager childManager = new LinearLayoutManager(getContext());
        childRecycler.setLayoutManager(childManager);
        childRecycler.setAdapter(childAdapter);

        return contentView;
    }

    // Wires the click listeners of both lists
    @Override
    public void initListener() {
        parentAdapter.setOnItemClickListener(new ParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // A parent without children clears the child list. Any exception, such as an
                    // out-of-range position, is printed and swallowed.
                    selectedItem = parentItems.get(position);
                    selectedIndex = position;

                    List<FilterItem> childs = selectedItem.getChildList();
                    if (childs != null && childs.size() > 0) {
                        childAdapter.setList(childs);
                    } else {
                        childAdapter.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        childAdapter.setOnItemClickListener(new ChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // With no selected parent, nothing is reported, but the popup is still
                    // dismissed below.
                    if (selectedItem != null) {
                        int parentSize = parentItems.size();
                        // Resets the children of every other parent. Children of the parent at
                        // selectedIndex keep their status, so only that parent can keep a marked
                        // child.
                        for (int i = 0; i < parentSize; i++) {
                            if (i != selectedIndex) {
                                List<FilterItem> childItems = parentItems.get(i).getChildList();
                                if (childItems != null && childItems.size() > 0) {
                                    int childSize = childItems.size();
                                    for (int j = 0; j < childSize; j++) {
                                        childItems.get(j).setSelecteStatus(0);
                                    }
                                }
                            }
                        }

                        FilterItem childItem = selectedItem.getChildList().get(
                                position);

                        FilterResultBean filterBean = new FilterResultBean();
                        filterBean.setParentId(
                                selectedItem.getId());
                        filterBean.setPopupType(getFilterType());
                        filterBean.setItemId(childItem.getId());
                        filterBean.setPopupIndex(getPosition());
                        // A child whose id is -1 reports the parent's name. For example, parent A
                        // with id 3 and a child with id -1 give name A, parentId 3 and itemId -1.
                        if (childItem.getId() == -1) {
                            filterBean.setName(selectedItem.getItemName());
                        } else {
                            filterBean.setName(childItem.getItemName());
                        }
                        getOnFilterSelectListener().onFilterSelect(filterBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every child click, even when an exception was caught above.
                dismiss();
            }
        });
    }

    /**
     * Only selectedItem changes here; selectedIndex keeps its old value, which the child-click
     * reset loop still uses.
     */
    @Override
    public void refreshSelection(FilterItem mSelectedItem) {
        selectedItem = mSelectedItem;
        parentAdapter.notifyDataSetChanged();
    }

    // Reloads the data and restores the selected parent item
    @Override
    public void refreshData() {
        // getData() is called twice, once for the adapter and once for the field. The selection scan
        // below matches the one in initView(). If no item matches, the previous selection is kept.
        parentAdapter.setList(getData());
        parentItems = getData();
        // The child adapter is only redrawn; its list is not reloaded from the new data.
        childAdapter.notifyDataSetChanged();

        if (parentItems != null && parentItems.size() > 0) {
            int size = parentItems.size();
            for (int i = 0; i < size; i++) {
                FilterItem filterItem = parentItems.get(i);
                if (filterItem.getSelecteStatus() == 1
                        && filterItem.getId() != -1) {
                    selectedItem = filterItem;
                    selectedIndex = i;
                    break;
                }
            }
        }
    }
}
