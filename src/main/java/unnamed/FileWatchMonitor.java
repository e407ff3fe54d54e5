/*
 * Watches one directory tree, or a single file by watching its parent, on top of hutool's
 * WatchServer. Every constructor and factory ends in the four-argument constructor, which stores
 * path, depth and event kinds and runs init. init decides whether the path names a file, moves
 * watchPath to the parent in that case, and creates missing directories. watch then registers the
 * directory, at depth 0 for a file, and loops with a filter that keeps only the watched file's
 * events until the server is closed. Listener-taking factories store a listener that run and
 * startWatching later use.
 */
package unnamed;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.file.PathUtil;
import cn.hutool.core.io.watch.WatchKind;
import cn.hutool.core.io.watch.WatchServer;
import cn.hutool.core.io.watch.Watcher;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;

/**
 * 文件变化监听器
 * <ul>
 * <li>{@link FileWatchMonitor#fromPath(Path, Watcher)} 文件变化监听。
 * <li>{@link FileWatchMonitor#watch(Watcher)} 监听path文件变化。
 * <li>{@link FileWatchMonitor#startWatching() } 开始监听path文件变化。
 * <li>{@link FileWatchMonitor#depth} 扫描深度
 * <li>{@link FileWatchMonitor#setDepth(int)} 设置扫描深度
 * <li>{@link FileWatchMonitor#run()} 以当前监听器开始监听
 * </ul>
 */
public class FileWatchMonitor extends WatchServer {

	private static final long serialVersionUID = 1L;

	// 事件类型列表
	public static final WatchEvent.Kind<?> OVERFLOW_KIND = WatchKind.OVERFLOW.getValue();
	public static final WatchEvent.Kind<?> MODIFY_KIND = WatchKind.MODIFY.getValue();
	public static final WatchEvent.Kind<?> CREATE_KIND = WatchKind.CREATE.getValue();
	public static final WatchEvent.Kind<?> DELETE_KIND = WatchKind.DELETE.getValue();
	public static final WatchEvent.Kind<?>[] ALL_KINDS = WatchKind.ALL;

	/**
	 * After init() this is always the directory that gets registered: the path itself, or the
	 * parent of a watched file.
	 */
	public Path watchPath;
	/**
	 * Set only by setListener, which the listener-taking factories call; the kinds and depth
	 * factories leave it null.
	 */
	public Watcher listener;
	/**
	 * Non-null only when init treated the path as a file; it then holds the full file path and
	 * drives both depth 0 registration and event filtering.
	 */
	public Path originalPath;
	public int depth;

	public FileWatchMonitor(File file, WatchEvent.Kind<?>... kinds) {
		this(file.toPath(), kinds);
	}

	public FileWatchMonitor(String path, WatchEvent.Kind<?>... kinds) {
		this(Paths.get(path), kinds);
	}



	public FileWatchMonitor(Path path, WatchEvent.Kind<?>... kinds) {
		this(path, 0, kinds);
	}
	
	/**
	 * The kinds are stored before init() runs, and init() runs here. Building a monitor
	 * therefore creates missing directories on disk and may swap watchPath for its parent.
	 */
	public FileWatchMonitor(Path path, int depth, WatchEvent.Kind<?>... kinds) {
		this.watchPath = path;
		this.depth = depth;
		// events is the inherited WatchServer field that receives the requested kinds.
		this.events = kinds;
		this.init();
	}




	/**
	 * 文件变化监听。
	 * 
	 * @param file     文件
	 * @param listener Watcher
	 * @return FileWatchMonitor
	 */
	public static FileWatchMonitor fromFileWithListener(File file, Watcher listener) {
		return fromPath(file.toPath(), listener);
	}
	

	public static FileWatchMonitor fromFileKinds(File file, WatchEvent.Kind<?>... kinds) {
		return fromFileDepth(file, 0, kinds);
	}

	public static FileWatchMonitor fromFileDepth(File file, int maxDepth, WatchEvent.Kind<?>... kinds) {
		return fromPathDepth(file.toPath(), maxDepth, kinds);
	}


	public static FileWatchMonitor fromPathStringWithListener(String path, Watcher listener) {
		return fromPath(Paths.get(path), listener);
	}

	public static FileWatchMonitor fromPathStringKinds(String path, WatchEvent.Kind<?>... kinds) {
		return fromPathStringDepth(path, 0, kinds);
	}

	public static FileWatchMonitor fromPathStringDepth(String path, int maxDepth, WatchEvent.Kind<?>... kinds) {
		return fromPathDepth(Paths.get(path), maxDepth, kinds);
	}

	public static FileWatchMonitor fromUriKinds(URI uri, WatchEvent.Kind<?>... kinds) {
		return fromUriDepth(uri, 0, kinds);
	}

	public static FileWatchMonitor fromUriWithListener(URI uri, Watcher listener) {
		return fromPath(Paths.get(uri), listener);
	}

