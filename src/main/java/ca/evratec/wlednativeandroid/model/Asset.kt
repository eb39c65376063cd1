/*
 * Stores one file of a release as a Room row keyed by release tag plus file name. Deleting the
 * Version with that tag deletes the row through the cascade.
 */
package ca.evratec.wlednativeandroid.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    primaryKeys = ["versionTagName", "name"],
    foreignKeys = [ForeignKey(
        entity = Version::class,
        parentColumns = ["tagName"],
        childColumns = ["versionTagName"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("versionTagName")]
)
data class Asset(
    val versionTagName: String,
    val name: String,
    val size: Long,
    val downloadUrl: String,
    @ColumnInfo(defaultValue = "0")
    val assetId: Long,
)
