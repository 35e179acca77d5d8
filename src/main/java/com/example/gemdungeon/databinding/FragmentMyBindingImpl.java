/*
 * Fills the FragmentMyBinding fields from the 24-slot array that mapBindings builds from the root
 * and sViewsWithIds, then tags the root with this binding. The layout has no expressions or
 * observables, so the dirty-flag cycle only records that a rebind was asked for: invalidateAll
 * sets bit 0, hasPendingBindings reports it and executeBindings clears it.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

/**
 * Concrete binding for fragment_my; it holds view references only and evaluates nothing.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Null because fragment_my includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root; the ids below take slots 1 to 23.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.iv_copy, 5);
        sViewsWithIds.put(R.id.tv_coin, 6);
        sViewsWithIds.put(R.id.tv_coined, 7);
        sViewsWithIds.put(R.id.tv_coinNo, 8);
        sViewsWithIds.put(R.id.tv_agent, 9);
        sViewsWithIds.put(R.id.iv_refresh, 10);
        sViewsWithIds.put(R.id.ll_function, 11);
        sViewsWithIds.put(R.id.ll_exchange, 12);
        sViewsWithIds.put(R.id.ll_lucky, 13);
        sViewsWithIds.put(R.id.ll_invite, 14);
        sViewsWithIds.put(R.id.ll_dayTask, 15);
        sViewsWithIds.put(R.id.ll_address, 16);
        sViewsWithIds.put(R.id.ll_modifyPwd, 17);
        sViewsWithIds.put(R.id.ll_realname, 18);
        sViewsWithIds.put(R.id.ll_destory, 19);
        sViewsWithIds.put(R.id.ll_notice, 20);
        sViewsWithIds.put(R.id.ll_service, 21);
        sViewsWithIds.put(R.id.ll_exit, 22);
        sViewsWithIds.put(R.id.banner, 23);
    }
    /**
     * The root LinearLayout from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 and the 23 mapped ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; slots are cast in the super constructor's field order, so slot 9
        // (tv_agent) comes first as agentText and slot 1 (top) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so it is not mistaken for another binding's root.
        this.mboundView0.setTag(null);

        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so the pass only clears the flags under the same lock
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; the layout has no expressions, so executeBindings just
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a flag set on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no change to handle.
        return false;
    }

    /**
     * Starts with every bit set, so a pending rebind is reported until the constructor's
     * invalidateAll narrows it to 0x1 and a pass clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
