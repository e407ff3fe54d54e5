package unnamed;

import java.io.Serializable;

/**
 * Routes the level methods of {@link Logger} to its caller-aware methods,
 * passing this class's name as the caller.
 */
public abstract class AbstractLogger implements Logger, Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized with the old value.
     */
    private static final long serialVersionUID = -3211115409504005616L;

    /**
     * Every level method below ends in a *WithCaller call that receives this class name.
     */
    public static final String CALLER_FQCN = AbstractLogger.class.getName();

    @Override
    public void log(Level level , String msg, Object... args) {
        // A single Throwable argument is logged as the exception of the message.
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            // The throwable becomes ex and the message gets no format arguments, so error("x
            // failed", e) becomes logError(e, "x failed").
            logAtLevel(level , (Throwable) args[0] , msg);
        } else {
            // A null args array also lands here and is passed on as null.
            logAtLevel(level , null , msg , args);
        }
    }

    @Override
    public void trace(String msg, Object... args) {
        // Unlike the other level methods, trace does not unwrap a lone Throwable. It is passed on
        // as a format argument.
        logTrace(null , msg , args);
    }

    @Override
    public void error(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            logError((Throwable) args[0] , msg);
        } else {
            logError(null , msg , args);
        }
    }

    @Override
    public void debug(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            logDebug((Throwable) args[0] , msg);
        } else {
            logDebug(null , msg , args);
        }
    }

    @Override
    public void info(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            logInfo((Throwable) args[0] , msg);
        } else {
            logInfo(null , msg , args);
        }
    }

    @Override
    public void warn(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            logWarn((Throwable) args[0] , msg);
        } else {
            logWarn(null , msg , args);
        }
    }
    
    @Override
    public boolean isEnabledForLevel(Level level) {
        boolean ret;
        // A null level throws NullPointerException from the switch. A level outside these five
        // throws Error.
        switch(level) {
        	case TRACE	: { ret = isTraceEnabled(); break; }
        	case DEBUG	: { ret = isDebugEnabled(); break; }
        	case INFO	: { ret = isInfoEnabled(); break; }
        	case WARN	: { ret = isWarnEnabled(); break; }
        	case ERROR	: { ret = isErrorEnabled(); break; }
            default: throw new Error(StringUtil.format("Can not identify level: {}", level));
        }
        return ret;
    }

    @Override
    public void logDebug(Throwable ex , String msg , Object... args) {
        debugWithCaller(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void logError(Throwable ex , String msg , Object... args) {
        errorWithCaller(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void logWarn(Throwable ex , String msg , Object... args) {
        warnWithCaller(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void logInfo(Throwable ex , String msg , Object... args) {
        infoWithCaller(CALLER_FQCN , ex , msg , args);
    }
    
    @Override
    public void debugThrowable(Throwable e) {
    	// The stack trace text becomes the message, and the same throwable is passed as ex as
    	// well. The four methods below do the same.
    	logDebug(e, ExceptionUtil.getStackTraceString(e));
    }
    
    @Override
    public void traceThrowable(Throwable e) {
    	logTrace(e, ExceptionUtil.getStackTraceString(e));
    }
    
    @Override
    public void infoThrowable(Throwable e) {
    	logInfo(e, ExceptionUtil.getStackTraceString(e));
    }
    
    @Override
    public void errorThrowable(Throwable e) {
    	logError(e, ExceptionUtil.getStackTraceString(e));
    }
    
    @Override
    public void warnThrowable(Throwable e) {
    	logWarn(e, ExceptionUtil.getStackTraceString(e));
    }

    @Override
    public void logAtLevel(Level level , Throwable ex , String msg , Object... args) {
        logWithCaller(CALLER_FQCN , level , ex , msg , args);
    }

    @Override
    public void logTrace(Throwable ex , String msg , Object... args) {
        traceWithCaller(CALLER_FQCN , ex , msg , args);
    }

}
