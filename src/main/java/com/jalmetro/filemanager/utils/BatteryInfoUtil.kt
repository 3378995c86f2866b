package com.jalmetro.filemanager.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryInfoUtil {

    /**
     * Battery level in percent, from the sticky battery broadcast, else from BatteryManager.
     */
    fun getBatteryLevel(context: Context): Int {
        // A null receiver only reads the last sticky broadcast; nothing stays registered.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // -1 marks a missing extra. Level 45 with scale 50 gives 90.
        if (level >= 0 && scale > 0) return level * 100 / scale
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * Battery temperature in whole °C; the broadcast carries tenths of a degree.
     */
    fun getTemperature(intent: Intent): Int = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
}
