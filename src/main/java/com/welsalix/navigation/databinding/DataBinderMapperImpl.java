package com.welsalix.navigation.databinding;

/**
 * The data-binding mapper of the library module com.welsalix.navigation.databinding: like the framework's, it maps no
 * layouts of its own.
 */
public class DataBinderMapperImpl extends com.welsalix.fly.DataBinderMapperImpl {
}
