/*
 * Collects standard Java system property names as constants for System.getProperty; interface
 * fields are implicitly public static final, so they are read as SystemProperties.OS_NAME and so
 * on.
 */
package unnamed;

public interface SystemProperties {
    /**
     * Each constant is only a key; getProperty returns null for any property the running platform
     * does not define.
     */
    String USER_HOME = "user.home";
    String USER_DIR = "user.dir";
    String JAVA_SPEC_NAME = "java.specification.name";
    String JAVA_VERSION = "java.version";
    String JAVA_SPEC_VERSION = "java.specification.version";
    String JAVA_VENDOR = "java.vendor";
    String JAVA_SPEC_VENDOR = "java.specification.vendor";
    String JAVA_VENDOR_URL = "java.vendor.url";
    String JAVA_HOME = "java.home";
    String JAVA_LIBRARY_PATH = "java.library.path";
    String JAVA_IO_TMPDIR = "java.io.tmpdir";
    String JAVA_COMPILER = "java.compiler";
    String JAVA_EXT_DIRS = "java.ext.dirs";
    String JAVA_VM_NAME = "java.vm.name";
    String JAVA_VM_SPEC_NAME = "java.vm.specification.name";
    String JAVA_VM_VERSION = "java.vm.version";
    String JAVA_VM_SPEC_VERSION = "java.vm.specification.version";
    String JAVA_VM_VENDOR = "java.vm.vendor";
    String JAVA_VM_SPEC_VENDOR = "java.vm.specification.vendor";
    String JAVA_CLASS_VERSION = "java.class.version";
    String JAVA_CLASS_PATH = "java.class.path";
    String OS_NAME = "os.name";
    String OS_ARCH = "os.arch";
    String OS_VERSION = "os.version";
    String FILE_SEPARATOR = "file.separator";
    String PATH_SEPARATOR = "path.separator";
    /**
     * The value is the platform line ending, such as "\n" on Unix-like systems.
     */
    String LINE_SEPARATOR = "line.separator";
    String USER_NAME = "user.name";
}
