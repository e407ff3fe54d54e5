/*
 * URLClassLoader whose classpath can grow at run time with a jar file or with the jar files found
 * under a directory. addPath is the central step: a single jar is added directly, otherwise each
 * jar returned by listJarFiles is added, and both create factories build an empty loader and call
 * it. Static helpers push jars into another URLClassLoader, including the system one, by calling
 * its protected addURL through reflection.
 */
package unnamed;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.URLUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

/**
 * 类描述：JAR类加载器
 */
public class JarClassLoader extends URLClassLoader {

    /**
     * 构造方法
     */
    public JarClassLoader() {
        // Starts with an empty classpath; the parent is whatever Hutool's ClassUtil.getClassLoader
        // returns.
        this(new URL[] {});
    }

    /**
     * 构造方法
     *
     * @param urls
     *            URL地址
     */
    public JarClassLoader(final URL[] urls) {
        super(urls, ClassUtil.getClassLoader());
    }

    /**
     * 构造方法
     *
     * @param urls
     *            URL地址
     * @param parent
     *            父加载器
     */
    public JarClassLoader(final URL[] urls, final ClassLoader parent) {
        super(urls, parent);
    }

    /**
     * 添加文件或目录到类加载器
     *
     * @param file
     *            jar文件或包含jar文件的目录
     */
    public JarClassLoader addPath(final File file) {
        // A single jar returns at once; a directory or any other path falls through to the loop,
        // which adds each jar that listJarFiles returns for it.
        if (isJarFile(file)) {
            return this.addJar(file);
        } else {
            for (final File jar : listJarFiles(file)) {
                this.addJar(jar);
            }
        }
        return this;
    }

    /**
     * 查询出一个目录下的所有Jar文件
     *
     * @param file
     *            目录
     * @return Jar文件列表
     */
    public static List<File> listJarFiles(final File file) {
        return FileUtil.loopFiles(file, JarClassLoader::isJarFile);
    }

    /**
     * 添加url到classpath
     *
     * @param url
     *            jar的URL
     */
    @Override
    public void addURL(final  URL url) {
        // Only calls the inherited method, widening it from protected to public so callers outside
        // the class can add any URL.
        super.addURL(url);
    }

    /**
     * 添加一个Jar文件到classpath
     *
     * @param file
     *            jar文件
     */
    public JarClassLoader addJar(final File file) {
        super.addURL(URLUtil.getURL(file));
        return this;
    }

    /**
     * 创建JarClassLoader，加载给定路径下的jar包，并将该路径本身加入classpath
     *
     * @param file
     *            Jar文件或包含Jar文件的目录
     */
    public static JarClassLoader createForDirectory(final File file) {
        final JarClassLoader loader = new JarClassLoader();
        loader.addPath(file);
        // Besides the jars that addPath found, the given path itself is added as a classpath URL.
        loader.addJar(file);
        return loader;
    }

    /**
     * 创建JarClassLoader，并使用此ClassLoader加载给定路径下的jar包
     *
     * @param file
     *            Jar文件或包含Jar文件的目录
     */
    public static JarClassLoader createForFile(final File file) {
        return new JarClassLoader().addPath(file);
    }

    /**
     * 检查文件是否为Jar文件
     *
     * @param file
     *            文件
     * @return 是否为Jar文件
     */
    public static boolean isJarFile(final File file) {
        if (!FileUtil.isFile(file)) {
            return false;
        }
        // Only existing regular files count, and the suffix test ignores case, so LIB.JAR matches
        // as well.
        return file.getPath().toLowerCase().endsWith(".jar");
    }

    /**
     * 加载jar到classpath中
     *
     * @param urlClassLoader
     *            {@link URLClassLoader}
     * @param file
     *            jar或者包含jar的目录
     */
    public static void addJarsTo(final URLClassLoader urlClassLoader, final File file) throws ApiException3 {
        try {
            // addURL is protected on URLClassLoader, so it is looked up and made accessible by
            // reflection; if the lookup returns null, nothing is added.
            final Method addURL = ReflectUtil.getMethod(URLClassLoader.class, "addURL", URL.class);
            if (null != addURL) {
                addURL.setAccessible(true);
                for (final File jarFile : listJarFiles(file)) {
                    ReflectUtil.invoke(urlClassLoader, addURL, jarFile.toURI().toURL());
                }
            }
        } catch (final IOException e) {
            // An IOException raised while building a jar URL is rethrown wrapped in ApiException3.
            throw new ApiException3(e);
        }
    }

    /**
     * 加载jar到System Classloader
     *
     * @param file
     *            jar或者包含jar的目录
     * @return {@link URLClassLoader}
     */
    public static URLClassLoader addJarsToSystem(final File file) {
        // Requires the system class loader to be a URLClassLoader; otherwise this cast throws
        // ClassCastException.
        final URLClassLoader urlClassLoader = (URLClassLoader) ClassLoader.getSystemClassLoader();
        addJarsTo(urlClassLoader, file);
        return urlClassLoader;
    }
}
