package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * List-item holder. It is bound to its item view through the view tag and caches child lookups by
 * view id.
 */
public class ViewHolder2 {

    public SparseArray<View> views;//存放ListView 的 convertView中的控件
    public View itemView;//代表ListView中的convertView(每一个item的布局)
    public int position;//代表每一个条目
    public Context context;
    public int layoutId;// 用来保存当前布局的ID

    public ViewHolder2(Context context,View itemView,ViewGroup parent,int position){
        this.context = context;
        this.itemView = itemView;
        this.position = position;
        views = new SparseArray<View>();
        // get() reads the holder back from this tag when a convertView is reused, so nothing else
        // may overwrite the item view's tag.
        itemView.setTag(this);//绑定一个ViewHolder对象

    }
    /**
     * get借助这个方法来帮助实例化这个类
     * @param context:上下文
     * @param convertView：复用的
     * @param parent：代表参照物
     * @param layoutId:布局ID
     * @param position:位置
     * @return
     */
    public static ViewHolder2 get(Context context,View convertView,ViewGroup parent,int layoutId,int position){
        if(convertView == null){//为空执行初始化方法
            // attachToRoot is false, so the adapter adds the view itself; parent only supplies
            // layout params.
            View view = LayoutInflater.from(context).inflate(layoutId, parent,false);
            ViewHolder2 holder = new ViewHolder2(context, view, parent, position);
            // layoutId is set only on this path. A reused holder keeps the layout it was created
            // with, and a convertView from another layout is not detected.
            holder.layoutId = layoutId;
            return holder;
        }
        // 复用
        ViewHolder2 holder = (ViewHolder2)convertView.getTag();
        // Refreshed on reuse because the same holder now shows a different item.
        holder.position = position;
        return holder;
    }
    /**
     * 根据view的Id来获取不同的子类控件
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T findView(int viewId){
        // Cache keyed by view id, so each child is looked up with findViewById at most once while
        // it is found.
        View view = views.get(viewId);
        if(view ==null){
            //如果这个项目还没有加载过,执行findViewById;否则,从SparseArray中取
            view = itemView.findViewById(viewId);
            // An id that is not found stores null, so the search repeats on every call and the
            // caller gets null.
            views.put(viewId, view);
        }

        // Unchecked cast: a wrong type shows up as a ClassCastException at the caller's
        // assignment.
        return (T)view;
    }
    /**
     * 设置字体
     */
    public ViewHolder2 setTypefaces(Typeface typeface,int...viewIds){
        for(int v:viewIds){
            TextView view = findView(v);
            view.setTypeface(typeface);
            // Adds subpixel positioning while keeping the paint flags already set.
            view.setPaintFlags(view.getPaintFlags()
                    | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }
    /**
     * 为TextView 控件设置text
     */
    public ViewHolder2 setText2(int viewId, String text){
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 为 ImageView 设置图片
     *
     * @param viewId
     * @param res
     */
    public ViewHolder2 setImageRes(int viewId, int res) {
        ImageView view = findView(viewId);
        view.setImageResource(res);
        return this;
    }

    /**
     * 为 ImageView 设置图片
     *
     * @param viewId
     * @param bitmap
     */
    public ViewHolder2 setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Will set background color of a view.
     *
     * @param viewId
     * @param color
     */
    public ViewHolder2 setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Will set background of a view.
     *
     * @param viewId
     * @param backgroundRes
     */
    public ViewHolder2 setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Will set text color of a TextView.
     *
     * @param viewId
     * @param textColor
     */
    public ViewHolder2 setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Will set text color of a TextView.
     *
     * @param viewId
     * @param textColorRes
     */
    public ViewHolder2 setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        // Resolves the color resource to a color value first. Passing a resource id to
        // setTextColor2 would be read as the color itself.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    /**
     * Will set image of an ImageView from a drawable.
     *
     * @param viewId
     * @param drawable
     */
    public ViewHolder2 setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Add an action to set the alpha of a view. Can be called multiple times.
     * Alpha between 0-1.
     */
    @SuppressLint("NewApi")
    public ViewHolder2 setAlpha2(int viewId, float value) {
        View view = findView(viewId);
        view.setAlpha(value);
        return this;
    }

    /**
     * Set a view visibility to VISIBLE (true) or GONE (false).
     *
     * @param viewId
     * @param visible
     */
    public ViewHolder2 setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // false means GONE, so the view also gives up its layout space, not just its drawing.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Add links into a TextView.
     *
     * @param viewId
     */
    public ViewHolder2 addLinks(int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL turns web, email, phone and map-address text into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Will set onClickListener to the specific view.
     *
     * @param viewId
     * @param listener
     */
    public ViewHolder2 setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Will set OnLongClickListener to the specific view.
     *
     * @param viewId
     * @param listener
     */
    public ViewHolder2 setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * Will set OnTouchListener to the specific view.
     *
     * @param viewId
     * @param listener
     */
    public ViewHolder2 setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Will set tag Object to the specific view.
     *
     * @param viewId
     * @param obj
     */

    public ViewHolder2 setTag2(int viewId, Object obj) {
        View view = findView(viewId);
        // Sets the child view's own tag. The item view's tag, which holds this holder, changes
        // only if viewId is the item view's own id.
        view.setTag(obj);
        return this;
    }

    /**
     * Will set tag to the specific view.
     *
     * @param viewId
     * @param key
     * @param tag
     */

    public ViewHolder2 setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // key must be an application resource id; View.setTag(int, Object) throws for other keys.
        view.setTag(key, tag);
        return this;
    }

    /**
     * Will set progress of a ProgressBar.
     *
     * @param viewId
     * @param progress
     */
    public ViewHolder2 setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set progress and max value of a ProgressBar.
     *
     * @param viewId
     * @param progress
     * @param max
     */
    public ViewHolder2 setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set first so progress is not clamped against the old maximum.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set max value of a ProgressBar.
     *
     * @param viewId
     * @param max
     */
    public ViewHolder2 setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Will set rating of a RatingBar.
     *
     * @param viewId
     * @param rating
     */
    public ViewHolder2 setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Will set rating and max value of a RatingBar.
     *
     * @param viewId
     * @param rating
     */
    public ViewHolder2 setRatingAndMax(int viewId, float rating,
                                       int max) {
        RatingBar view = findView(viewId);
        // Max before rating, so the rating is applied on the new scale.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public ViewHolder2 setChecked2(int viewId, boolean checked) {
        // Fails with ClassCastException for views that do not implement Checkable.
        Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemView() {
        return itemView;
    }

    public int getPosition() {
        return position;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
