/*
 * LRU cache of file contents keyed by File, sized by the total bytes held in usedSize rather than
 * by entry count. Each removal subtracts the removed array's length.
 */
package unnamed;

import cn.hutool.cache.Cache;
import cn.hutool.cache.file.AbstractFileCache;
import cn.hutool.cache.impl.LRUCache;

import java.io.File;

/**
 * Cache of file contents stored as byte arrays.
 */
public class FileByteCache extends AbstractFileCache {
	private static final long serialVersionUID = 1L;

	public FileByteCache(final int size)
	{
		// The disk limit defaults to half the size by integer division, e.g. 101 gives 50, and ttl
		// defaults to 0.
		this(size, size/2, 0);
	}

	public FileByteCache(final int size, final int diskLimit)
	{
		this(size, diskLimit, 0);
	}

	public FileByteCache(final int size, final int diskLimit, final long ttl)
	{
		super(size, diskLimit, ttl);
	}

	@Override
	public Cache<File, byte[]> initCache()
	{
		return new LRUCache<File, byte[]>(capacity, timeout)
		{
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isFull()
			{
				// The comparison is strict, so a usedSize equal to capacity still counts as not
				// full.
				return FileByteCache.this.usedSize > this.capacity;
			}

			@Override
			public void onRemove(File removedKey, byte[] removedValue)
			{
				FileByteCache.this.usedSize -= removedValue.length;
			}
		};
	}
}
