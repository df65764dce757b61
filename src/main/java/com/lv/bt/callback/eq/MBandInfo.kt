/*
 * Describes one equalizer band with an id, frequency, Q, filter, gain and editable flag. Copies
 * are made either field by field through the second constructor or through clone. In both cases
 * the filter reference is shared rather than duplicated. Equality ignores id, q, filter and
 * editable.
 */
package com.lv.bt.callback.eq

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Filter
import kotlin.math.abs

class MBandInfo : Cloneable {

    var id: Int = 0
    var frequency: Int = 0
    var q: Double = 0.toDouble()
    var filter: Filter
    var gain: Double = 0.toDouble()
    var editable: Boolean = false

    constructor(
        id: Int,
        frequency: Int,
        q: Double,
        filter: Filter,
        gain: Double,
        editable: Boolean
    ) {
        this.id = id
        this.frequency = frequency
        this.q = q
        this.filter = filter
        this.gain = gain
        this.editable = editable
    }

    constructor(from: MBandInfo) {
        this.id = from.id
        this.frequency = from.frequency
        this.q = from.q
        this.filter = from.filter
        this.gain = from.gain
        this.editable = from.editable
    }

    /**
     * Relies on Object's shallow field copy, which works because the class implements Cloneable.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    // Bands are equal when the frequency matches and the gain differs by less than 0.1
    override fun equals(other: Any?): Boolean {
        if (other is MBandInfo) {
            // For example, gains 3.0 and 3.05 at the same frequency compare equal, while gains 3.0
            // and 3.1 do not.
            return this.frequency == other.frequency
                    && abs(this.gain - other.gain) < 0.1

        } else {
            return false
        }
    }

    override fun toString(): String {
        return "MBandInfo:id=$id,frequency=$frequency,q=$q,filter=$filter" +
                "gain=$gain,editable=$editable\n"
    }
}
