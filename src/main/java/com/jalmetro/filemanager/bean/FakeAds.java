package com.jalmetro.filemanager.bean;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.jalmetro.filemanager.R;
import com.jalmetro.filemanager.application.AppConfig;

/**
 * Resource ids for a locally drawn ad card. Subclasses override them to change the artwork and
 * text. Java, so that Kotlin callers can read the getters as properties (adsBean.icon).
 */
public class FakeAds {
    public int getIcon() { return R.drawable.laser_icon; }

    public int getBackground() { return R.drawable.ic_zr; }

    public int getBackground2() { return R.drawable.laser_button_bg; }

    public int getBackground3() { return R.drawable.laser_button_bg2; }

    public int getName() { return R.string.laser_app_name; }

    public int getText1() { return R.string.laser_horoscope_title; }

    public int getText2() { return R.string.laser_horoscope_summary; }

    public int getText3() { return R.string.install; }

    /**
     * White fill with the given corner radius, used as pixels by GradientDrawable.
     */
    public GradientDrawable getShape(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(ContextCompat.getColor(AppConfig.getInstance().getApplicationContext(), R.color.white));
        return drawable;
    }
}
