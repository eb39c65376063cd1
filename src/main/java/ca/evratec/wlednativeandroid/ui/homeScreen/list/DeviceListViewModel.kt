/*
 * Supplies the home list. Stored devices are read in the order that the showOfflineLast preference
 * selects, and hidden ones are removed unless the user chose to show them.
 * shouldShowDevicesAreHidden tells the list when it is empty only because devices are hidden. Both
 * exposed flows start eagerly in viewModelScope, from an empty list and false. Power, brightness,
 * delete and refresh calls are passed to the repository or stateFactory.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository
import ca.evratec.wlednativeandroid.service.device.StateFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DeviceListViewModel @Inject constructor(
    private val repository: DeviceRepository,
    private val stateFactory: StateFactory,
    preferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private val _isShowingHiddenDevices = MutableStateFlow(false)
    val isShowingHiddenDevices: StateFlow<Boolean> = _isShowingHiddenDevices

    /**
     * distinctUntilChanged keeps other preference changes from restarting the query. flatMapLatest
     * stops collecting the old ordering when the flag flips and switches to the other query.
     */
    private val storedDevices = preferencesRepository.userPreferencesFlow
        .map { it.showOfflineLast }
        .distinctUntilChanged()
        .flatMapLatest { offlineLast ->
            if (offlineLast) repository.allDevicesOfflineLast else repository.allDevices
        }

    /**
     * Emits again whenever the stored list or the toggle changes. For example, three stored
     * devices with one hidden give two rows until showHidden is true.
     */
    val devices: StateFlow<List<Device>> =
        combine(storedDevices, _isShowingHiddenDevices) { devices, showHidden ->
            if (showHidden) devices else devices.filter { !it.isHidden }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** True when no device is listed only because every stored one is hidden. */
    val shouldShowDevicesAreHidden: StateFlow<Boolean> =
        devices.mapLatest { it.isEmpty() && repository.countHiddenDevices() > 0 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun showHiddenDevices() {
        _isShowingHiddenDevices.value = true
    }

    fun hideHiddenDevices() {
        _isShowingHiddenDevices.value = false
    }

    fun updatePower(device: Device, isPoweredOn: Boolean) = viewModelScope.launch {
        repository.updateIsPoweredOn(device, isPoweredOn)
    }

    fun updateBrightness(device: Device, brightness: Int) = viewModelScope.launch {
        repository.updateBrightness(device, brightness)
    }

    /**
     * This one is suspend, unlike the launching methods, so the caller chooses the scope.
     */
    suspend fun deleteDevice(device: Device) = repository.delete(device)

    fun refresh() {
        // Refreshes every device in viewModelScope.
        stateFactory.refreshAll(viewModelScope)
    }
}
