package ca.evratec.wlednativeandroid.ui.homeScreen.deviceAdd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.evratec.wlednativeandroid.domain.use_case.ValidateAddress
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.service.device.StateFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceAddViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val stateFactory: StateFactory,
    private val validateAddress: ValidateAddress,
) : ViewModel() {
    /**
     * Stores a new device and asks it for its state at once. Returns the string resource of the
     * address error instead when the address is not valid, and stores nothing then.
     */
    fun addDevice(address: String, customName: String): Int? {
        validateAddress.execute(address)?.let { return it }
        val device = Device(
            address = address.trim(),
            name = customName.trim(),
            isCustomName = customName.isNotBlank()
        )
        viewModelScope.launch {
            deviceRepository.insert(device)
            stateFactory.refreshDevice(viewModelScope, device.address)
        }
        return null
    }
}
