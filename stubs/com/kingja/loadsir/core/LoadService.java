// Stand-in for LoadSir's LoadService (com.kingja.loadsir.core): puts a FrameLayout where the
// wrapped view stood, moves the view into it, and shows one page at a time in it: the view itself
// (SuccessCallback) or a status page. T is the type of data a convertor would map to a page; the
// project registers none.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final Context context;
    private final FrameLayout container;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> current;

    /** Each service gets its own copy of every callback, so pages and listeners are not shared. */
    LoadService(View target, List<Callback> prototypes, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        context = target.getContext();
        this.onReloadListener = onReloadListener;
        container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(container, index, params);
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(target));
        for (Callback prototype : prototypes) {
            try {
                // This stub builds each copy with the class's no-argument constructor, so no state
                // set on the registered instance carries over; LoadSir copies the registered
                // instance by serializing it.
                callbacks.put(prototype.getClass(), prototype.getClass().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(prototype.getClass().getName() + " needs a no-argument constructor", e);
            }
        }
        showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Replaces the page on show with the one of this callback class. */
    public void showCallback(Class<? extends Callback> callback) {
        if (callback == current) {
            return;
        }
        View page = find(callback).getRootView(context, onReloadListener);
        container.removeAllViews();
        container.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = callback;
    }

    /** Hands the callback's page to the transport, whether or not it is on show. */
    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback target = find(callback);
        transport.order(context, target.getRootView(context, onReloadListener), target);
    }

    private Callback find(Class<? extends Callback> callback) {
        Callback found = callbacks.get(callback);
        if (found == null) {
            throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir");
        }
        return found;
    }
}
