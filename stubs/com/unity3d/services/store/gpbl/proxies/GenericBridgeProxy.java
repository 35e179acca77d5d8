package com.unity3d.services.store.gpbl.proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the Unity Ads SDK's base of its listener proxies: an instance of a Play Billing
 * listener interface, found by name, whose calls come to onCall.
 */
public abstract class GenericBridgeProxy implements InvocationHandler {
    private final Object proxyInstance;

    protected GenericBridgeProxy(String listenerClassName) throws ClassNotFoundException {
        Class<?> c = Class.forName(listenerClassName);
        proxyInstance = Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, this);
    }

    public Object getProxyInstance() {
        return proxyInstance;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return getClass().getSimpleName();
            default:
                onCall(method.getName(), args);
                return null;
        }
    }

    protected abstract void onCall(String method, Object[] args);
}
