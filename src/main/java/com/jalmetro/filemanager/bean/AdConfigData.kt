/*
 * Groups ad unit configs into two lists, Admob and Max, both starting empty.
 */
package com.jalmetro.filemanager.bean

class AdConfigData {
    val Admob:ArrayList<AdUnitConfig> = arrayListOf()
    val Max:ArrayList<AdUnitConfig> = arrayListOf()
}
