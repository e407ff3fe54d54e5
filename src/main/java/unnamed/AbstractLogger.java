/*
 * Turns the message-only, throwable-only and level-parameter calls of Hutool's Log into the
 * caller-aware methods that take a caller class name, leaving those methods to subclasses. A call
 * such as info(msg, args) first picks out a lone Throwable argument, then goes to info(Throwable,
 * msg, args), which adds CALLER_FQCN. Calls with only a Throwable use its stack trace text as the
 * message. isEnabled(Level) maps a level to the matching is...Enabled check.
 */
package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.level.Level;

import java.io.Serializable;

/**
 * Routes the level methods of {@link Log} to its caller-aware methods,
 * passing this class's name as the caller.
 */
public abstract class AbstractLogger implements Log, Serializable {

    private static final long serialVersionUID = -3211115409504005616L;

    /**
     * Every level method below ends in the call that takes a caller class name, given this class name.
     */
    public static final String CALLER_FQCN = AbstractLogger.class.getName();

    @Override
    public void log(Level level , String msg, Object... args) {
        // A single Throwable argument is logged as the exception of the message.
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            // The throwable becomes ex and the message gets no format arguments, so error("x
            // failed", e) becomes error(e, "x failed").
            log(level , (Throwable) args[0] , msg);
        } else {
            // Covers null args, no args and more than one arg; ex is null here, so a Throwable
            // mixed with other arguments, as in error("{} failed", id, e), stays a plain format
            // argument.
            log(level , null , msg , args);
        }
    }

    /**
     * Same lone-Throwable rule as log(Level, String, Object...), applied to this level.
     */
    @Override
    public void trace(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            trace((Throwable) args[0] , msg);
        } else {
            trace(null , msg , args);
        }
    }

    @Override
    public void error(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            error((Throwable) args[0] , msg);
        } else {
            error(null , msg , args);
        }
    }

    @Override
    public void debug(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            debug((Throwable) args[0] , msg);
        } else {
            debug(null , msg , args);
        }
    }

    @Override
    public void info(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            info((Throwable) args[0] , msg);
        } else {
            info(null , msg , args);
        }
    }

    @Override
    public void warn(String msg, Object... args) {
        if(null != args && 1 == args.length && args[0] instanceof Throwable) {
            warn((Throwable) args[0] , msg);
        } else {
            warn(null , msg , args);
        }
    }
    
    @Override
    public boolean isEnabled(Level level) {
        boolean ret;
        // Switching on a null level throws NullPointerException; a Level constant other than the
        // five handled here reaches the default branch and throws Error rather than returning
        // false.
        switch(level) {
        	case TRACE	: { ret = isTraceEnabled(); break; }
        	case DEBUG	: { ret = isDebugEnabled(); break; }
        	case INFO	: { ret = isInfoEnabled(); break; }
        	case WARN	: { ret = isWarnEnabled(); break; }
        	case ERROR	: { ret = isErrorEnabled(); break; }
            default: throw new Error(StrUtil.format("Can not identify level: {}", level));
        }
        return ret;
    }

    @Override
    public void debug(Throwable ex , String msg , Object... args) {
        // Hands over to the caller-aware overload with this class's name as the caller, as every
        // Throwable-first method here does.
        debug(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void error(Throwable ex , String msg , Object... args) {
        error(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void warn(Throwable ex , String msg , Object... args) {
        warn(CALLER_FQCN , ex , msg , args);
    }

    @Override
    public void info(Throwable ex , String msg , Object... args) {
        info(CALLER_FQCN , ex , msg , args);
    }
    
    @Override
    public void debug(Throwable e) {
    	// The message is the full stack trace text from ExceptionUtil.stacktraceToString, and the
    	// same throwable is still passed as ex.
    	debug(e, ExceptionUtil.stacktraceToString(e));
    }
    
    @Override
    public void trace(Throwable e) {
    	trace(e, ExceptionUtil.stacktraceToString(e));
    }
    
    @Override
    public void info(Throwable e) {
    	info(e, ExceptionUtil.stacktraceToString(e));
    }
    
    @Override
    public void error(Throwable e) {
    	error(e, ExceptionUtil.stacktraceToString(e));
    }
    
    @Override
    public void warn(Throwable e) {
    	warn(e, ExceptionUtil.stacktraceToString(e));
    }

    @Override
    public void log(Level level , Throwable ex , String msg , Object... args) {
        // The level-generic path: log(level, msg, args) ends here, then in the five-argument
        // method that takes the caller name first.
        log(CALLER_FQCN , level , ex , msg , args);
    }

    @Override
    public void trace(Throwable ex , String msg , Object... args) {
        trace(CALLER_FQCN , ex , msg , args);
    }

}
