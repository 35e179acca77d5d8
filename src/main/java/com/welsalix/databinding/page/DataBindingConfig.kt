package com.welsalix.databinding.page

/**
 * What a page binds: the layout that BaseFlyActivity and BaseFlyFragment inflate through data
 * binding.
 */
class DataBindingConfig(val layoutId: Int)
