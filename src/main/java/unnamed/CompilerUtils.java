package unnamed;

import cn.hutool.core.compiler.JavaSourceCompiler;

import javax.tools.DiagnosticListener;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

/**
 * Compile helpers
 */
public class CompilerUtils {

    /**
     * Null when the runtime has no system compiler. In that case every method here fails on first
     * use.
     */
    public static final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

    /**
     * Compile with the given arguments.
     *
     * @param files the compiler arguments
     * @return true if success.
     */
    public static boolean compile(String... files) {
        // Null streams mean System.in, System.out and System.err. The arguments are full
        // command-line options, not only file names. Exit code 0 means success.
        return compiler.run(null, null, null, files) == 0;
    }

    /**
     * Get a class loader helper instance.
     *
     * @param cl the root class loader
     * @return the helper
     */
    public static JavaSourceCompiler forClassLoader(ClassLoader cl) {
        return JavaSourceCompiler.create(cl);
    }

    /**
     * Create the default file manager.
     *
     * @return the filemanager.
     */
    public static StandardJavaFileManager createFileManager() {
        return createFileManagerWithListener(null);
    }

    /**
     * Create the default file manager.
     *
     * @param listener the listener.
     * @return the filemanager.
     */
    public static StandardJavaFileManager createFileManagerWithListener(DiagnosticListener<? super JavaFileObject> listener) {
        // Null locale and charset select the platform defaults.
        return compiler.getStandardFileManager(listener, null, null);
    }

    /**
     * Create a java compiler task.
     *
     * @param fileManager the file manager
     * @param listener    the listener
     * @param options     compiler options
     * @param output      the expected output
     * @return the compilation task
     */
    public static JavaCompiler.CompilationTask createCompilationTask(JavaFileManager fileManager,
                                                                     DiagnosticListener<? super JavaFileObject> listener,
                                                                     Iterable<String> options, Iterable<? extends JavaFileObject> output) {
        // A null writer sends extra output to System.err, and no annotation-processing class names
        // are given. The last argument is passed as the compilation units.
        return compiler.getTask(null, fileManager, listener, options, null, output);
    }
}
