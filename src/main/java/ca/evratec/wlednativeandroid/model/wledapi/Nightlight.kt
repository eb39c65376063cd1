/*
 * Holds the nightlight settings State.nightlight carries; every field is nullable and defaults to
 * null.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nightlight(
    val isOn: Boolean? = null,
    val duration: Int? = null,
    val fade: Boolean? = null,
    val mode: Int? = null,
    val targetBrightness: Int? = null,
    val remainingTime: Int? = null,
)
