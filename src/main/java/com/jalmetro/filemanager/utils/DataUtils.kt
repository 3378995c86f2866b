package com.jalmetro.filemanager.utils

/**
 * Process-wide holder shared by the explorer screens.
 */
class DataUtils private constructor() {
    companion object {
        /**
         * Created once when the companion loads; the private constructor allows no other instance.
         */
        private val instance = DataUtils()

        @JvmStatic
        fun getInstance(): DataUtils = instance
    }
}
