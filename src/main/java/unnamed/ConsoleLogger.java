package unnamed;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.lang.Console;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.level.Level;

/**
 * A logger that uses {@link Console}.
 */
public class ConsoleLogger extends AbstractLogger {

  private static final long serialVersionUID = -6843151523380063975L;

  /**
   * Logging format for output.
   */
  public static final String LOG_FORMAT = "[{date}] [{level}] {name}: {msg}";

  /**
   * The minimum logging level.
   */
  public static Level level = Level.DEBUG;

  /**
   * The logger name.
   */
  public final String name;

  /**
   * Sets the logging level.
   *
   * @param level The new logging level.
   */
  public static void setLevel(final Level level) {
    // level is static, so this changes the threshold for every ConsoleLogger at once. Null is
    // rejected.
    Assert.notNull(level);
    ConsoleLogger.level = level;
  }

  /**
   * Constructs a new logger based on the supplied class.
   *
   * @param type The class to base the logger on.
   */
  public ConsoleLogger(final Class<?> type) {
    // A null class gives the name "null" instead of failing. The String constructor keeps whatever
    // is passed, null included.
    name = type == null ? "null" : type.getName();
  }

  /**
   * Constructs a new logger based on the specified name.
   *
   * @param name The name of the logger.
   */
  public ConsoleLogger(final String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isTraceEnabled() {
    return isEnabled(Level.TRACE);
  }

  @Override
  public boolean isDebugEnabled() {
    return isEnabled(Level.DEBUG);
  }

  @Override
  public boolean isInfoEnabled() {
    return isEnabled(Level.INFO);
  }

  @Override
  public boolean isWarnEnabled() {
    return isEnabled(Level.WARN);
  }

  @Override
  public boolean isErrorEnabled() {
    return isEnabled(Level.ERROR);
  }

  @Override
  public void trace(final String format, final Throwable error, final String msg, final Object... params) {
    log(format, Level.TRACE, error, msg, params);
  }

  @Override
  public void debug(final String format, final Throwable error, final String msg, final Object... params) {
    log(format, Level.DEBUG, error, msg, params);
  }

  @Override
  public void info(final String format, final Throwable error, final String msg, final Object... params) {
    log(format, Level.INFO, error, msg, params);
  }

  @Override
  public void warn(final String format, final Throwable error, final String msg, final Object... params) {
    log(format, Level.WARN, error, msg, params);
  }

  @Override
  public void error(final String format, final Throwable error, final String msg, final Object... params) {
    log(format, Level.ERROR, error, msg, params);
  }

  @Override
  public boolean isEnabled(final Level level) {
    // Enabled when the requested level is declared at or after the global threshold. For example,
    // with threshold DEBUG, TRACE is enabled only if it is declared after DEBUG.
    return ConsoleLogger.level.compareTo(level) <= 0;
  }

  @Override
  public void log(final String format, final Level level, final Throwable error, final String msg
          , final Object... params) {

    // Don't try to output messages for logging levels that aren't enabled.
    if (!isEnabled(level)) {
      // Returns before any formatting, so disabled levels cost no message building.
      return;
    }

    // Format the message.
    final Dict builder = Dict.create()
            .set("date", TimeUtils.now())
            .set("level", level.toString())
            .set("name", name)
            .set("msg", StrUtil.format(msg, params));

    // The entry always follows LOG_FORMAT, with date, level, logger name and the formatted message
    // filling its placeholders.
    final String entry = StrUtil.format(LOG_FORMAT, builder);

    // Determine where to log.
    if (level.ordinal() >= Level.WARN.ordinal()) {
      // WARN and every level declared after it go to the error stream; the rest go to standard
      // output.
      Console.error(error, entry);
    }
    else {
      Console.log(error, entry);
    }
  }
}
