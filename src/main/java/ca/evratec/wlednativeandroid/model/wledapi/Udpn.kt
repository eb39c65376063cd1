/*
 * Holds the single send flag State.udpn carries, defaulting to null.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Udpn(
    val send: Boolean? = null,
)
