package com.welsalix.fly.callback

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-off page events (UI state, toasts) that a view model sets.
 */
class EventLiveData<T> : MutableLiveData<T>()
