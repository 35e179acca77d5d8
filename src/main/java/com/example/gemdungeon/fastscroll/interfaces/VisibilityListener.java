/*
 * Callbacks invoked when something is shown or hidden.
 */
package com.example.gemdungeon.fastscroll.interfaces;

public interface VisibilityListener {
    void onShow();

    void onHide();
}
