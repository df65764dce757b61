/*
 * Describes one settings row: a label given as array id plus index, and an optional value.
 */
package com.quaderia.campfire.mvp.adapter

data class SettingItem(
        val keyArrayId: Int,
        val keyIndex: Int,
        var valueArrayId: Int? = null,
        var valueIndex: Int? = null,
        var valueText: String? = null
)
