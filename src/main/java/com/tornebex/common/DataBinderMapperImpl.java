package com.tornebex.common;

/**
 * The data-binding mapper of the library module com.tornebex.common: like the framework's, it maps no
 * layouts of its own.
 */
public class DataBinderMapperImpl extends com.welsalix.fly.DataBinderMapperImpl {
}
