/*
 * Dagger module that carries cache settings and hands them, along with fixed implementations, to
 * the object graph. Values come either from the six-argument constructor or from Builder. Builder
 * fills only the directory, the enabled flag and a size in megabytes, and leaves the user agent,
 * interceptors and cookie provider null. The nullable providers substitute defaults: 100 for the
 * size, an empty string for the user agent and a new empty list for interceptors. The directory
 * and cookie provider pass through as stored.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Module
public final class CacheConfig {
	public final File cacheDir;
	public final boolean enabled;
	public final Integer maxSize;
	public final CookieProvider cookieJar;
	public final List<RequestInterceptor> interceptors;
	public final String userAgent;

	public CacheConfig(File cacheDir, Boolean enabled, Integer maxSize,
					   String userAgent, List<RequestInterceptor> interceptors, CookieProvider cookieJar) {
		this.cacheDir = cacheDir;
		// enabled must not be null, since it is unboxed into the primitive field.
		this.enabled = enabled;
		this.maxSize = maxSize;
		this.userAgent = userAgent;
		this.interceptors = interceptors;
		this.cookieJar = cookieJar;
	}

	@Singleton
	@Provides
	public Integer getMaxSize() {
		// Null means no size was given; a Builder-made config always has a value here, possibly 0.
		return maxSize != null ? maxSize : 100;
	}

	@Singleton
	@Provides
	public File getCacheDir() {
		return cacheDir;
	}

	@Singleton
	@Provides
	public String getUserAgent() {
		return userAgent == null ? "" : userAgent;
	}

	@Singleton
	@Provides
	public FileOperationCallback provideLogger() {
		return new AesFileCipher();
	}

	@Singleton
	@Provides
	public CookieProvider getCookieJar() {
		return cookieJar;
	}

	@Singleton
	@Provides
	public TaskDispatcher provideDispatcher() {
		return new DefaultTaskDispatcher();
	}

	@Singleton
	@Provides
	public List<RequestInterceptor> getInterceptors() {
		return interceptors == null ? new ArrayList<>() : interceptors;
	}

	@Singleton
	@Provides
	public DataAdapter provideAdapter(DefaultDataAdapter impl) {
		return impl;
	}

	@Provides
	public StateListener bindListener(DefaultStateListener impl) {
		return impl;
	}

	@Singleton
	@Provides
	public Boolean isEnabled(){ return enabled; }

	/**
	 * Builds the config of a cache folder. The disk size is given in bytes and kept in whole
	 * megabytes as {@link #maxSize}; the memory size, entry count and timeout stay with the builder.
	 */
	public static final class Builder {
		public int memorySize;
		public int diskSize;
		public int maxCount;
		public boolean enabled;
		public int timeout;
		public String directory;

		public Builder setMemorySize(int memorySize) {
			this.memorySize = memorySize;
			return this;
		}

		public Builder setDiskSize(int diskSize) {
			this.diskSize = diskSize;
			return this;
		}

		public Builder setMaxCount(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public Builder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public Builder setTimeout(int timeout) {
			this.timeout = timeout;
			return this;
		}

		public Builder setDirectory(String directory) {
			this.directory = directory;
			return this;
		}

		public CacheConfig build() {
			// Integer division floors bytes to whole megabytes: 5,000,000 bytes gives 4, and
			// anything under 1,048,576 gives 0. directory must be set first, because new
			// File(null) throws NullPointerException.
			return new CacheConfig(new File(directory), enabled, diskSize / (1024 * 1024), null, null, null);
		}
	}
}
