/*
 * Checks MainActivity's bottom navigation. Switching tabs shows one fragment and hides the others.
 * Back from the Files tab returns to the same Home instance, with only three fragments ever added.
 * A home quick click selects the Files tab and hands its code to the list as the current path.
 */
package com.jalmetro.filemanager.ui.activities

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.fragment.HomeFragment
import com.jalmetro.filemanager.fragment.ToolsFragment
import com.jalmetro.filemanager.ui.fragments.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Built on first use; setup then takes it through create, start and resume.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val navigation get() = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

    /**
     * Requires exactly one attached fragment of type T; single throws on none or on several.
     */
    private inline fun <reified T : Fragment> fragment() =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun visible() = activity.supportFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass }

    @Test
    fun tabsAreShownAndHiddenNotReplaced() {
        val home = fragment<HomeFragment>()
        assertEquals(listOf(HomeFragment::class.java), visible())

        navigation.selectedItemId = R.id.menu_tools
        assertEquals(listOf(ToolsFragment::class.java), visible())
        navigation.selectedItemId = R.id.menu_files
        assertEquals(listOf(TabFragment::class.java), visible())

        activity.onBackPressed()
        assertEquals(R.id.menu_home, navigation.selectedItemId)
        assertSame(home, fragment<HomeFragment>())
        assertEquals(3, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun homeQuickClickOpensTheCategoryInTheFilesTab() {
        activity.homeQuickClick("0")
        // Runs the work the click queued on the main looper before the tab and the path are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_files, navigation.selectedItemId)
        assertEquals(listOf(TabFragment::class.java), visible())
        assertEquals("0", fragment<TabFragment>().listFragment!!.viewModel.currentPath)
    }
}
