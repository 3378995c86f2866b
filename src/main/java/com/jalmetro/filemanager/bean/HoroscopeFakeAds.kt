/*
 * Replaces the base ad card's icon, backgrounds, name and text with horoscope resources. The
 * button text from getText3 is inherited unchanged from FakeAds.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

class HoroscopeFakeAds : FakeAds() {
    override fun getIcon() = R.drawable.ic_horoscope_main

    override fun getBackground() = R.drawable.ic_horoscope_main_bk

    override fun getBackground2() = R.drawable.ic_horoscope_main_button_white_bg

    override fun getBackground3() = R.drawable.ic_horoscope_main_button_green_bg

    override fun getName() = R.string.horoscope

    override fun getText1() = R.string.horoscope_way_2_title

    override fun getText2() = R.string.horoscope_way_2_title

    /**
     * Unlike the base class, the fill color depends on the radius. Exactly 27 uses
     * horoscope_white, and any other value, such as 12, falls back to plain white.
     */
    override fun getShape(radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius.toFloat()
        drawable.setColor(
            ContextCompat.getColor(
                AppConfig.getInstance().applicationContext,
                if (radius == 27) R.color.horoscope_white else R.color.white
            )
        )
        return drawable
    }
}
