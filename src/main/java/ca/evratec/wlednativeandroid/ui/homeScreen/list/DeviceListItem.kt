/*
 * Renders one device row of the home-screen list and sends that row's power and brightness changes
 * straight to the device over HTTP. DeviceListItem wraps the content in DeviceTheme, then in
 * SwipeBox (the swipe-to-dismiss container), then in SelectableCard, and places DeviceInfoTwoRows,
 * a power Switch and BrightnessSlider inside. Each control updates its local remembered state
 * first, then calls the caller's callback, then launches a GET request to the device address on
 * the IO dispatcher. The remembered switch and slider state is keyed on the device's power and
 * brightness values, so a refreshed Device replaces any local value. Two Activity-based View
 * helpers at the end are separate from the composables.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Switch
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.ui.components.SliderWithLabel
import ca.evratec.wlednativeandroid.ui.components.deviceName
import ca.evratec.wlednativeandroid.ui.theme.DeviceTheme
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller owns swipeToDismissBoxState, so the caller decides what a completed swipe does. When
 * a power request fails, onPowerSwitchToggle runs twice, first with the new value and then with
 * its inverse. onBrightnessChanged gets the rounded slider value in 1..255 before the brightness
 * request is sent.
 */
@Composable
fun DeviceListItem(
        modifier: Modifier = Modifier,
        device: Device,
        isSelected: Boolean = false,
        onClick: () -> Unit = {},
        swipeToDismissBoxState: SwipeToDismissBoxState,
        onPowerSwitchToggle: (Boolean) -> Unit = {},
        onBrightnessChanged: (Int) -> Unit = {},
) {
    val deviceIsOn = device.isPoweredOn
    // Keying remember on deviceIsOn throws away the local flip whenever the model's power flag
    // changes. For example, the user turns an off device on, so checked becomes true; a later
    // refresh reporting true changes the key and rebuilds the state from the model.
    var checked by remember(deviceIsOn) { mutableStateOf(device.isPoweredOn) }
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()

    // The colorScheme reads below happen inside DeviceTheme, so they use whatever scheme it
    // provides for this device.
    DeviceTheme(device) {
        // Only the light-theme branch of SelectableCard uses this colour, because the dark branch
        // builds its own container colours.
        val backgroundColor = if (isSelected) colorScheme.inversePrimary
        else colorScheme.surfaceContainer
        SwipeBox(modifier, device, swipeToDismissBoxState) {
            SelectableCard(
                    isSelected = isSelected,
                    colors = CardDefaults.cardColors(containerColor = backgroundColor),
                    onClick = onClick,
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1f lets the info column take all width the switch does not need,
                        // which keeps the switch at the row's end.
                        DeviceInfoTwoRows(Modifier.weight(1f), device)
                        // Order matters: the local state flips first so the thumb moves without
                        // waiting on the network, then the callback runs, then the request goes
                        // out. If the request fails, both are flipped back. The request runs in
                        // this composition's scope, so it is cancelled if the item leaves
                        // composition.
                        Switch(
                                checked = checked,
                                onCheckedChange = {
                                    checked = it
                                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                    onPowerSwitchToggle(it)
                                    coroutineScope.launch {
                                        // it is the switch's new value, sent as 1 for on and 0 for
                                        // off. The revert runs only when setDevicePower returns
                                        // false, which happens on a non-200 status or any
                                        // exception.
                                        if (!setDevicePower(device.address, if (it) 1 else 0)) {
                                            checked = !it
                                            onPowerSwitchToggle(!it)
                                        }
                                    }
                                },
                        )
                    }
                    BrightnessSlider(device, onBrightnessChanged)
                }
            }
        }
    }
}

/**
 * Keeps the thumb position in local state while the user drags and reports only when the drag
 * ends, so each gesture produces one callback and one HTTP request.
 */
