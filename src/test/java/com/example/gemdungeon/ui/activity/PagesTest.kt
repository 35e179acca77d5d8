/*
 * Checks two static pages and the shared base classes from the common module under Robolectric,
 * with no server involved. StatePage and LazyPage are minimal subclasses that let the tests drive
 * CommonActivity's load states and CommonFragment's lazy loading directly.
 */
package com.example.gemdungeon.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.registerLoadSir
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.base.dialog.loading.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Test
    fun appInfoShowsTheAppsNamePackageAndVersion() {
        val activity = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.appInfo_tv).text.toString()
        // The text puts name, package and version on separate lines, each after its label.
        assertEquals("应用名： Gem Dungeon\n应用包： com.example.gemdungeon\n版本名： 5.1.2", text)
    }

    @Test
    fun errorPageShowsTheAppNameAndThePauseMessage() {
        val activity = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        assertEquals("Gem Dungeon", activity.findViewById<TextView>(R.id.error_tvName).text.toString())
        assertEquals("抱歉，该游戏已暂停服务！", activity.findViewById<TextView>(R.id.error_tvDes).text.toString())
    }

    class StateViewModel : CommonViewModel()

    class StatePage : CommonActivity() {
        /**
         * lazyViewModel creates the view model on first access; initView reads it once so it
         * exists when setup ends.
         */
        val viewModel by lazyViewModel<StateViewModel>()
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_appinfo)
        override fun initView(view: View?) {
            // Wraps the root view so the empty, error and loading pages can replace it; the
            // callback passed is empty.
            registerLoadSir(view!!) {}
            viewModel
        }
    }

    @Test
    fun eachUiStateShowsItsOwnPage() {
        // The loading dialog finds its activity through blankj's Utils, which keeps the first Application
        Utils.init(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(StatePage::class.java).setup().get()
        fun shown(id: Int) = page.findViewById<View>(id)?.isShown == true

        // Each call must show its own state view, and showComplete must bring back the layout's
        // own appInfo_tv.
        page.viewModel.showEmpty()
        assertTrue(shown(com.tornebex.common.R.id.loadsir_empty_text))
        page.viewModel.showError()
        assertTrue(shown(com.tornebex.common.R.id.loadError_tvRetry))
        page.viewModel.showViewLoading()
        assertTrue(shown(com.tornebex.common.R.id.loadsir_loading_text))
        page.viewModel.showComplete()
        assertTrue(shown(R.id.appInfo_tv))

        // The loading dialog is given 300 ms, and the looper clock is moved on by that much before
        // the dialog is expected to show.
        page.viewModel.showLoading(LoadingConfig(300L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(LoadingDialog.isShowing)
        page.viewModel.hideLoading()
        assertFalse(LoadingDialog.isShowing)
    }

    class LazyPage : CommonFragment() {
        var loads = 0
        override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_error)
        override fun isLazyLoad() = true
        override fun onLazyLoad() {
            super.onLazyLoad()
            // Counts the calls so the test can see lazy loading ran exactly once.
            loads++
        }
    }

    @Test
    fun aFragmentLoadsLazilyOnce() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = LazyPage()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.loads)

        // Pausing and resuming the host must not load the fragment again.
        controller.pause().resume()
        assertEquals(1, fragment.loads)
    }
}
