/*
 * A BaseBean response carrying one IP address string, empty by default.
 */
package com.jalmetro.filemanager.bean

class IPBean : BaseBean(){
    var ip = ""
}
