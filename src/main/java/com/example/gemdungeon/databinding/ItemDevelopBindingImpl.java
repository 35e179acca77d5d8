/*
 * Maps the root and two id-tagged text views of the develop item and binds no expressions. The
 * constructor resolves the views into a three-slot array, passes them to the base class and
 * requests a rebind. executeBindings then only clears the dirty flags, and hasPendingBindings
 * reports true until that happens.
 */
package com.example.gemdungeon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class ItemDevelopBindingImpl extends ItemDevelopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 holds the root, so title and state take slots 1 and 2.
    sViewsWithIds.put(R.id.item_develop_title, 1);
    sViewsWithIds.put(R.id.item_develop_state, 2);
  }

  /**
   * Begins at -1 so a binding counts as pending before its first rebind.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("UnsafeOptInUsageError")
  public ItemDevelopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base field order is tvState then tvTitle, so slot 2 comes first. A count of 0 means
    // nothing is observed.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag; setRootTag then associates this binding with the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it keeps the binding pending until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts every id and stores nothing, because no variables exist.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions, resetting the flags completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
