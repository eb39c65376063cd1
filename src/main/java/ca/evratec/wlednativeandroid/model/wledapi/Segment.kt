/*
 * Holds one entry of State.segments, with colors as nested lists of Ints. Every field is nullable
 * and defaults to null, and Moshi builds the adapter from this class.
 */
package ca.evratec.wlednativeandroid.model.wledapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Segment(
    val id: Int? = null,
    val start: Int? = null,
    val stop: Int? = null,
    val length: Int? = null,
    val grouping: Int? = null,
    val spacing: Int? = null,
    val isOn: Boolean? = null,
    val brightness: Int? = null,
    val colors: List<List<Int>>? = null,
    val effect: Int? = null,
    val effectSpeed: Int? = null,
    val effectIntensity: Int? = null,
    val palette: Int? = null,
    val isSelected: Boolean? = null,
    val isReversed: Boolean? = null,
    val isMirrored: Boolean? = null,
)
