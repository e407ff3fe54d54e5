/*
 * Configures Glide through its annotated app module. The disk cache is placed in a "Glide"
 * subdirectory of the cache directory that FileUtils returns and is capped at
 * DISK_CACHE_SIZE_BYTES. The in-memory resource cache and the bitmap pool are each sized at 1.2
 * times what Glide's MemorySizeCalculator computes for the device.
 */
package com.jess.arms.widget.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import unnamed.FileUtils;
import unnamed.ToastUtils3;

/**
 * 模块化配置集成Glide
 */
@GlideModule
public class GlideConfiguration extends AppGlideModule {

    public static final int DISK_CACHE_SIZE_BYTES = 104857600; //100 MB

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // The lambda serves as a DiskCache.Factory, so the directory is found and created only
        // when Glide builds its disk cache; it takes its context from ToastUtils3, not from the
        // context argument.
        builder.setDiskCache(() -> DiskLruCacheWrapper
                .get(FileUtils
                        .ensureDirectory(new File(FileUtils
                                .getCacheDirectory(ToastUtils3.getContext()), "Glide")), DISK_CACHE_SIZE_BYTES));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .build();
        final int memoryCacheSize = calculator.getMemoryCacheSize();
        final int bitmapPoolSize = calculator.getBitmapPoolSize();

        // The int cast truncates: a computed size of 10,000,000 bytes becomes 12,000,000.
        int customMemoryCacheSize = (int) (1.2 * memoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * bitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

}
