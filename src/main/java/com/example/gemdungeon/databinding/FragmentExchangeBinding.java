/*
 * Declares the typed handle for the fragment_exchange layout: sixteen final view fields, set once
 * through the constructor, plus static factories that inflate or bind the layout. The convenience
 * overloads supply DataBindingUtil's default component. They forward to the component-taking
 * overloads, which pass R.layout.fragment_exchange to ViewDataBinding.inflateInternal or bind. The
 * library then constructs the concrete subclass, which looks each view up by id and passes them in
 * the order the fields are declared here, slot 1 first.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

/**
 * Abstract binding for fragment_exchange (ExchangeChildActivity); it declares no variables.
 */
public abstract class FragmentExchangeBinding extends ViewDataBinding {

    /**
     * Slot 1, and the only field typed as a bare View, so widget methods need a cast.
     */
    @NonNull
    public final android.view.View exchangeFragmentTop;

    /**
     * Slot 2; no listener is attached here, so any click handling is set by whoever holds the
     * binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeFragmentBtnBack;

    /**
     * Slot 3; the binding loads no image into it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeFragmentImage;

    /**
     * Slot 4; like every text field here, it keeps the layout's text until the caller sets it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentGoodsName;

    /**
     * Slot 5.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentGoodsContent;

    /**
     * Slot 6.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentExchangeValue;

    /**
     * Slots 7, 8 and 9 are the three RelativeLayouts; the binding never changes their visibility,
     * so choosing which one shows is left to the caller.
     */
    @NonNull
    public final android.widget.RelativeLayout exchangeFragmentRlAddressSelect;

    @NonNull
    public final android.widget.RelativeLayout exchangeFragmentRlAddressEmpty;

    @NonNull
    public final android.widget.RelativeLayout exchangeFragmentRlAddress;

    /**
     * Slots 10 to 12 are the next three texts, none of them filled by the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentPhone;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentAddress;

    /**
     * Slots 13 to 15; the binding keeps no count, so any number shown in the middle text must be
     * kept in step by the caller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentLessNumber;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentNumber;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentAddNumber;

    /**
     * Slot 16, the last one; the subclass allocates 17 slots to cover it plus the root in slot 0.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeFragmentBtnSave;

    /**
     * Parameter order is slot order, 1 through 16; a view added to the layout needs a field, a
     * parameter, an id-table entry and a cast, all at the same position.
     */
    @SuppressWarnings("deprecation")
    public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View exchangeFragmentTop,
        androidx.appcompat.widget.AppCompatImageView exchangeFragmentBtnBack,
        androidx.appcompat.widget.AppCompatImageView exchangeFragmentImage,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentGoodsName,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentGoodsContent,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentExchangeValue,
        android.widget.RelativeLayout exchangeFragmentRlAddressSelect,
        android.widget.RelativeLayout exchangeFragmentRlAddressEmpty,
        android.widget.RelativeLayout exchangeFragmentRlAddress,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentName,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentPhone,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentAddress,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentLessNumber,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentNumber,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentAddNumber,
        androidx.appcompat.widget.AppCompatTextView exchangeFragmentBtnSave) {
        // The subclass passes 0 local fields, since this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeFragmentTop = exchangeFragmentTop;
        this.exchangeFragmentBtnBack = exchangeFragmentBtnBack;
        this.exchangeFragmentImage = exchangeFragmentImage;
        this.exchangeFragmentGoodsName = exchangeFragmentGoodsName;
        this.exchangeFragmentGoodsContent = exchangeFragmentGoodsContent;
        this.exchangeFragmentExchangeValue = exchangeFragmentExchangeValue;
        this.exchangeFragmentRlAddressSelect = exchangeFragmentRlAddressSelect;
        this.exchangeFragmentRlAddressEmpty = exchangeFragmentRlAddressEmpty;
        this.exchangeFragmentRlAddress = exchangeFragmentRlAddress;
        this.exchangeFragmentName = exchangeFragmentName;
        this.exchangeFragmentPhone = exchangeFragmentPhone;
        this.exchangeFragmentAddress = exchangeFragmentAddress;
        this.exchangeFragmentLessNumber = exchangeFragmentLessNumber;
        this.exchangeFragmentNumber = exchangeFragmentNumber;
        this.exchangeFragmentAddNumber = exchangeFragmentAddNumber;
        this.exchangeFragmentBtnSave = exchangeFragmentBtnSave;
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When attachToParent is true the new root is added to root, but the return value is still
        // the binding, not the parent.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not applied and the view stays
        // detached.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // root is used for layout params, and it is also the parent when attachToParent is true.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentExchangeBinding>inflateInternal(inflater, R.layout.fragment_exchange, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentExchangeBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_exchange for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentExchangeBinding)bind(component, view, R.layout.fragment_exchange);
    }
}
