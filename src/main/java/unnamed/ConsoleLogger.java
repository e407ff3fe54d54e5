package unnamed;

/**
 * A logger that uses {@link ConsoleWriter}.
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
    Preconditions.checkNotNull(level);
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
    return isEnabledForLevel(Level.TRACE);
  }

  @Override
  public boolean isDebugEnabled() {
    return isEnabledForLevel(Level.DEBUG);
  }

  @Override
  public boolean isInfoEnabled() {
    return isEnabledForLevel(Level.INFO);
  }

  @Override
  public boolean isWarnEnabled() {
    return isEnabledForLevel(Level.WARN);
  }

  @Override
  public boolean isErrorEnabled() {
    return isEnabledForLevel(Level.ERROR);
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
  public boolean isEnabledForLevel(final Level level) {
    // Enabled when the requested level is declared at or after the global threshold. For example,
    // with threshold DEBUG, TRACE is enabled only if it is declared after DEBUG.
    return ConsoleLogger.level.compareTo(level) <= 0;
  }

  @Override
  public void log(final String format, final Level level, final Throwable error, final String msg
          , final Object... params) {

    // Don't try to output messages for logging levels that aren't enabled.
    if (!isEnabledForLevel(level)) {
      // Returns before any formatting, so disabled levels cost no message building.
      return;
    }

    // Format the message.
    final ParamsBuilder builder = ParamsBuilder.builder()
            .put("date", TimeUtils.now())
            .put("level", level.toString())
            .put("name", name)
            .put("msg", StringUtil.format(msg, params));

    // The entry always follows LOG_FORMAT, with date, level, logger name and the formatted message
    // filling its placeholders.
    final String entry = Strings.render(LOG_FORMAT, builder);

    // Determine where to log.
    if (level.ordinal() >= Level.WARN.ordinal()) {
      // WARN and every level declared after it go to the error stream; the rest go to standard
      // output.
      ConsoleWriter.writeErr(error, entry);
    }
    else {
      ConsoleWriter.writeOut(error, entry);
    }
  }
}
