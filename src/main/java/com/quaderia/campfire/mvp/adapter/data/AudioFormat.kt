/*
 * Pairs a display name for an audio format with its type string.
 */
package com.quaderia.campfire.mvp.adapter.data

data class AudioFormat(
    //格式名
    val audioFormat: String,
    //格式
    val audioType: String
)