@Composable
private fun BrightnessSlider(device: Device, onBrightnessChanged: (Int) -> Unit) {
    val haptics = LocalHapticFeedback.current
    // Keying on device.brightness makes a new brightness from the model reset the thumb. During a
    // drag the model does not change, so the local value stays in charge.
    val sliderPosition = remember(device.brightness) { mutableFloatStateOf(device.brightness.toFloat()) }
    val coroutineScope = rememberCoroutineScope()
    SliderWithLabel(
        color = device.color,
        value = if (device.isPoweredOn && device.isOnline) sliderPosition.floatValue else 0f,
        showLabel = device.isPoweredOn,
        valueRange = 1f..255f,
        onValueChange =
            remember(sliderPosition, haptics) {
                { newValue: Float ->
                    if (newValue.roundToInt() != sliderPosition.floatValue.roundToInt()) {
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                    sliderPosition.floatValue = newValue
                }
            },
        onValueChangeFinished =
            remember(sliderPosition, onBrightnessChanged, coroutineScope, device) {
                {
                    // roundToInt rounds a tie upward, so 200.5 becomes 201. The result stays
                    // within 1..255 because the range bounds it.
                    val newBrightness = sliderPosition.floatValue.roundToInt()
                    onBrightnessChanged(newBrightness)
                    // Nothing is done with the outcome: setBrightness only prints failures, and
                    // the thumb keeps the new position even if the device rejected it.
                    coroutineScope.launch { setBrightness(device.address, newBrightness) }
                }
            },
    )
}

/**
 * Sends a GET to /win&A=<brightness> on the given host. A non-200 status is turned into an
 * exception, and every exception is caught and printed, so the caller never sees a failure.
 * withContext(Dispatchers.IO) keeps the blocking connection off the main thread.
 */
suspend fun setBrightness(ipAddress: String, brightness: Int) {
    withContext(Dispatchers.IO) {
        try {
            val url = URL("http://$ipAddress/win&A=$brightness")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"

            try {
                // Reading responseCode is what sends the request, and it blocks until the status
                // line arrives or the connection throws.
                val responseCode = connection.responseCode
                if (responseCode != 200) {
                    throw Exception("HTTP error code: $responseCode")
                }
            } finally {
                // The finally block disconnects even when the status check throws, and the outer
                // catch still handles that exception.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * This is the same request shape as setBrightness, with T=1 for on and T=0 for off as passed by
 * the switch. Failures are printed the same way, and false is returned so the switch can undo them.
 */
suspend fun setDevicePower(ipAddress: String, statePower: Int): Boolean {
    // The value of the try/catch becomes the result of withContext, which is what this function
    // returns.
    return withContext(Dispatchers.IO) {
        try {
            val url = URL("http://$ipAddress/win&T=$statePower")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"

            try {
                val responseCode = connection.responseCode
                if (responseCode != 200) {
                    throw Exception("HTTP error code: $responseCode")
                }
            } finally {
                connection.disconnect()
            }
            // This line is reached only after a 200 status and a clean disconnect.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

/**
 * Draws a swipe background behind content. A start-to-end swipe reveals an edit icon on the left,
 * and an end-to-start swipe reveals a delete icon on the right. This function only displays;
 * dismissal is handled through the caller's state.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun SwipeBox(
        modifier: Modifier = Modifier,
        device: Device,
        swipeToDismissBoxState: SwipeToDismissBoxState,
        content: @Composable () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // The effect restarts each time targetValue changes. It vibrates only while progress is
    // between 0.01 and 0.99, so a change of target while the box rests at either end does not
    // vibrate.
    LaunchedEffect(swipeToDismissBoxState.targetValue) {
        if (swipeToDismissBoxState.progress in 0.01..0.99) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    SwipeToDismissBox(
            modifier = modifier,
            state = swipeToDismissBoxState,
            backgroundContent = {
                val color by
                        animateColorAsState(
                                when (swipeToDismissBoxState.targetValue) {
                                    SwipeToDismissBoxValue.Settled -> colorScheme.surfaceDim
                                    SwipeToDismissBoxValue.StartToEnd -> colorScheme.tertiaryContainer
                                    SwipeToDismissBoxValue.EndToStart -> colorScheme.errorContainer
                                },
                                label = "ColorAnimation"
                        )
                Box(
                        modifier =
                                Modifier.fillMaxSize()
                                        .padding(bottom = 6.dp)
                                        .background(color, CardDefaults.shape),
                        contentAlignment = Alignment.TopStart
                ) {
                    Row(
                            modifier = Modifier.fillMaxSize().padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        // dismissDirection is the side the user is dragging towards. The edit icon
                        // is placed before the info so it appears on the left, which a rightward
                        // swipe uncovers.
                        if (swipeToDismissBoxState.dismissDirection ==
                                        SwipeToDismissBoxValue.StartToEnd) {
                            Crossfade(
                                    modifier = Modifier.padding(end = 16.dp),
                                    label = "pen icon",
                                    targetState =
                                            if (swipeToDismissBoxState.targetValue ==
                                                            SwipeToDismissBoxValue.StartToEnd) {
                                                Icons.Filled.Edit
                                            } else {
                                                Icons.Outlined.Edit
                                            },
                            ) {
                                Icon(
                                        it,
                                        contentDescription = "Localized description",
                                        tint = colorScheme.onSurfaceVariant
                                )
                            }
                        }
                        // The background repeats the device info, so the text stays visible beside
                        // the icon while the card is dragged away.
                        DeviceInfoTwoRows(Modifier.weight(1f), device)
                        if (swipeToDismissBoxState.dismissDirection ==
                                        SwipeToDismissBoxValue.EndToStart) {
                            Crossfade(
                                    modifier = Modifier.padding(start = 16.dp),
                                    label = "delete icon",
                                    targetState =
                                            if (swipeToDismissBoxState.targetValue ==
                                                            SwipeToDismissBoxValue.EndToStart) {
                                                Icons.Filled.Delete
                                            } else {
                                                Icons.Outlined.Delete
                                            },
                            ) {
                                Icon(
                                        it,
                                        contentDescription = "Localized description",
                                        tint = colorScheme.onSurfaceVariant
                                )
                            }
                        }
                    }
                }
            },
            content = { content() }
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DeviceInfoTwoRows(modifier: Modifier = Modifier, device: Device, nameMaxLines: Int = 2) {
    Column(modifier = modifier) {
        Row(
                verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                        text = deviceName(device),
                        style = typography.titleLarge,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = nameMaxLines,
                )
                Spacer(Modifier.width(8.dp))

                // This is an exact string comparison. Any other type value gets the other
                // drawable.
                if(device.type == "hypnk-fx-sc-dig"){
                    Icon(
                            painter = painterResource(R.drawable.audioreactiveicon),
                            contentDescription = "Lumora device audio",
                            modifier = Modifier.padding(vertical = 8.dp).size(35.dp),
                            tint = colorScheme.primary
                    )
                }
                else{
                    Icon(
                            painter = painterResource(R.drawable._in1),
                            contentDescription = "Lumora device 5_in_1",
                            modifier = Modifier.padding(vertical = 8.dp).size(35.dp),
                            tint = colorScheme.primary
                    )
                }
            }

            if (device.isRefreshing) {
                // Make sure the height are similar to the text
                val progressIndicatorSize =
                        typography.titleSmall.lineHeight.value - 4
                CircularProgressIndicator(
                        modifier =
                                Modifier.padding(start = 10.dp)
                                        .padding(bottom = 2.dp)
                                        .width(progressIndicatorSize.dp)
                                        .height(progressIndicatorSize.dp)
                )
            }
        }
        Row(
                modifier = Modifier.padding(bottom = 2.dp).width(IntrinsicSize.Min),
                verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                    text = device.address,
                    style = typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f).width(IntrinsicSize.Max)
            )
            // The network-strength icon is the tooltip's anchor, and the tooltip body comes from
            // deviceTooltipText for this device.
            TooltipBox(
                    tooltip = {
                        PlainTooltip() { deviceTooltipText(device = device) }
                    },
                    positionProvider =
                            TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    state = rememberTooltipState()
            ) {
                Icon(
                        painter = painterResource(id = device.networkStrengthImage),
                        contentDescription = stringResource(id = R.string.network_status),
                        modifier = Modifier.padding(start = 4.dp).height(20.dp)
                )

            }
            // The indicators after the network icon appear left to right in code order: sync,
            // battery, update, offline text and hidden marker. Each one is shown only when its
            // flag is set.
            if (device.isSyncing) {
                Icon(
                        painter = painterResource(R.drawable.sync_icon),
                        contentDescription = "sync_icon",
                        modifier = Modifier.padding(horizontal = 5.dp).size(20.dp)
                )
            }
            if (device.hasBattery) {
                Icon(
                        painter = painterResource(id = device.batteryPercentageImage),
                        contentDescription = stringResource(id = R.string.battery_percentage),
                        modifier = Modifier.padding(start = 4.dp).height(20.dp)
                )
            }
            // Unlike the other indicators, this one is decided by calling a method on the device
            // rather than reading a field.
            if (device.hasUpdateAvailable()) {
                Icon(
                        painter = painterResource(R.drawable.baseline_download_24),
                        contentDescription = stringResource(id = R.string.network_status),
                        modifier = Modifier.padding(start = 4.dp).height(20.dp)
                )
            }
            if (!device.isOnline) {
                Text(
                        text = stringResource(id = R.string.is_offline),
                        style = typography.labelSmall,
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorScheme.onSurfaceVariant
                )
            }
            // A hidden device gets both an icon and a text label.
            if (device.isHidden) {
                Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_visibility_off_24),
                        contentDescription = stringResource(R.string.description_back_button),
                        modifier = Modifier.padding(start = 4.dp).height(16.dp)
                )
                Text(
                        text = stringResource(R.string.hidden_status),
                        style = typography.labelSmall,
                        modifier = Modifier.padding(start = 4.dp),
                        color = colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * In dark mode the colors parameter is not used. The card uses primaryContainer when selected and
 * an opaque surface otherwise, has 8dp or 4dp elevation, and gets two 1dp borders. In light mode,
 * a selected card is an OutlinedCard and an unselected one is a plain Card, and both use colors.
 * isSystemInDarkTheme reads the system setting, not the app's theme.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SelectableCard(
        modifier: Modifier = Modifier,
        isSelected: Boolean,
        colors: CardColors = CardDefaults.outlinedCardColors(),
        onClick: () -> Unit,
        content: @Composable () -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()

    if (isDarkTheme) {
        // Dark theme: use Card with custom border
        val elevation = if (isSelected) 8.dp else 4.dp
        val shape = CardDefaults.shape
        Card(
                onClick = onClick,
                modifier = modifier,
                shape = shape,
                colors = CardDefaults.cardColors(containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else
                    MaterialTheme.colorScheme.surface.copy(alpha = 1f)),
                elevation = CardDefaults.cardElevation(defaultElevation = elevation),
                border = BorderStroke(
                    1.dp,
                    if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
                )
        ) {
            // The inner border is drawn just inside the card's own border. The 1dp padding
            // afterwards keeps the content from painting over that inner line.
            Box(
                    modifier = Modifier
                            .border(
                                    1.dp,
                                    if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                                    CardDefaults.shape
                            )
                            .padding(1.dp)
            ) {
                content()
            }
        }
    } else {
        // Light theme: use the appropriate card composable based on selection state
        if (isSelected) {
            OutlinedCard(
                    onClick = onClick,
                    modifier = modifier,
                    colors = colors
            ) {
                content()
            }
        } else {
            Card(
                    onClick = onClick,
                    modifier = modifier,
                    colors = colors
            ) {
                content()
            }
        }
    }
}

// Function to create dummy view centered at the top of the screen
private fun createDummyViewAtCenter(activity: Activity, screenWidth: Int, screenHeight: Int, topMargin: Int): View {
    val dummyView = View(activity)
    val layoutParams = FrameLayout.LayoutParams(
            (screenWidth * 0.9).toInt(),
            (screenHeight * 0.07).toInt(),
            Gravity.CENTER_HORIZONTAL
    ).apply {
        // This replaces the CENTER_HORIZONTAL passed to the constructor with TOP or
        // CENTER_HORIZONTAL, so the view hugs the top edge, offset by topMargin.
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        this.topMargin = topMargin
    }
    dummyView.layoutParams = layoutParams

    // Add the dummy view to the activity's content view
    val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Every call adds a new view to the content root, and this function never removes one. Whoever
    // calls it must detach the returned view.
    rootView.addView(dummyView)

    return dummyView
}

// Helper to check if dark theme is enabled
private fun isDarkThemeEnabled(activity: Activity): Boolean {
    // Masking keeps only the night bits of uiMode. Both UI_MODE_NIGHT_NO and
    // UI_MODE_NIGHT_UNDEFINED make this return false.
    val currentNightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}
