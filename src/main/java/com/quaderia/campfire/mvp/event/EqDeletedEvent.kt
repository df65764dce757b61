package com.quaderia.campfire.mvp.event

/**
 * Posted when the local EQ of this name was deleted.
 */
data class EqDeletedEvent(val name: String)
