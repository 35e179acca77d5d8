package com.example.gemdungeon.ui.base

import androidx.fragment.app.FragmentActivity
import com.example.gemdungeon.domain.event.SharedViewModel
import com.tornebex.common.ui.fragments.CommonFragment
import com.welsalix.navigation.ext.lazyAppViewModel

/**
 * The app's fragment: the app-wide shared view model, the hosting activity, and the hooks for the
 * fragment's pause, resume and stop and for a retry from its error page.
 */
abstract class BaseFragment : CommonFragment() {

    val sharedViewModel: SharedViewModel by lazyAppViewModel()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    open fun onLoadRetry() {}

    open fun onFragmentPause() {}

    open fun onFragmentResume() {}

    open fun onFragmentStop() {}

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }

    override fun onStop() {
        super.onStop()
        onFragmentStop()
    }
}
