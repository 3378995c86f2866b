/*
 * Supplies a new HomeFragment on each invoke, for use as a zero-argument factory.
 */
package com.jalmetro.filemanager.ui.activities

import com.jalmetro.filemanager.fragment.HomeFragment

internal object HomeFragmentProvider : kotlin.jvm.functions.Function0<HomeFragment> {
    override fun invoke() = HomeFragment()
}
