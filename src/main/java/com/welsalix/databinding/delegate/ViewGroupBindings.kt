package com.welsalix.databinding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * The view binding T of a custom view's own layout [layoutId], found through T's static
 * inflate(LayoutInflater, ViewGroup, boolean) with this view group as the parent. The root is not
 * attached: the view adds it itself. Null when the call does not give a T.
 */
inline fun <reified T : ViewBinding> ViewGroup.inflateBinding(@LayoutRes layoutId: Int): T? =
    T::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(context), this, false) as? T
