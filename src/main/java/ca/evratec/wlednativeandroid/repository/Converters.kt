package ca.evratec.wlednativeandroid.repository

import androidx.room.TypeConverter
import ca.evratec.wlednativeandroid.model.Branch

class Converters {
    @TypeConverter
    fun fromBranch(branch: Branch): String = branch.name

    /** Older rows hold the lower-case 'stable' default; anything unrecognised reads as UNKNOWN. */
    @TypeConverter
    fun toBranch(value: String): Branch =
        Branch.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Branch.UNKNOWN
}
