/*
 * Holds the views of fragment_my that the owning screen reads and writes directly: the user header
 * texts and avatar, the coin texts, a container per entry row and the banner FrameLayout. It
 * declares no variables or observables, so nothing updates these views by itself; callers set
 * text, images and listeners through the fields. The static inflate and bind overloads all hand
 * R.layout.fragment_my to ViewDataBinding, filling in the default component when none is given.
 * The constructor only stores the views it is handed; finding them in the layout is left to the
 * subclass.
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
 * Abstract binding for fragment_my exposing the user header (avatar, name, phone, coins, agent), the
 * entry rows and the banner container; it declares no variables.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {

    /**
     * Several field names differ from their view ids: agentText, coinNoText, coinText, coinedText,
     * nameText and phoneText come from tv_agent, tv_coinNo, tv_coin, tv_coined, tv_name and
     * tv_phone.
     */
    @NonNull
    public final android.widget.TextView agentText;
    /**
     * A FrameLayout that the binding never fills; callers place the banner content in it.
     */
    @NonNull
    public final android.widget.FrameLayout banner;
    @NonNull
    public final android.widget.TextView coinNoText;
    @NonNull
    public final android.widget.TextView coinText;
    @NonNull
    public final android.widget.TextView coinedText;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCopy;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llDayTask;
    @NonNull
    public final android.widget.LinearLayout llDestory;
    /**
     * Each ll field is the clickable container of one entry row, found by its ll_ id; the binding
     * attaches no listeners to any of them.
     */
    @NonNull
    public final android.widget.LinearLayout llExchange;
    @NonNull
    public final android.widget.LinearLayout llExit;
    @NonNull
    public final android.widget.LinearLayout llFunction;
    @NonNull
    public final android.widget.LinearLayout llInvite;
    @NonNull
    public final android.widget.LinearLayout llLucky;
    @NonNull
    public final android.widget.LinearLayout llModifyPwd;
    @NonNull
    public final android.widget.LinearLayout llNotice;
    @NonNull
    public final android.widget.LinearLayout llRealname;
    @NonNull
    public final android.widget.LinearLayout llService;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView phoneText;
    /**
     * A plain View with id top, the first view in the mapped layout order.
     */
    @NonNull
    public final android.view.View top;

    /**
     * Parameters run in field-name order, not layout order, so a subclass must cast its slots to
     * match this sequence; _localFieldCount is 0 from FragmentMyBindingImpl because there are no
     * observables.
     */
    @SuppressWarnings("deprecation")
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agentText
        , android.widget.FrameLayout banner
        , android.widget.TextView coinNoText
        , android.widget.TextView coinText
        , android.widget.TextView coinedText
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivCopy
        , android.widget.ImageView ivRefresh
        , android.widget.LinearLayout llAddress
        , android.widget.LinearLayout llDayTask
        , android.widget.LinearLayout llDestory
        , android.widget.LinearLayout llExchange
        , android.widget.LinearLayout llExit
        , android.widget.LinearLayout llFunction
        , android.widget.LinearLayout llInvite
        , android.widget.LinearLayout llLucky
        , android.widget.LinearLayout llModifyPwd
        , android.widget.LinearLayout llNotice
        , android.widget.LinearLayout llRealname
        , android.widget.LinearLayout llService
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.view.View top
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentText = agentText;
        this.banner = banner;
        this.coinNoText = coinNoText;
        this.coinText = coinText;
        this.coinedText = coinedText;
        this.ivAvatar = ivAvatar;
        this.ivCopy = ivCopy;
        this.ivRefresh = ivRefresh;
        this.llAddress = llAddress;
        this.llDayTask = llDayTask;
        this.llDestory = llDestory;
        this.llExchange = llExchange;
        this.llExit = llExit;
        this.llFunction = llFunction;
        this.llInvite = llInvite;
        this.llLucky = llLucky;
        this.llModifyPwd = llModifyPwd;
        this.llNotice = llNotice;
        this.llRealname = llRealname;
        this.llService = llService;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.top = top;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent, so the inflated root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.FragmentMyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Attaches the root to the given parent only when attachToParent is true.
        return ViewDataBinding.<com.example.gemdungeon.databinding.FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.FragmentMyBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_my.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_my for the cast to succeed.
        return (com.example.gemdungeon.databinding.FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
