package ca.evratec.wlednativeandroid.ui.homeScreen

import androidx.lifecycle.ViewModel
import ca.evratec.wlednativeandroid.model.Device
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps which device is selected in the list, so its page can show beside or over the list. */
@HiltViewModel
class DeviceListDetailViewModel @Inject constructor() : ViewModel() {
    private val _selectedDevice = MutableStateFlow<Device?>(null)
    val selectedDevice: StateFlow<Device?> = _selectedDevice

    fun select(device: Device?) {
        _selectedDevice.value = device
    }
}