	public static FileWatchMonitor fromUriDepth(URI uri, int depth, WatchEvent.Kind<?>... kinds) {
		return fromPathDepth(Paths.get(uri), depth, kinds);
	}

	public static FileWatchMonitor fromUrlKinds(URL url, WatchEvent.Kind<?>... kinds) {
		return fromUrlDepth(url, 0, kinds);
	}

	public static FileWatchMonitor fromUrlDepth(URL url, int depth, WatchEvent.Kind<?>... kinds) {
		return fromUriDepth(URLUtil.toURI(url), depth, kinds);
	}

	public static FileWatchMonitor fromPathDepth(Path path, int depth, WatchEvent.Kind<?>... kinds) {
		return new FileWatchMonitor(path, depth, kinds);
	}

	public static FileWatchMonitor fromPathKinds(Path path, WatchEvent.Kind<?>... kinds) {
		return fromPathDepth(path, 0, kinds);
	}

	/**
	 * A URISyntaxException from toURI is rethrown wrapped in AppRuntimeException2; the monitor
	 * gets ALL_KINDS and this listener.
	 */
	public static FileWatchMonitor fromUrl(final URL url, final Watcher listener) {
		try {
			return fromPath(Paths.get(url.toURI()), listener);
		} catch (URISyntaxException e) {
			throw new AppRuntimeException2(e);
		}
	}

	public static FileWatchMonitor fromPath(final Path path, final Watcher listener) {
		// Always registers for all event kinds at depth 0; use fromPathDepth to narrow the kinds
		// or go deeper.
		final FileWatchMonitor fileWatchDog = fromPathKinds(path, ALL_KINDS);
		fileWatchDog.setListener(listener);
		return fileWatchDog;
	}


	public void watch(Watcher listener) throws AppRuntimeException2 {

		if (isClosed)
			throw new AppRuntimeException2("Watch Monitor is closed !");

		registerRootDirectory();

		// Each pass calls the superclass watch once with the filter; the loop ends only when
		// isClosed becomes true.
		while (!isClosed) {
			watchFiltered(listener);
		}
	}

	





	public final void watchFiltered(Watcher watchService) {
		
		FileWatchMonitor monitor = this;
		
		super.watch(watchService, event -> {
			return monitor.matchesEvent(event);
		});
	}
	
	private boolean matchesEvent(WatchEvent event) {
		// With no file target every event passes. Otherwise Path.endsWith compares whole name
		// elements. When watching /data/app.conf, an event whose context is app.conf passes, while
		// backup.conf or app.conf.bak do not.
		return originalPath == null ||   originalPath.endsWith(event.context().toString());
	}

	public final void registerRootDirectory() {
		// 监听单个文件时只注册其所在目录本身
		final int maxDepth = this.originalPath != null ? 0 : depth;

		registerPath(watchPath, maxDepth);
	}

	@Override
	public void init() throws AppRuntimeException2 {
		// 未存在目录
		if (!Files.exists(watchPath, LinkOption.NOFOLLOW_LINKS)) {
			
			Path resolveLink = PathUtil.getLastPathEle(watchPath);
			// When getLastPathEle yields null, the path is treated as a directory and created as
			// is.
			if (resolveLink != null) {

				String link = resolveLink.toString();

				// 看起来是文件时监听其所在目录
				if (StrUtil.contains(link, '.') && !StrUtil.endWith(link, ".d")) {

					// Example: a missing /data/app.conf has the last element app.conf, which
					// contains a dot, so originalPath becomes /data/app.conf and /data is created
					// and watched; /data/conf.d or /data/logs stay directories and are created
					// themselves.
					originalPath = watchPath;
					watchPath = watchPath.getParent();
				}
			}

			// Creates watchPath, which is the parent in the file case; the watched file itself is
			// never created. An IOException is rethrown wrapped in IORuntimeException.
			try {
				// 创建目录
				Files.createDirectories(watchPath);
			} catch (IOException e) {
				throw new IORuntimeException(e);
			}
		} else {
			// An existing path counts as a file only if it is a regular file without following
			// links; a symlink to a file stays as watchPath.
			if (Files.isRegularFile(watchPath, LinkOption.NOFOLLOW_LINKS)) {
				originalPath = watchPath;
				watchPath = watchPath.getParent();
			}
		}

		super.init();
	}

	/**
	 * Uses the stored listener, which is null unless setListener or a listener-taking factory
	 * supplied one.
	 */
	public void startWatching() {
		watch(listener);
	}

	@Override
	public void run() {
		startWatching();
	}

	/**
	 * Takes effect only if called before watching starts, because registerRootDirectory reads
	 * depth once; it is ignored for file targets.
	 */
	public FileWatchMonitor setDepth(int depth) {
		this.depth = depth;
		return this;
	}

	public FileWatchMonitor setListener(Watcher listener) {
		this.listener = listener;
		return this;
	}
}
