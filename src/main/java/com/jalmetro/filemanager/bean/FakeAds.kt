/*
 * Supplies resource ids and a rounded white shape for a built-in ad card. Each getter is open, so
 * a subclass can swap in its own art and text while keeping the rest.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

 open class FakeAds {
    open fun getIcon() = R.drawable.laser_icon

    open fun getBackground() = R.drawable.ic_zr

    open fun getBackground2() = R.drawable.laser_button_bg

    open fun getBackground3() = R.drawable.laser_button_bg2

    open fun getName() = R.string.laser_app_name

    open fun getText1() = R.string.laser_horoscope_title

    open fun getText2() = R.string.laser_horoscope_summary

    open fun getText3() = R.string.install

    /**
     * Builds a new drawable on each call. The radius sets the corner size in pixels, and the color
     * is resolved through the app-wide context.
     */
    open fun getShape(radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius.toFloat()
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, R.color.white))
        return drawable
    }
}
