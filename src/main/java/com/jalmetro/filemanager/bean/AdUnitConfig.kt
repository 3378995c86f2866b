/*
 * Holds one ad unit's id and its attribute string, both empty by default.
 */
package com.jalmetro.filemanager.bean

class AdUnitConfig {
    /**
     * 广告单元id
     */
    var unit_id: String = ""

    /**
     * 广告属性
     * */
    var ad_attr: String = ""
}
