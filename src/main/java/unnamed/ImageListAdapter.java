/*
 * Keeps its own copy of the given picture strings and shows each as a full-width ImageView built
 * in code, with no layout file, loaded through Glide. A later change to the caller's list shows
 * only after setImageList is called again. A tap starts ImageEnlargeActivity with the whole list,
 * the tapped position and the isToDownload flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.mine.ui.activity.ImageEnlargeActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a listing, one under another at full width. Tapping one opens it enlarged.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {
    public final Context context;

    public final ArrayList<String> images = new ArrayList<>();

    public boolean isToDownload;

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows images; isToDownload is passed on to the enlarged view (whether it offers saving).
     */
    public void setImageList(List<String> images, boolean isToDownload) {
        // Clearing first makes a second call replace the pictures rather than append to them; a
        // null list leaves zero rows.
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        this.isToDownload = isToDownload;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // The parent is a RecyclerView, so its LayoutParams type is used; full width with wrapped
        // height plus adjustViewBounds lets the height follow the picture's aspect ratio, e.g. a
        // 2:1 picture in a 1080-pixel-wide list is 540 high.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdjustViewBounds(true);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Glide.with(context).load(images.get(position)).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageEnlargeActivity.class);
            // The whole list goes along so the enlarged view can page through it; "pos" is read
            // when tapped, not when bound.
            intent.putExtra("images", images);
            intent.putExtra("pos", holder.getAdapterPosition());
            intent.putExtra("isToDownload", isToDownload);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds one picture.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
