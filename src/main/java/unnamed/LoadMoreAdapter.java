/*
 * Wraps another RecyclerView adapter and appends one footer row whenever a footer view or layout
 * resource is set, passing every other position through to the wrapped adapter. Binding the footer
 * row is what calls the load-more listener, so a request fires each time that row is bound, not
 * only once. The footer has its own view type. It is built from the given view, or inflated from
 * the layout when no view is set. It is widened to the full span in grid and staggered grid
 * layouts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view type for the footer; if the wrapped adapter ever returned this value, its rows
     * would be created as footers.
     */
    public static final int VIEW_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    public RecyclerView.Adapter wrappedAdapter;
    public OnLoadMoreListener2 loadMoreListener;
    public View footerView;
    /**
     * Zero means no layout; footerView wins over this in onCreateViewHolder when both are set.
     */
    public int footerLayoutRes;

    public LoadMoreAdapter(RecyclerView.Adapter adapter){
        wrappedAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        if(isLoadMorePosition(position)){
            return VIEW_TYPE_LOAD_MORE;
        }else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Example: wrapped count 10 with a footer set, so position 10 fires onLoadMoreRequested
        // and nothing is bound into the footer holder itself.
        if(isLoadMorePosition(position)){
            if(loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
        }
        else{
            wrappedAdapter.onBindViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, if any
        return wrappedAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }
    public final boolean hasFooter(){
        return footerView != null || footerLayoutRes != 0;
    }

    public final boolean isLoadMorePosition(int position){
        // Every position at or past the wrapped count counts as the footer, but only while a
        // footer is configured; with none, getItemCount adds no row and this stays false.
        return hasFooter() && position >= wrappedAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Footer holders come from the supplied view when one is set, otherwise from inflating
        // footerLayoutRes into the parent's context.
        if(i == VIEW_TYPE_LOAD_MORE){
            if(footerView != null){
                return ViewHolderFactory.fromView(viewGroup.getContext(),footerView);
            }else return ViewHolderFactory.fromLayout(viewGroup.getContext(), viewGroup,footerLayoutRes);
        }
        else{
            return wrappedAdapter.onCreateViewHolder(viewGroup,i);
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);

        // The layout position decides; full span only takes effect when the holder's params belong
        // to a StaggeredGridLayoutManager.
        if(isLoadMorePosition(holder.getLayoutPosition())){
            setFullSpan(holder);
        }
    }

    public final void setFullSpan(RecyclerView.ViewHolder viewHolder){
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();

        if(params != null && params instanceof StaggeredGridLayoutManager.LayoutParams){
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }

    }

    public LoadMoreAdapter setFooterLayoutRes(int layoutRes){
        this.footerLayoutRes = layoutRes;
        return this;
    }

    public LoadMoreAdapter setFooterView(View footerView){
        this.footerView = footerView;
        return this;
    }

    public LoadMoreAdapter setLoadMoreListener(OnLoadMoreListener2 loadMoreListener) {
        // A null listener is ignored, so this setter cannot clear one that was set earlier.
        if(loadMoreListener !=null)
            this.loadMoreListener = loadMoreListener;
        return this;
    }

    public static boolean isLoadMoreAt(LoadMoreAdapter adapter, int position){
        return adapter.isLoadMorePosition(position);
    }

    public interface OnLoadMoreListener2{
        void onLoadMoreRequested();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        
        // For a GridLayoutManager, this callback picks each position's span: the footer takes all
        // columns (3 of 3 with spanCount 3). Other positions use the lookup passed in, or 1 when
        // there is none.
        WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup lookup, int position) {

                if(isLoadMoreAt(LoadMoreAdapter.this, position)){
                    return layoutManager.getSpanCount();
                }
                else if(lookup != null){
                    return lookup.getSpanSize(position);
                }else{
                    return 1;
                }
            }
        });
    }
}
