/*
 * Mutable state of one toggle row: a text id and whether it is checked.
 */
package com.quaderia.campfire.mvp.adapter.data

data class SwitchData(var textId: Int, var checked: Boolean)
