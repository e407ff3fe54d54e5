/*
 * Loads a URL into an ImageView with Glide, and later cancels loads and clears Glide caches, both
 * driven by a GlideImageConfig. onBind checks that the context, config, URL and view are present,
 * then builds RequestOptions from the config's cache code, transformation and placeholder and
 * error resources. onUnbind cancels requests for the listed views and targets and can clear the
 * disk and memory caches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlideImageLoader implements ContextBinder<GlideImageConfig> {

    @Inject
    public GlideImageLoader() {
    }

    /**
     * 加载图片
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBind(Context context, GlideImageConfig config) {
        // Each missing input fails fast with an IllegalStateException before Glide is touched.
        if (context == null) {
            throw new IllegalStateException("Context is required");
        }
        if (config == null) {
            throw new IllegalStateException("GlideImageConfig is required");
        }
        if (TextUtils.isEmpty(config.getUrl())) {
            throw new IllegalStateException("url is required");
        }
        if (config.getImageView() == null) {
            throw new IllegalStateException("imageview is required");
        }
        // The request is tied to this context's lifecycle, so Glide pauses or cancels it with that
        // context.
        RequestManager requestManager = Glide.with(context);
        RequestOptions options = new RequestOptions().centerCrop().centerCrop();
        RequestBuilder<Drawable> drawableRequestBuilder = requestManager.load(config.getUrl());
        // 0: ALL, 1: NONE, 2: RESOURCE, 3: DATA
        switch (config.getDiskCacheStrategy()) {
            case 0:
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 3:
                options.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 2:
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
        }
        if (config.getTransformation() != null) {
            options.transform(config.getTransformation());
        }
        // Zero is read as no resource, so the placeholder and error drawables are set only for
        // non-zero ids.
        if (config.getPlaceholderResId() != 0) {
            options.placeholder(config.getPlaceholderResId());
        }
        if (config.getErrorResId() != 0) {
            options.error(config.getErrorResId());
        }
        // into starts the load and replaces any earlier request on the same view.
        drawableRequestBuilder.apply(options).into(config.getImageView());
    }


    /**
     * 停止显示,并且清理缓存
     */
    @Override
    public void onUnbind(Context context, GlideImageConfig config) {
        if (context == null) {
            throw new IllegalStateException("Context is required");
        }
        if (config == null) {
            throw new IllegalStateException("GlideImageConfig is required");
        }

        // Both arrays are optional; a null or empty array skips that step.
        if (config.getImageViews() != null && config.getImageViews().length > 0)//取消所有正在下载的或等待下载的任务
        {
            for (ImageView imageview : config.getImageViews()) {
                Glide.with(context).clear(imageview);
            }
        }
        if (config.getTargets() != null && config.getTargets().length > 0)//取消所有正在下载的或等待下载的任务
        {
            for (Target target : config.getTargets()) {
                Glide.with(context).clear(target);
            }
        }

        if (config.isClearDiskCache()) {
            // The emitted 0 is ignored; the Observable only moves the disk-cache clear onto an io
            // thread, and with no error handler a failure there goes to RxJava's global error
            // handler.
            Observable.just(0).subscribeOn(Schedulers.io()).subscribe(new ThrowingConsumer<Integer>() {
                @Override
                public void accept(@NonNull Integer integer) throws Exception {
                    Glide.get(context).clearDiskCache();//必须要在子线程中执行
                }
            });
        }
        // Unlike the disk clear, this runs on the calling thread, so onUnbind must be called from
        // the main thread when this flag is set.
        if (config.isClearMemory()) {
            Glide.get(context).clearMemory();//必须要在UI线程中执行
        }
    }
}
