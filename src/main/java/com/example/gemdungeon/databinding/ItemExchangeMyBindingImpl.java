/*
 * Concrete binding for item_exchange_my: it scans the inflated tree once, puts the root and ten
 * id'd views into an array by slot, and passes them to the abstract parent. The layout declares no
 * variables or observed fields, so the dirty flags only record whether a bind pass is still
 * pending, and executeBindings clears them without touching any view.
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

public class ItemExchangeMyBindingImpl extends ItemExchangeMyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these ids
    // take slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exchangeMy_tvTime, 1);
    sViewsWithIds.put(R.id.exchangeMy_tvStatus, 2);
    sViewsWithIds.put(R.id.exchangeMy_iv, 3);
    sViewsWithIds.put(R.id.exchangeMy_tvName, 4);
    sViewsWithIds.put(R.id.exchangeMy_tvReceiveName, 5);
    sViewsWithIds.put(R.id.exchangeMy_tvReceiveTel, 6);
    sViewsWithIds.put(R.id.exchangeMy_tvReceiveNumber, 7);
    sViewsWithIds.put(R.id.exchangeMy_tvReceiveAddress, 8);
    sViewsWithIds.put(R.id.exchangeMy_tvDeliveryName, 9);
    sViewsWithIds.put(R.id.exchangeMy_tvDeliveryNo, 10);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = -1L;

  public ItemExchangeMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the bindings array size: the root plus the ten mapped views, so adding an id here also
    // means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemExchangeMyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match sViewsWithIds, e.g. bindings[3] is exchangeMy_iv and becomes ivIcon,
    // bindings[1] is exchangeMy_tvTime and becomes tvTime; 0 local fields are observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried from the layout once mapping has read it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so a later bind() on that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing else can be dirty; requestRebind then schedules
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a scheduled bind pass has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind pass.
      mDirtyFlags = 0;
    }
  }
}
