// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir.callback): the wrapped page itself,
// shown when loading has succeeded.
package com.kingja.loadsir.callback;

import android.view.View;

public final class SuccessCallback extends Callback {
    public SuccessCallback(View successView) {
        super(successView);
    }

    /** The page exists already, so there is no layout to inflate. */
    @Override
    protected int onCreateView() {
        return 0;
    }
}
