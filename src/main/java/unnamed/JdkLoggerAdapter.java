package unnamed;

import cn.hutool.core.util.StrUtil;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * <p>JdkLoggerAdapter</p>
 *
 */
public class JdkLoggerAdapter extends AbstractLogger {

    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -6843151523380063975L;
    /**
     * Transient data.
     */
    public final transient Logger logger;

//------------------------------------------------------------------------------ Constructors
    /**
     * Construct a JdkLoggerAdapter.
     *
     * @param clazz - context class
     */
    public JdkLoggerAdapter(Class<?> clazz) {
        // A null class gives a logger named "null" instead of a NullPointerException.
        this(clazz == null ? "null" : clazz.getName());
    }

    /**
     * @param name - name
     */
    public JdkLoggerAdapter(String name) {
        this(Logger.getLogger(name));
    }

    /**
     * @param logger - the wrapped JDK logger
     */
    public JdkLoggerAdapter(Logger logger) {
        this.logger = logger;
    }

    /**
     * <p>fixCallerLocation.</p>
     *
     * @param fqcn      a {@link java.lang.String} object.
     * @param logRecord a {@link java.util.logging.LogRecord} object.
     */
    public static void fixCallerLocation(String fqcn, LogRecord logRecord) {

        // Frame 0 is getStackTrace and frame 1 is this method, so the logger frames lie further
        // down the stack.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        //Find last occurrence of logger
        int pos = -1;

        // Starts at length-2 so that pos+1 is always a valid index. Scanning from the outer end
        // finds the outermost frame of fqcn. With the frames [getStackTrace, fixCallerLocation,
        // log, info(fqcn), App.run, Thread.run], pos is 3 and the caller is App.run.
        for (int i = stackTrace.length - 2; i > -1; i--) {
            if (fqcn.equals(stackTrace[i].getClassName())) {
                pos = i;
                break;
            }
        }

        //Add caller from stackTrace: the frame right after the logger
        if (pos > -1) {

            // If fqcn is never found, the record keeps its default source class and method.
            StackTraceElement s = stackTrace[pos + 1];


            logRecord.setSourceClassName(s.getClassName());
            logRecord.setSourceMethodName(s.getMethodName());
        }
    }

    /**
     * <p>Logs a message at the given JDK level.</p>
     *
     * @param name   a {@link java.lang.String} object.
     * @param level  a {@link java.util.logging.Level} object.
     * @param t      a {@link java.lang.Throwable} object.
     * @param msg    a {@link java.lang.String} object.
     * @param params the message arguments
     */
    public final void log(String name, Level level, Throwable t, String msg, Object[] params) {
        // The record is built only when the level is enabled, so message formatting is skipped
        // otherwise. t may be null.
        if (logger.isLoggable(level)) {
            // Use JUL API style, equivalent to log.log(Level, Throwable)
            LogRecord logRecord = new LogRecord(level, StrUtil.format(msg, params));
            logRecord.setLoggerName(getName());
            logRecord.setThrown(t);
            // name is the class used to find the caller frame. The logger name comes from
            // getName().
            fixCallerLocation(name, logRecord);
            logger.log(logRecord);
        }
    }

    /**
     * <p>Getter for the field <code>name</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    @Override
    public String getName() {
        return logger.getName();
    }

    /**
     * <p>isTraceEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isTraceEnabled() {
        // TRACE maps to FINEST. Keep every is*Enabled level in step with the switch in log, so a
        // message is emitted exactly when its check is true.
        return logger.isLoggable(Level.FINEST);
    }

    /**
     * <p>isDebugEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    /**
     * <p>isInfoEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }

    /**
     * <p>isWarnEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    /**
     * <p>isErrorEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    /**
     * Each hutool log Level maps to one JDK level. Any constant not listed throws Error, and a null level
     * throws NullPointerException at the switch.
     */
    @Override
    public void log(String name, cn.hutool.log.level.Level level, Throwable throwable, String format, Object... arguments) {
        Level jdkLevel;
        switch (level) {
            case TRACE:
                jdkLevel = Level.FINEST;
                break;
            case DEBUG:
                jdkLevel = Level.FINE;
                break;
            case INFO:
                jdkLevel = Level.INFO;
                break;
            case WARN:
                jdkLevel = Level.WARNING;
                break;
            case ERROR:
                jdkLevel = Level.SEVERE;
                break;
            default:
                throw new Error(StrUtil.format("Can not identify level: {}", level));
        }

        log(name, jdkLevel, throwable, format, arguments);
    }

    /**
     * <p>error.</p>
     *
     * @param name a {@link java.lang.String} object.
     * @param t    a {@link java.lang.Throwable} object.
     * @param msg  a {@link java.lang.String} object.
     * @param o    the message arguments
     */
    @Override
    public void error(String name, Throwable t, String msg, Object... o) {
        log(name, Level.SEVERE, t, msg, o);
    }

    /**
     * <p>warn.</p>
     *
     * @param name a {@link java.lang.String} object.
     * @param t    a {@link java.lang.Throwable} object.
     * @param msg  a {@link java.lang.String} object.
     * @param o    the message arguments
     */
    @Override
    public void warn(String name, Throwable t, String msg, Object... o) {
        log(name, Level.WARNING, t, msg, o);
    }

    /**
     * <p>info.</p>
     *
     * @param name a {@link java.lang.String} object.
     * @param t    a {@link java.lang.Throwable} object.
     * @param msg  a {@link java.lang.String} object.
     * @param o    the message arguments
     */
    @Override
    public void info(String name, Throwable t, String msg, Object... o) {
        log(name, Level.INFO, t, msg, o);
    }

    /**
     * <p>debug.</p>
     *
     * @param name a {@link java.lang.String} object.
     * @param t    a {@link java.lang.Throwable} object.
     * @param msg  a {@link java.lang.String} object.
     * @param o    the message arguments
     */
    @Override
    public void debug(String name, Throwable t, String msg, Object... o) {
        log(name, Level.FINE, t, msg, o);
    }

    /**
     * <p>trace.</p>
     *
     * @param name a {@link java.lang.String} object.
     * @param t    a {@link java.lang.Throwable} object.
     * @param msg  a {@link java.lang.String} object.
     * @param o    the message arguments
     */
    @Override
    public void trace(String name, Throwable t, String msg, Object... o) {
        log(name, Level.FINEST, t, msg, o);
    }
}
