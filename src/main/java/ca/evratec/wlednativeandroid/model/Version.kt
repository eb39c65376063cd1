/*
 * Stores one release as a Room row keyed by tagName, which Asset rows reference.
 */
package ca.evratec.wlednativeandroid.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Version(
    @PrimaryKey
    val tagName: String,
    val name: String,
    val description: String,
    val isPrerelease: Boolean,
    val publishedDate: String,
    val htmlUrl: String,
)
