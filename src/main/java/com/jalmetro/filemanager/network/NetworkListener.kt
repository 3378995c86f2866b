/*
 * Request outcomes: onSuccess or onFailed depending on the reply's msg, and onError when the
 * stream fails.
 */
package com.jalmetro.filemanager.network

import com.jalmetro.filemanager.bean.BaseBean

abstract class NetworkListener<T : BaseBean> {
    abstract fun onSuccess(bean: T)
    abstract fun onError(message: String?)
    abstract fun onFailed(bean: T)
}
