package com.jalmetro.filemanager.bean

/**
 * Common part of every server response: msg is "success" when the request was served.
 */
open class BaseBean {
    /**
     * This is null when the response carried no msg. Any value other than "success" is treated as
     * not served.
     */
    var msg: String? = null
}
