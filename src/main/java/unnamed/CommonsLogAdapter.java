/*
 * hutool Log4jLog subclass that can be built from a logger name, from a class, or from an existing
 * Commons Logging Log whose underlying log4j Logger it reuses.
 */
package unnamed;

import cn.hutool.log.dialect.log4j.Log4jLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.impl.Log4JLogger;

public class CommonsLogAdapter extends Log4jLog {
    private static final long serialVersionUID = -6843151523380063975L;

    //------------------------------------------------------------------------------------------------------------------ Constructor start
    public CommonsLogAdapter(final String name) {
        super(name);
    }

    public CommonsLogAdapter(final Class<?> clazz) {
        super(clazz);
    }

    public CommonsLogAdapter(final Log commonsLog) {
        // The cast requires a Log4JLogger; any other Log implementation throws ClassCastException.
        super(((Log4JLogger)commonsLog).getLogger());
    }
    //--------------------------------------------------------------------------------------------------------------------------- Constructor end
}
