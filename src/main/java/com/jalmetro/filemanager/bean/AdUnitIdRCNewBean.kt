/*
 * A BaseBean response whose data holds the map-based AdConfigNewData, initially empty.
 */
package com.jalmetro.filemanager.bean

class AdUnitIdRCNewBean : BaseBean(){
    val data:AdConfigNewData = AdConfigNewData()
}
