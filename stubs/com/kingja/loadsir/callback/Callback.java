// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one status page (loading, empty,
// error, ...) that a LoadService shows in place of the page it wraps. Subclasses name the layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** A callback whose page is a view that already exists (see SuccessCallback). */
    protected Callback(View rootView) {
        this.rootView = rootView;
    }

    /** The layout resource of this page. */
    protected abstract int onCreateView();

    /** True when the callback takes a tap on its page itself; the reload listener is then not told. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The listener given when the page was registered. */
    public OnReloadListener obtainReloadListener() {
        return onReloadListener;
    }

    /**
     * The page's view, inflated on first use; a tap on an inflated page goes to onReloadEvent and,
     * unless that takes it, to the listener.
     */
    public View getRootView(Context context, OnReloadListener listener) {
        onReloadListener = listener;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
