package com.lv.bt.util

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.FileInputStream

object XmlParser {

    private val KEYS = setOf("scheme", "path", "versionName", "flag")

    /**
     * Reads the upgrade-config XML, whose root holds the elements scheme, path, versionName and
     * flag, and hands their texts to cb once. A missing element gives null (flag: false); an
     * unreadable file gives nulls and false.
     */
    fun parseXmlFile(
        filePath: String,
        cb: (scheme: String?, path: String?, versionName: String?, flag: Boolean) -> Unit
    ) {
        val values = HashMap<String, String>()
        try {
            FileInputStream(filePath).use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, null)
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name in KEYS) {
                        values[parser.name] = parser.nextText().trim()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            values.clear()
        }
        cb(values["scheme"], values["path"], values["versionName"], values["flag"] == "true")
    }
}
