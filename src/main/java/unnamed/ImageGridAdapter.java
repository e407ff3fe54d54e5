package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pictures of a listing in a grid, followed by an "add" cell while fewer than maxCount are
 * there. The list given to setData is kept, not copied, so dragging reorders the caller's list.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    /** Told of taps on a cell; a position at or past the picture count is the "add" cell. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public final Context context;
    public List<String> images = new ArrayList<>();
    public int maxCount = 9;
    public OnItemClickListener listener;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setData(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Moves a picture from one cell to another, as dragged. */
    public void onItemMove(int from, int to) {
        if (from < images.size() && to < images.size()) {
            Collections.swap(images, from, to);
            notifyItemMoved(from, to);
        }
    }

    /** Whether the cell at position is the "add" cell rather than a picture. */
    public boolean isAddCell(int position) {
        return position >= images.size();
    }

    @Override
    public int getItemCount() {
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.imageView.setImageResource(R.mipmap.add_img_default);
        } else {
            Glide.with(context).load(images.get(position)).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.imageView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemLongClick(v, holder.getAdapterPosition());
            }
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }
}
