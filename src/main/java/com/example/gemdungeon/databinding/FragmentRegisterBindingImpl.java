/*
 * Keeps ivDel's visibility in step with the view model's show-delete ObservableBoolean. Changes
 * arrive by two paths: setViewModel sets bit 0x2, and a change in the observed flag reaches
 * onFieldChange, which sets bit 0x1. Both paths lead to executeBindings, which re-reads the flag,
 * re-registers the listener and sets ivDel to VISIBLE or GONE. The dirty flags are changed inside
 * synchronized(this) blocks, while all view work happens only in executeBindings.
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
import com.example.gemdungeon.ui.viewmodel.RegisterViewModel;

/**
 * Implementation binding one observable: ivDel is shown or hidden from the view model's
 * show-delete flag.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes start at 2 because slot 0 is the root and slot 1 is ivDel, which carries an
    // expression and is found through its binding tag.
    sViewsWithIds.put(R.id.et_phone, 2);
    sViewsWithIds.put(R.id.et_pwd, 3);
    sViewsWithIds.put(R.id.iv_eye, 4);
    sViewsWithIds.put(R.id.et_pwd_again, 5);
    sViewsWithIds.put(R.id.iv_eye_again, 6);
    sViewsWithIds.put(R.id.iv_privacy, 7);
    sViewsWithIds.put(R.id.ll_privacy, 8);
    sViewsWithIds.put(R.id.tv_privacy, 9);
    sViewsWithIds.put(R.id.get_code, 10);
  }

  // bit 0: observed flag changed, bit 1: view model set, bit 2: full rebind
  public long mDirtyFlags = -1L;

  /**
   * Root LinearLayout taken from slot 0; its binding tag is cleared right after mapping.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 11 slots: the root, ivDel and the nine ids below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("UnsafeOptInUsageError")
  public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds: ivDel comes from slot 1 and the rest from 2 to 10, so the
    // argument list reads out of order (getCode is slot 10, etPwdAgain slot 5). A local field
    // count of 1 reserves the single observable slot used for the show-delete flag.
    super(bindingComponent, root, 1, (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[5], (Button) bindings[10], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9]);
    // The tags were needed only while mapBindings located the views. Clearing them frees the
    // views' tags, and setRootTag then ties this binding to the root view.
    this.ivDel.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so ivDel's visibility is set before the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them; bit 0x4 alone falls inside the 0x7 mask
        // that executeBindings tests, so every binding is redone.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction, because the flags start at -1, until executeBindings copies and
        // zeroes them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the show-delete ObservableBoolean registered by updateRegistration(0, ...) in
    // executeBindings; no other slot exists here.
    if (localFieldId == 0) {
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
    // fieldId 0 is what an ObservableBoolean reports when its value is set; returning true lets
    // the base class schedule a rebind.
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
    // Id 1 is the view model variable, the same id later passed to notifyPropertyChanged; any
    // other id is refused with false. A value of the wrong type fails with ClassCastException at
    // the cast.
    if (1 == variableId) {
      setViewModel((RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RegisterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the view model property changed, before scheduling the
    // rebind that will read it.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means changes that arrive during the work below set
    // fresh bits and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIvClearViewGONEViewVISIBLE = 0;
    RegisterViewModel viewModel = mViewModel;
    boolean viewModelEnabledGet = false;
    ObservableBoolean viewModelEnabled = null;

    // Example: after setViewModel the copy is 0x2, so this block runs. If getShowDel() holds true
    // the result is VISIBLE; if it holds false the result is GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelEnabled = viewModel.getShowDel();
      }
      // Runs even with null, which drops any listener on a previous flag, so an old view model no
      // longer triggers rebinds.
      updateRegistration(0, viewModelEnabled);

      if (viewModelEnabled != null) {
        // With no view model or no flag the value stays false, so ivDel is hidden.
        viewModelEnabledGet = viewModelEnabled.get();
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelEnabledGet) {
            // Bits 0x10 and 0x8 go only into the local copy and record which branch was taken;
            // mDirtyFlags is untouched.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        viewModelIvClearViewGONEViewVISIBLE = ((viewModelEnabledGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Uses the same mask, so a pass with no dirty bits leaves ivDel as it is.
      this.ivDel.setVisibility(viewModelIvClearViewGONEViewVISIBLE);
    }
  }
}
