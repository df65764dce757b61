/*
 * Serializable holder for a replaceable list of discovered devices.
 */
package com.quaderia.campfire.mvp.bean

import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

import java.io.Serializable

class Bluetooth(var devices:List<FoundDevice>): Serializable
