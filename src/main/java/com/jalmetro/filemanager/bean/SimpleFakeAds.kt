/*
 * Supplies fixed simpile resource ids to the FakeAds contract, with three background images, and
 * builds a rounded button background whose colour depends on the radius. Ids are set once in init
 * and the getters only return them.
 */
package com.jalmetro.filemanager.bean

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.jalmetro.filemanager.R
import com.jalmetro.filemanager.application.AppConfig

class SimpleFakeAds: FakeAds() {
    private val icon: Int
    private val background: Int
    private val background2: Int
    private val background3: Int
    private val name: Int
    private val text1: Int
    private val text2: Int
    init {
        icon =R.mipmap.ad_simple
        background =R.mipmap.ad_simple_1
        background2 =R.mipmap.ad_simple_2
        background3 =R.mipmap.ad_simple_3
        name =R.string.native_ad_name_simpile
        text1 =R.string.native_ad_des_simpile
        text2 =R.string.native_ad_des_simpile

    }
    override fun getIcon(): Int {
        return icon
    }

    override fun getBackground(): Int {
        return background
    }

    override fun getBackground2(): Int{
        return background2
    }

    override fun getBackground3(): Int{
        return background3
    }

    override fun getName(): Int {
        return name
    }

    override fun getText1(): Int {
        return text1
    }

    override fun getText2():Int{
        return text2
    }

    /**
     * Each call builds a new drawable; radius 27 picks ad_btn_bg_autoclick and any other radius
     * ad_btn_bg_batteryhttp, so getShape(8) yields an 8f corner in the batteryhttp colour,
     * resolved via AppConfig's application context.
     */
    override fun getShape(radius:Int): GradientDrawable{
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        shape.setColor(ContextCompat.getColor(AppConfig.getInstance().applicationContext, if(radius == 27) R.color.ad_btn_bg_autoclick else R.color.ad_btn_bg_batteryhttp))
        return shape
    }
}
