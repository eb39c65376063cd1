/*
 * Holds a release's reaction counts, as Release.reactions carries them; Moshi builds the adapter
 * from this class.
 */
package ca.evratec.wlednativeandroid.model.githubapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reactions(
    val url: String,
    val totalCount: Int,
    val positive: Int,
    val negative: Int,
    val laugh: Int,
    val hooray: Int,
    val confused: Int,
    val heart: Int,
    val rocket: Int,
    val eyes: Int,
)
