/*
 * Maps string keys to lists of strings for Admob and Max; both maps start empty.
 */
package com.jalmetro.filemanager.bean

class AdConfigNewData {
    val Admob: Map<String,ArrayList<String>> = emptyMap()
    val Max: Map<String,ArrayList<String>> = emptyMap()
}
