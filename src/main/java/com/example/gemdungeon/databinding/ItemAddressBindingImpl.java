/*
 * Maps views for the address item without binding anything to them. It has no variables and no
 * observed fields, so its dirty flags go from set to cleared without touching any view. The
 * constructor finds the root and five id-tagged views through sViewsWithIds, hands them to the
 * base class and requests an initial rebind. After that, executeBindings simply zeroes the flags.
 */
package com.example.gemdungeon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public class ItemAddressBindingImpl extends ItemAddressBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the ids take slots 1 to 5, giving an array of 6.
    sViewsWithIds.put(R.id.address_check, 1);
    sViewsWithIds.put(R.id.address_name, 2);
    sViewsWithIds.put(R.id.address_phone, 3);
    sViewsWithIds.put(R.id.address_des, 4);
    sViewsWithIds.put(R.id.address_default, 5);
  }

  /**
   * Starts at -1 so hasPendingBindings reports true before the first rebind runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("UnsafeOptInUsageError")
  public ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's field order, not slot order: tvDefault is slot 5, tvDes 4,
    // tvName 2 and tvPhone 3. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then links this binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use; any non-zero value keeps hasPendingBindings true until
        // executeBindings runs.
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
      // Returns true for every id and stores nothing, since the layout declares no variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
