/*
 * Holds one channel entry with a fixed name and icons, and a changeable value.
 */
package com.dorrivan.tv.view.util

data class ChannelItem(
    val name: String,
    var value: String,
    val icon: Int,
    val previewIcon: Int
)
