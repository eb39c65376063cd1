/*
 * Pairs one stored release with its assets, matched by each asset's versionTagName against the
 * release's tagName.
 */
package ca.evratec.wlednativeandroid.repository

import androidx.room.Embedded
import androidx.room.Relation
import ca.evratec.wlednativeandroid.model.Asset
import ca.evratec.wlednativeandroid.model.Version

data class VersionWithAssets(
    @Embedded
    val version: Version,
    @Relation(parentColumn = "tagName", entityColumn = "versionTagName")
    val assets: List<Asset>,
)
