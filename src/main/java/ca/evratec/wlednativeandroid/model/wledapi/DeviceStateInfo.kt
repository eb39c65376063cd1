/*
 * Models the JSON a device returns as a state part and an info part. Every field of State and Info
 * is nullable with a null default, so callers must handle absent values.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.Json

/** What a device answers on /json/si. Segment, Nightlight and Wifi use their generated adapters. */
data class DeviceStateInfo(
    val state: State,
    val info: Info,
)

/**
 * The Json names map the device's short keys, such as bri to brightness and seg to segments.
 */
data class State(
    @Json(name = "on")
    val isOn: Boolean? = null,
    @Json(name = "bri")
    val brightness: Int? = null,
    @Json(name = "seg")
    val segments: List<Segment>? = null,
    @Json(name = "nl")
    val nightlight: Nightlight? = null,
    val udpn: Udpn? = null,
)

/**
 * Here ver, arch and product become version, platformName and productName.
 */
data class Info(
    val name: String? = null,
    @Json(name = "ver")
    val version: String? = null,
    val mac: String? = null,
    @Json(name = "arch")
    val platformName: String? = null,
    val brand: String? = null,
    @Json(name = "product")
    val productName: String? = null,
    val release: String? = null,
    val wifi: Wifi? = null,
    val type: String? = null,
    val hasBattery: Boolean? = null,
    val batteryPercentage: Double? = null,
)
