/*
 * A BaseBean response whose data holds the list-based AdConfigData, initially empty.
 */
package com.jalmetro.filemanager.bean

class AdUnitIdRCBean : BaseBean() {
    val data: AdConfigData = AdConfigData()
}
