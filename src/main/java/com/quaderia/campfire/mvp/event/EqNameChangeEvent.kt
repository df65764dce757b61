/*
 * Data class carrying an equalizer's previous and new names.
 */
package com.quaderia.campfire.mvp.event

data class EqNameChangeEvent (val fromName:String,val toName:String)
