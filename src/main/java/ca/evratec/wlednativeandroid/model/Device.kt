/*
 * Describes one device as Room stores it, keyed by address, and derives the icons shown for its
 * signal and battery. The SQL defaults in ColumnInfo fill existing rows when a migration adds a
 * column. The Kotlin defaults apply only to objects built in code.
 */
package ca.evratec.wlednativeandroid.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ca.evratec.wlednativeandroid.R

/**
 * The address key means one row per address, so DeviceDao's REPLACE insert overwrites any row with
 * the same address.
 */
@Entity
data class Device(
    @PrimaryKey
    val address: String,
    val name: String = "",
    @ColumnInfo(defaultValue = "__unknown__")
    val type: String = "",
    val isCustomName: Boolean = false,
    val isHidden: Boolean = false,
    @ColumnInfo(defaultValue = "__unknown__")
    val macAddress: String = "",
    val brightness: Int = 0,
    val color: Int = 0xFFFFFF,
    val isPoweredOn: Boolean = false,
    val isOnline: Boolean = false,
    val isRefreshing: Boolean = false,
    @ColumnInfo(defaultValue = "false")
    val isSyncing: Boolean = false,
    @ColumnInfo(defaultValue = "__unknown__")
    val networkBssid: String = "",
    @ColumnInfo(defaultValue = "__unknown__")
    val networkRssi: Int = -101,
    @ColumnInfo(defaultValue = "0")
    val networkSignal: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val networkChannel: Int = 0,
    @ColumnInfo(defaultValue = "0")
    val isEthernet: Boolean = false,
    @ColumnInfo(defaultValue = "__unknown__")
    val platformName: String = "",
    @ColumnInfo(defaultValue = "__unknown__")
    val version: String = "",
    @ColumnInfo(defaultValue = "")
    val newUpdateVersionTagAvailable: String = "",
    @ColumnInfo(defaultValue = "")
    val skipUpdateTag: String = "",
    @ColumnInfo(defaultValue = "UNKNOWN")
    val branch: Branch = Branch.UNKNOWN,
    @ColumnInfo(defaultValue = "__unknown__")
    val brand: String = "",
    @ColumnInfo(defaultValue = "__unknown__")
    val productName: String = "",
    @ColumnInfo(defaultValue = "__unknown__")
    val release: String = "",
    @ColumnInfo(defaultValue = "0.0")
    val batteryPercentage: Double = 0.0,
    @ColumnInfo(defaultValue = "0")
    val hasBattery: Boolean = false,
) {
    /** The Wi-Fi icon for the reported signal quality (0 to 100), or the no-connection one. */
    val networkStrengthImage: Int
        get() = when {
            // Offline is checked first, so an offline device with signal 90 still gets the
            // no-connection icon.
            !isOnline -> R.drawable.twotone_signal_wifi_connected_no_internet_0_24
            // Bands of 20 are checked from the top. Signal 65 fails 80, passes 60 and gets three
            // bars; anything under 20, negatives included, gets zero bars.
            networkSignal >= 80 -> R.drawable.twotone_signal_wifi_4_bar_24
            networkSignal >= 60 -> R.drawable.twotone_signal_wifi_3_bar_24
            networkSignal >= 40 -> R.drawable.twotone_signal_wifi_2_bar_24
            networkSignal >= 20 -> R.drawable.twotone_signal_wifi_1_bar_24
            else -> R.drawable.twotone_signal_wifi_0_bar_24
        }

    /** The battery icon for the reported charge in percent. */
    val batteryPercentageImage: Int
        get() = when {
            // The first band reached wins: 94.9 gets six bars, 50.0 gets four, and anything under
            // 5, such as 4.9, gets the empty battery.
            batteryPercentage >= 95 -> R.drawable.baseline_battery_full_24
            batteryPercentage >= 80 -> R.drawable.baseline_battery_6_bar_24
            batteryPercentage >= 65 -> R.drawable.baseline_battery_5_bar_24
            batteryPercentage >= 50 -> R.drawable.baseline_battery_4_bar_24
            batteryPercentage >= 35 -> R.drawable.baseline_battery_3_bar_24
            batteryPercentage >= 20 -> R.drawable.baseline_battery_2_bar_24
            batteryPercentage >= 5 -> R.drawable.baseline_battery_1_bar_24
            else -> R.drawable.baseline_battery_0_bar_24
        }

    // Only checks that some tag is stored; skipUpdateTag is not compared here.
    fun hasUpdateAvailable(): Boolean = newUpdateVersionTagAvailable != ""
}
