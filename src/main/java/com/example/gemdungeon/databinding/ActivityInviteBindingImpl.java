/*
 * Builds the concrete binding for the invite screen. mapBindings fills thirteen slots, and the
 * constructor passes slots 1 through 12 to the parent in its parameter order. The only bound
 * expression is the back button's click listener, which comes from the view model. setViewModel
 * sets flag 0x1 and invalidateAll sets flag 0x2. executeBindings takes a snapshot of both flags,
 * clears them under the lock, and rewires the listener when either bit was set.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back button's slot 1 has no entry in this map, yet the constructor still reads it
        // from the mapped array.
        sViewsWithIds.put(R.id.rl_method1, 2);
        sViewsWithIds.put(R.id.iv_erweima, 3);
        sViewsWithIds.put(R.id.iv_head_bg, 4);
        sViewsWithIds.put(R.id.iv_method2, 5);
        sViewsWithIds.put(R.id.rl_link, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.et_link, 8);
        sViewsWithIds.put(R.id.tv_list, 9);
        sViewsWithIds.put(R.id.ll_list, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.tv_empty, 12);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Cached across rebinds, so a change of view model reuses this one listener object instead of
     * allocating a new one.
     */
    public OnClickListenerImpl mViewModelOnBackClickListener;

    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.example.gemdungeon.fastscroll.views.FastScrollRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnBackClickListener = null;
        com.example.gemdungeon.ui.viewmodel.InviteViewModel viewModel = m_viewModel;
        // The 0x3 mask covers both flags. Right after construction dirtyFlags is 0x2, so changed
        // is 0x2. With no view model yet, the listener stays null and the button gets no click
        // handler.
        long changed = dirtyFlags & 0x3L;
        if (changed != 0 && viewModel != null) {
            OnClickListenerImpl listener = mViewModelOnBackClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mViewModelOnBackClickListener = listener;
            }
            // setValue returns null for a null model, but the model is already known to be
            // non-null here, so the cached listener itself is returned.
            viewModelOnBackClickListener = listener.setValue(viewModel);
        }
        if (changed != 0) {
            // Runs even when the model is null, replacing any earlier listener so a cleared model
            // stops receiving clicks.
            this.backButton.setOnClickListener(viewModelOnBackClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses flag 1, which stands for all expressions, rather than the view model flag.
                // Both flags fall inside the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((com.example.gemdungeon.ui.viewmodel.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.gemdungeon.ui.viewmodel.InviteViewModel viewModel) {
        this.m_viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // Forwards back button clicks to the view model.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Replaced on each rebind that has a non-null model. After the model is cleared, the old
         * model stays referenced here, but the listener is no longer on the button.
         */
        public com.example.gemdungeon.ui.viewmodel.InviteViewModel value;

        public OnClickListenerImpl setValue(com.example.gemdungeon.ui.viewmodel.InviteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
}
