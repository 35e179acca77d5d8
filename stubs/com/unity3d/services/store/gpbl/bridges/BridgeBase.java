package com.unity3d.services.store.gpbl.bridges;

import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the Unity Ads SDK's base of its reflective bridges over Play Billing objects: the
 * object is reached through the class named by getClassName, and toJson reads its original JSON.
 */
public abstract class BridgeBase {
    protected final Object bridgedObject;

    public BridgeBase(Object bridgedObject) {
        this.bridgedObject = bridgedObject;
    }

    public abstract String getClassName();

    public Object getBridgedObject() {
        return bridgedObject;
    }

    /** The object's original JSON, or null when it can't be read. */
    public JSONObject toJson() {
        try {
            return new JSONObject((String) callMethod("getOriginalJson"));
        } catch (Exception e) {
            Log.e("BridgeBase", "no JSON from " + getClassName(), e);
            return null;
        }
    }

    protected Object callMethod(String name, Object... args)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return call(Class.forName(getClassName()), bridgedObject, name, args);
    }

    protected static Object callStatic(String className, String name, Object... args)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return call(Class.forName(className), null, name, args);
    }

    private static Object call(Class<?> c, Object target, String name, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Takes the first public method with this name whose parameters accept the arguments, and
        // a null fits any parameter type. Among overloads of the same length, declaration order
        // decides. The SDK's bridges look methods up by the parameter classes each bridge
        // declares.
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
