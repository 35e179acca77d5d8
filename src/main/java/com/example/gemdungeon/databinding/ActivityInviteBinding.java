/*
 * Declares the typed handle for the invite screen layout. Twelve views are held as final fields,
 * plus one nullable view model that drives the screen. Subclasses receive the views already
 * located and implement setViewModel so that assigning a model schedules a rebind, while
 * getViewModel only reads the stored field back. The static inflate and bind helpers use the
 * activity_invite layout id, and the shorter overloads fill in the default binding component.
 */
package com.example.gemdungeon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gemdungeon.R;

public abstract class ActivityInviteBinding extends ViewDataBinding {

    @Nullable
    public com.example.gemdungeon.ui.viewmodel.InviteViewModel getViewModel() {
        return m_viewModel;
    }

    /**
     * An implementation must mark the model dirty and request a rebind. Otherwise views wired to
     * the model keep their old listeners.
     */
    public abstract void setViewModel(@Nullable com.example.gemdungeon.ui.viewmodel.InviteViewModel viewModel);

    /**
     * The field is public, but writing it directly skips the dirty flag, property notification and
     * rebind that setViewModel performs, so the back button keeps its previous listener.
     */
    @Bindable
    public com.example.gemdungeon.ui.viewmodel.InviteViewModel m_viewModel;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.EditText linkEdit;
    @NonNull
    public final android.widget.ImageView copyButton;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final android.widget.ImageView headBgImage;
    @NonNull
    public final android.widget.ImageView method2Image;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    /**
     * Holds only the reference to this RecyclerView subclass. The binding sets nothing on it.
     */
    @NonNull
    public final com.example.gemdungeon.fastscroll.views.FastScrollRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout linkLayout;
    @NonNull
    public final android.widget.RelativeLayout method1Layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    @NonNull
    public final android.widget.TextView listText;

    @SuppressWarnings("deprecation")
    public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.EditText linkEdit
        , android.widget.ImageView copyButton
        , android.widget.ImageView qrCodeImage
        , android.widget.ImageView headBgImage
        , android.widget.ImageView method2Image
        , android.widget.LinearLayout listLayout
        , com.example.gemdungeon.fastscroll.views.FastScrollRecyclerView recyclerView
        , android.widget.RelativeLayout linkLayout
        , android.widget.RelativeLayout method1Layout
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , android.widget.TextView listText
        ) {
        // Arguments arrive in the order the subclass reads them from the mapped array. If the
        // parameters are reordered, every caller must be changed to match.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.linkEdit = linkEdit;
        this.copyButton = copyButton;
        this.qrCodeImage = qrCodeImage;
        this.headBgImage = headBgImage;
        this.method2Image = method2Image;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.linkLayout = linkLayout;
        this.method1Layout = method1Layout;
        this.emptyText = emptyText;
        this.listText = listText;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The binding is not attached to a parent, so the caller must add the returned root to a
        // view hierarchy.
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
    }

    @Deprecated
    @NonNull
    public static com.example.gemdungeon.databinding.ActivityInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<com.example.gemdungeon.databinding.ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToParent, component);
    }

    public static com.example.gemdungeon.databinding.ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.example.gemdungeon.databinding.ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_invite.
        return (com.example.gemdungeon.databinding.ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
    }
}
