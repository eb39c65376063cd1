/*
 * Backs the device edit screen: it exposes a live view of one device, saves edits, checks for a
 * newer release and skips an offered one. Each write first reads the stored device again by
 * address and copies that row, so an edit lands on the latest stored values and not on the
 * caller's snapshot. A refresh through stateFactory follows only the writes that change what the
 * device must report again. isCheckingForUpdate stays true from the start of a check until the
 * device refresh has finished.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.deviceEdit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.repository.VersionWithAssets
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository
import ca.evratec.wlednativeandroid.service.device.StateFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceEditViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val versionWithAssetsRepository: VersionWithAssetsRepository,
    private val stateFactory: StateFactory,
) : ViewModel() {
    private val _isCheckingForUpdate = MutableStateFlow(false)
    val isCheckingForUpdate: StateFlow<Boolean> = _isCheckingForUpdate

    fun device(address: String): Flow<Device?> = deviceRepository.findLiveDeviceByAddress(address)

    /** Saves the edit; an empty custom name goes back to the name the device reports. */
    fun save(address: String, customName: String, isHidden: Boolean, branch: Branch) = viewModelScope.launch {
        val device = deviceRepository.findDeviceByAddress(address) ?: return@launch
        // Picks the stored name. For example, "  Desk " becomes "Desk". A blank entry on a device
        // that had a custom name stores "", so the name stays empty until the device reports one.
        // A blank entry on any other device keeps its current name.
        val name = when {
            customName.isNotBlank() -> customName.trim()
            device.isCustomName -> ""
            else -> device.name
        }
        deviceRepository.update(
            device.copy(name = name, isCustomName = customName.isNotBlank(), isHidden = isHidden, branch = branch)
        )
        // && binds tighter than ||, so a refresh runs when a custom name has just been cleared or
        // when the branch changed.
        if (customName.isBlank() && device.isCustomName || branch != device.branch) {
            stateFactory.refreshDevice(viewModelScope, address)
        }
    }

    /** Fetches the releases, then refreshes the device so it learns whether one is newer. */
    fun checkForUpdate(address: String) = viewModelScope.launch {
        _isCheckingForUpdate.value = true
        try {
            // A failed fetch is only logged. The device is still refreshed, so the flag below is
            // always cleared.
            versionWithAssetsRepository.refreshVersions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // join waits for the refresh job, so the flag stays true until the refresh is done and not
        // just started.
        stateFactory.refreshDevice(viewModelScope, address).join()
        _isCheckingForUpdate.value = false
    }

    fun skipUpdate(address: String) = viewModelScope.launch {
        val device = deviceRepository.findDeviceByAddress(address) ?: return@launch
        // Moves the offered tag into skipUpdateTag and clears the offer with "", so the same
        // version is no longer offered.
        deviceRepository.update(
            device.copy(skipUpdateTag = device.newUpdateVersionTagAvailable, newUpdateVersionTagAvailable = "")
        )
    }

    /**
     * Returns the repository's result for the tag, which can be null.
     */
    suspend fun versionWithAssets(tagName: String): VersionWithAssets? =
        versionWithAssetsRepository.getVersionWithAssets(tagName)
}
