package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.Json

/** Read by moshi-kotlin's reflective adapter: the generated one is left out of the build. */
data class Udpn(
    @Json(name = "send")
    val toDevice: Boolean? = null,
)
