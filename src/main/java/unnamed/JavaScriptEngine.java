/*
 * Script engine wrapper around the JavaScript engine that Hutool's ScriptUtil creates, forwarding
 * every ScriptEngine, Compilable and Invocable call to that one engine held in the engine field.
 * No call adds behaviour of its own, so results, bindings and errors are those of the underlying
 * engine.
 */
package unnamed;

import cn.hutool.script.ScriptUtil;

import java.io.Reader;

import javax.script.Bindings;
import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptException;

public class JavaScriptEngine extends ScriptEngineBase {

    public JavaScriptEngine() {
        super(ScriptUtil.createJsEngine());
    }

    public static JavaScriptEngine create() {
        return new JavaScriptEngine();
    }

    @Override
    public CompiledScript compile(Reader script) throws ScriptException {
        // Compile and the invoke methods cast the engine; if it does not implement Compilable or
        // Invocable, a ClassCastException is thrown.
        return ((Compilable) engine).compile(script);
    }

    @Override
    public CompiledScript compile(String script) throws ScriptException {
        return ((Compilable) engine).compile(script);
    }

    @Override
    public Bindings createBindings() {
        return engine.createBindings();
    }

    @Override
    public Object eval(Reader reader) throws ScriptException {
        return engine.eval(reader);
    }

    /**
     * The given bindings serve as engine scope for this call only; the engine's default context is
     * left unchanged.
     */
    @Override
    public Object eval(Reader reader, Bindings n) throws ScriptException {
        return engine.eval(reader, n);
    }

    /**
     * Runs against the given context instead of the engine's default one.
     */
    @Override
    public Object eval(Reader reader, ScriptContext context) throws ScriptException {
        return engine.eval(reader, context);
    }

    @Override
    public Object eval(String script) throws ScriptException {
        return engine.eval(script);
    }

    @Override
    public Object eval(String script, Bindings n) throws ScriptException {
        return engine.eval(script, n);
    }

    @Override
    public Object eval(String script, ScriptContext context) throws ScriptException {
        return engine.eval(script, context);
    }

    /**
     * get and put read and write the engine scope bindings of the default context, so values put
     * here are visible to later evals.
     */
    @Override
    public Object get(String key) {
        return engine.get(key);
    }

    /**
     * scope is ScriptContext.ENGINE_SCOPE or GLOBAL_SCOPE.
     */
    @Override
    public Bindings getBindings(int scope) {
        return engine.getBindings(scope);
    }

    @Override
    public ScriptContext getContext() {
        return engine.getContext();
    }

    @Override
    public ScriptEngineFactory getFactory() {
        return engine.getFactory();
    }

    @Override
    public <T> T getInterface(Class<T> clazz) {
        // Returns an object whose methods call top level script functions of the same names, or
        // null when the script does not provide them.
        return ((Invocable) engine).getInterface(clazz);
    }

    @Override
    public <T> T getInterface(Object thiz, Class<T> clazz) {
        return ((Invocable) engine).getInterface(thiz, clazz);
    }

    /**
     * Calls a top level function defined by an earlier eval; a missing function gives
     * NoSuchMethodException.
     */
    @Override
    public Object invokeFunction(String name, Object... args) throws ScriptException, NoSuchMethodException {
        return ((Invocable) engine).invokeFunction(name, args);
    }

    /**
     * Calls a method on a script object, usually one returned by an earlier eval.
     */
    @Override
    public Object invokeMethod(Object thiz, String name, Object... args) throws ScriptException, NoSuchMethodException {
        return ((Invocable) engine).invokeMethod(thiz, name, args);
    }

    @Override
    public void put(String key, Object value) {
        engine.put(key, value);
    }

    @Override
    public void setBindings(Bindings bindings, int scope) {
        engine.setBindings(bindings, scope);
    }

    @Override
    public void setContext(ScriptContext context) {
        // Replaces the default context used by every later eval that passes no context of its own.
        engine.setContext(context);
    }
}
