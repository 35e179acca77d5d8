/*
 * Abstract binding for R.layout.fragment_child_address. It holds final references to eighteen
 * views: three AppCompatEditText fields with their label text views and row views, a SwitchCompat
 * with two text views and a row view, a back image, a save text view, a title text, a title group
 * and a top view. The constructor takes all eighteen in one fixed order and assigns each field
 * once. Static factories inflate the layout, detached or under a parent, or wrap an existing root.
 * Each non-deprecated factory forwards the default DataBindingComponent to its deprecated
 * overload.
 */
package com.example.gemdungeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class FragmentChildAddressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final View defaultView;

    @NonNull
    public final View desView;

    @NonNull
    public final AppCompatEditText desEditText;

    @NonNull
    public final AppCompatEditText nameEditText;

    @NonNull
    public final AppCompatEditText phoneEditText;

    /**
     * nameGroup, phoneGroup and the other row fields are typed only as View, so callers get no
     * widget-specific methods through them.
     */
    @NonNull
    public final View nameGroup;

    @NonNull
    public final View phoneGroup;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View titleGroup;

    @NonNull
    public final View topView;

    @NonNull
    public final AppCompatTextView defaultTitleText;

    @NonNull
    public final AppCompatTextView defaultWaringText;

    @NonNull
    public final AppCompatTextView desText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    /**
     * This is the only SwitchCompat in the binding, so its checked state is read through this
     * reference.
     */
    @NonNull
    public final SwitchCompat witchSwitch;

    /**
     * The eighteen views arrive in exactly this order. Swapping two of the same type, for example
     * nameEditText and phoneEditText, still compiles but binds the wrong widget to each field.
     */
    public FragmentChildAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton, View defaultView, View desView,
        AppCompatEditText desEditText, AppCompatEditText nameEditText, AppCompatEditText
        phoneEditText, View nameGroup, View phoneGroup, AppCompatTextView saveButton,
        AppCompatTextView titleText, View titleGroup, View topView, AppCompatTextView
        defaultTitleText, AppCompatTextView defaultWaringText, AppCompatTextView desText,
        AppCompatTextView nameText, AppCompatTextView phoneText, SwitchCompat witchSwitch) {
        // _localFieldCount goes to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.defaultView = defaultView;
        this.desView = desView;
        this.desEditText = desEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.nameGroup = nameGroup;
        this.phoneGroup = phoneGroup;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.titleGroup = titleGroup;
        this.topView = topView;
        this.defaultTitleText = defaultTitleText;
        this.defaultWaringText = defaultWaringText;
        this.desText = desText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.witchSwitch = witchSwitch;
    }

    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToParent false returns a detached root that the caller must
        // attach.
        return (FragmentChildAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child_address,
                null, false, component);
    }

    @NonNull
    public static FragmentChildAddressBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChildAddressBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // attachToParent true adds the root to parent; false uses parent only for the layout
        // parameters.
        return (FragmentChildAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_child_address,
                parent, attachToParent, component);
    }

    public static FragmentChildAddressBinding bindView(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChildAddressBinding bind(@NonNull View root,
            @Nullable Object component) {
        // Wraps a root that is already inflated instead of inflating a new one, and the cast
        // assumes the root came from fragment_child_address.
        return (FragmentChildAddressBinding)bind(component, root, R.layout.fragment_child_address);
    }
}
