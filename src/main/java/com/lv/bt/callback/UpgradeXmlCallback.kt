/*
 * Delivers the version, checksum text and binary address parsed from upgrade XML; the version may
 * be null.
 */
package com.lv.bt.callback

interface UpgradeXmlCallback {
    fun onGotXmlData(newVersion: String?, crc32: String, binUrl: String)
}
