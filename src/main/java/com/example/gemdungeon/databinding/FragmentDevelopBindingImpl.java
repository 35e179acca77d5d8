/*
 * The constructor maps the layout's views into a bindings array by index, passes them to the base
 * class and schedules a first bind. Dirty flags, guarded by synchronized, record what changed:
 * setViewModel and invalidateAll set a bit and request a rebind, and executeBindings takes and
 * clears the flags, then sets the back image's click listener from the view model. One reused
 * OnClickListenerImpl forwards clicks to whichever view model it holds.
 */
package com.example.gemdungeon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.gemdungeon.R;

/**
 * Concrete binding for fragment_develop; it links the back image to the view model and leaves the
 * other views unbound.
 */
public class FragmentDevelopBindingImpl extends FragmentDevelopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back image takes slot 1 through its binding tag, not through this map, and the root
        // takes slot 0, so mapped ids begin at 2.
        sViewsWithIds.put(R.id.develop_fragment_top, 2);
        sViewsWithIds.put(R.id.invite_fragment_rv, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public OnClickListenerImpl mViewModelOnBackClickListener;

    public FragmentDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of binding slots: the root, the back image and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The back image has an expression bound to it, so its binding tag is cleared once it has
        // been captured.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // setRootTag links the root view to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a change set by another thread during
        // binding is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnBackClickListener = null;
        com.example.gemdungeon.ui.viewmodel.DevelopViewModel viewModel = mViewModel;
        // 0x1 is a new view model and 0x2 is invalidateAll; either one refreshes the listener.
        long changed = dirtyFlags & 0x3L;
        // A null view model leaves the listener null, so the step below clears the image's click
        // listener.
        if (changed != 0 && viewModel != null) {
            OnClickListenerImpl listener = mViewModelOnBackClickListener;
            // The listener object is created once and reused; setValue only points it at the
            // current view model.
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mViewModelOnBackClickListener = listener;
            }
            viewModelOnBackClickListener = listener.setValue(viewModel);
        }
        // Runs only when a bit in 0x3 is set; otherwise the current listener stays.
        if (changed != 0) {
            this.imageView.setOnClickListener(viewModelOnBackClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces a pending viewModel bit with 0x2,
                // which executeBindings treats the same way.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now.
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
        // Variable id 1 is the view model; all other ids are rejected by returning false.
        if (1 == variableId) {
            setViewModel((com.example.gemdungeon.ui.viewmodel.DevelopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id matches no variable of this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.gemdungeon.ui.viewmodel.DevelopViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // Forwards back image clicks to the view model.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Public and replaced by setValue; a click reads it at click time.
         */
        public com.example.gemdungeon.ui.viewmodel.DevelopViewModel value;

        public OnClickListenerImpl setValue(com.example.gemdungeon.ui.viewmodel.DevelopViewModel value) {
            this.value = value;
            // Returning null for a null view model lets a caller install no listener instead of
            // one that forwards to nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
}
