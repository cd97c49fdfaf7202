// Replaces the GuffCore library's ScriptBase: a JavaScript file run through javax.script.
package com.teltavel.guffcore.api.scripts;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class ScriptBase {
    private static final ScriptEngineManager engines = new ScriptEngineManager();
    private final String scriptName;
    private final ScriptEngine engine = engines.getEngineByName("javascript");

    public ScriptBase(String fileName, String scriptText) {
        int dot = fileName.lastIndexOf('.');
        this.scriptName = dot < 0 ? fileName : fileName.substring(0, dot);
        try {
            engine.eval(scriptText);
        } catch (ScriptException e) {
            throw new RuntimeException("Script " + fileName + " does not run: " + e.getMessage(), e);
        }
    }

    // Script numbers come back as Double, whatever type the script or the default had.
    private static Object asDouble(Object value) {
        return value instanceof Number ? (Object) ((Number) value).doubleValue() : value;
    }

    public String getScriptName() {
        return scriptName;
    }

    public Object getFieldSafety(String name, Object defaultValue) {
        Object value = engine.get(name);
        return asDouble(value == null ? defaultValue : value);
    }

    public Object invokeFunction(String name, Object... args) {
        try {
            return asDouble(((Invocable) engine).invokeFunction(name, args));
        } catch (Exception e) {
            throw new RuntimeException("Script " + scriptName + " failed in " + name + ": " + e.getMessage(), e);
        }
    }

    public Object invokeFunctionWithSafety(String name, Object defaultValue, Object... args) {
        Object value = null;
        try {
            value = ((Invocable) engine).invokeFunction(name, args);
        } catch (NoSuchMethodException e) {
            // no such function: the default
        } catch (Exception e) {
            System.err.println("Script " + scriptName + " failed in " + name + ": " + e.getMessage());
        }
        return asDouble(value == null ? defaultValue : value);
    }
}
