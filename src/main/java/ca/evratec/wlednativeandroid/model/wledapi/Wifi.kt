/*
 * Holds the network fields Info.wifi carries; each is nullable and defaults to null.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wifi(
    val bssid: String? = null,
    val rssi: Int? = null,
    val signal: Int? = null,
    val channel: Int? = null,
    val isApMode: Boolean? = null,
)
