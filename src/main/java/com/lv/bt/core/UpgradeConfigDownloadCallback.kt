/*
 * Handles the end of an upgrade config download. On success it parses the saved XML file and, on
 * the main thread, gives the listener the scheme, path and version name. A failed download, or any
 * of those three values being null or empty, is reported instead as null with two empty strings.
 */
package com.lv.bt.core

import com.lv.bt.callback.DownloadCallback
import com.lv.bt.callback.UpgradeXmlCallback
import com.lv.bt.util.XmlParser
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import java.io.File

class UpgradeConfigDownloadCallback(
    private val savePath: String,
    private val saveFileName: String,
    private val xmlListener: UpgradeXmlCallback?
) :
    DownloadCallback {
    override fun downloadDone(success: Boolean) {
        if (success) {
            // For example, "/data" and "up.xml" give "/data/up.xml".
            val filePath: String =
                savePath + File.separator + saveFileName
            // The parser's fourth value is ignored.
            XmlParser.parseXmlFile(filePath) { scheme: String?, path: String?, versionName: String?, _: Boolean ->
                if (scheme.isNullOrEmpty()
                    || path.isNullOrEmpty()
                    || versionName.isNullOrEmpty()
                ) {
                    GaiaClientService.getTaskManager().runOnMain { xmlListener?.onGotXmlData(
                        null,
                        "",
                        ""
                    ) }
                    // This returns from the lambda only, which skips the success report below.
                    return@parseXmlFile
                }
                GaiaClientService.getTaskManager().runOnMain {
                    xmlListener?.onGotXmlData(scheme, path, versionName)
                }
            }
        } else {
            GaiaClientService.getTaskManager().runOnMain {
                xmlListener?.onGotXmlData(null,
                    "",
                    ""
                )
            }
        }
    }

    /**
     * Progress is not forwarded to the listener.
     */
    override fun downloadProgress(progress: Double) {

    }

}
