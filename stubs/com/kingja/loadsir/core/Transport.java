// Stand-in for LoadSir's Transport (com.kingja.loadsir.core): lets the caller reach a status
// page's view, for example to wire a button on it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public interface Transport {
    void order(Context context, View view, Callback callback);
}
