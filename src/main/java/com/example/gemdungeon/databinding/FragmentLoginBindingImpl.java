/*
 * Keeps ivDel's visibility in step with the view model's show-delete ObservableBoolean. A change
 * arrives two ways: setViewModel sets bit 1 of mDirtyFlags, and the observable, once registered in
 * executeBindings, reaches onFieldChange and sets bit 0; either way a rebind is requested.
 * executeBindings takes and clears the flags under the lock, reads the flag again from the current
 * model, points observable slot 0 at it and writes VISIBLE or GONE.
 */
package com.example.gemdungeon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;
import com.example.gemdungeon.ui.viewmodel.LoginViewModel;

/**
 * Implementation binding one observable: ivDel is shown or hidden from the view model's
 * show-delete flag.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  /**
   * Null because fragment_login includes no other layouts, so mapBindings has no include slots to
   * fill.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root and slot 1 is ivDel, which carries an expression and is found through
    // its binding tag, so the ids start at 2.
    sViewsWithIds.put(R.id.et_phone, 2);
    sViewsWithIds.put(R.id.et_pwd, 3);
    sViewsWithIds.put(R.id.iv_eye, 4);
    sViewsWithIds.put(R.id.tv_code, 5);
    sViewsWithIds.put(R.id.tv_pwd, 6);
    sViewsWithIds.put(R.id.iv_privacy, 7);
    sViewsWithIds.put(R.id.ll_privacy, 8);
    sViewsWithIds.put(R.id.tv_privacy, 9);
    sViewsWithIds.put(R.id.btn_login, 10);
  }

  // bit 0: observed flag changed, bit 1: view model set, bit 2: full rebind
  public long mDirtyFlags = -1L;

  /**
   * The root LinearLayout, taken from slot 0.
   */
  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Builds an 11-slot array: the root, ivDel and the nine ids in sViewsWithIds.
   */
  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the super constructor's parameter order, not slot order; the 1 gives the
    // base class a single observable slot, used for the show-delete flag.
    super(bindingComponent, root, 1, (Button) bindings[10], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[7], (LinearLayout) bindings[8], (EditText) bindings[3], (EditText) bindings[2], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[6]);
    this.ivDel.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can be looked up again from the view.
    setRootTag(root);
    // Forces a first pass even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits rather than adding to them; bit 2 alone is enough because
        // executeBindings tests all three bits together.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from a change until the next executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the show-delete ObservableBoolean registered in executeBindings.
    if (localFieldId == 0) {
        return onChangeViewModelShowDel((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelShowDel(ObservableBoolean ViewModelShowDel, int fieldId) {
    // Only field id 0 sets bit 0 and returns true, which lets the base class schedule a rebind;
    // any other id changes nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the view model; any other id is reported back as not handled.
    if (1 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // Assigned before the dirty bit so the pass that bit triggers reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id 1 that setVariable treats as the view model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a change during this pass sets a fresh bit and
      // causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelShowDelViewVISIBLEViewGONE = 0;
    LoginViewModel viewModel = mViewModel;
    boolean viewModelShowDelGet = false;
    ObservableBoolean viewModelShowDel = null;

    // Any of the three bits re-reads the whole chain. Example: with no view model the observable
    // stays null, the flag stays false and ivDel becomes GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelShowDel = viewModel.getShowDel();
      }
      // Runs even when the flag is null, so slot 0 always tracks the current model's flag and
      // later changes to it reach onFieldChange.
      updateRegistration(0, viewModelShowDel);

      if (viewModelShowDel != null) {
        viewModelShowDelGet = viewModelShowDel.get();
      }
      viewModelShowDelViewVISIBLEViewGONE = ((viewModelShowDelGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.ivDel.setVisibility(viewModelShowDelViewVISIBLEViewGONE);
    }
  }
}
