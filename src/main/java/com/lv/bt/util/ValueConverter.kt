/*
 * Maps the app's AncValue and AutoOffValue enums to and from the WorldVolumeInfo and AutoOffInfo
 * types. On the WorldVolumeInfo side, ANC state is a mode plus an integer level, carried outward
 * as an AncObj.
 */
package com.lv.bt.util

import com.lv.bt.enums.value.AncValue
import com.lv.bt.enums.value.AutoOffValue
import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo

object ValueConverter {

    /**
     * Under ANC, level 0 means ANC_HIGH and any other level means ANC_LOW. Under AMBIENT, level 1
     * gives AMBIENT_AMBIENT_LISTENING and any other level gives the voice mode. A null or unlisted
     * mode gives OFF, whatever the level.
     */
    fun ancInfoToSettingValue(mode: WorldVolumeInfo?, level: Int): AncValue {
        return when (mode) {
            WorldVolumeInfo.OFF -> AncValue.OFF
            WorldVolumeInfo.ANC -> {
                if (level == 0) {
                    AncValue.ANC_HIGH
                } else {
                    AncValue.ANC_LOW
                }
            }
            WorldVolumeInfo.AMBIENT -> {
                if (level == 1) {
                    AncValue.AMBIENT_AMBIENT_LISTENING
                } else {
                    AncValue.AMBIENT_VOICE_LISTENING
                }
            }
            else -> AncValue.OFF
        }
    }

    /**
     * Inverse of the mapping above. OFF carries level -1, which ancInfoToSettingValue ignores, so
     * each AncValue round-trips; for example, ANC_LOW becomes (ANC, 1) and maps back to ANC_LOW.
     */
    fun ancValueToAncInfo(value: AncValue): AncObj {
        return when (value) {
            AncValue.OFF -> AncObj(WorldVolumeInfo.OFF, -1)
            AncValue.ANC_HIGH -> AncObj(WorldVolumeInfo.ANC, 0)
            AncValue.ANC_LOW -> AncObj(WorldVolumeInfo.ANC, 1)
            AncValue.AMBIENT_VOICE_LISTENING -> AncObj(WorldVolumeInfo.AMBIENT, 0)
            AncValue.AMBIENT_AMBIENT_LISTENING -> AncObj(WorldVolumeInfo.AMBIENT, 1)
        }
    }

    data class AncObj(
        val mode: WorldVolumeInfo?,
        val level: Int
    )

    /**
     * A null or unlisted AutoOffInfo becomes NEVER, so TEN_MIN is never produced here.
     */
    fun autoOffInfoToSettingValue(info: AutoOffInfo?): AutoOffValue {
        return when (info) {
            AutoOffInfo.NEVER -> AutoOffValue.NEVER
            AutoOffInfo.OFF_30_MINS -> AutoOffValue.THIRTY_MIN
            AutoOffInfo.OFF_1_HOUR -> AutoOffValue.ONE_HOUR
            AutoOffInfo.OFF_3_HOURS -> AutoOffValue.THREE_HOURS
            else -> AutoOffValue.NEVER
        }
    }

    /**
     * TEN_MIN has no branch of its own and falls through to NEVER.
     */
    fun autoOffValueToAutoOffInfo(value: AutoOffValue): AutoOffInfo {
        return when(value) {
            AutoOffValue.NEVER -> AutoOffInfo.NEVER
            AutoOffValue.THIRTY_MIN -> AutoOffInfo.OFF_30_MINS
            AutoOffValue.ONE_HOUR -> AutoOffInfo.OFF_1_HOUR
            AutoOffValue.THREE_HOURS -> AutoOffInfo.OFF_3_HOURS
            else -> AutoOffInfo.NEVER
        }
    }



}
