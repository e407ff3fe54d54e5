package unnamed;

import javax.script.Compilable;
import javax.script.Invocable;
import javax.script.ScriptEngine;

/** A script engine that can also compile and invoke, built on another engine that does the work. */
public abstract class ScriptEngineBase implements ScriptEngine, Compilable, Invocable {

    /** The engine every call goes to. */
    public final ScriptEngine engine;

    public ScriptEngineBase(ScriptEngine engine) {
        this.engine = engine;
    }
}
