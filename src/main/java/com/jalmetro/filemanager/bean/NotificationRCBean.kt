/*
 * Immutable data class of ten Int settings for clean, boost, battery and cpu notifications, with
 * equals, hashCode and copy generated.
 */
package com.jalmetro.filemanager.bean

data class NotificationRCBean(
    val clean_interval: Int,
    val clean_uninstall_count: Int,
    val clean_install_count: Int,
    val boost_ram: Int,
    val boost_interval: Int,
    val battery_saver: Int,
    val battery_interval: Int,
    val cpu_screen_on_time: Int,
    val cpu_daily_refresh_times: Int,
    val cpu_interval: Int
)
