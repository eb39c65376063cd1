/*
 * The caller owns the value: each drag step is reported through onValueChange, and release is
 * reported through onValueChangeFinished. The colour arrives as a packed ARGB int.
 */
package ca.evratec.wlednativeandroid.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** A slider in the given colour, with its rounded value shown beside it when showLabel is set. */
@Composable
fun SliderWithLabel(
    color: Int,
    value: Float,
    showLabel: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    // OR-ing in the top byte forces full alpha. For example, 0x00FF8000 becomes 0xFFFF8000, so a
    // colour given without an alpha byte still draws opaque.
    val sliderColor = Color(color or 0xFF000000.toInt())
    Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors(thumbColor = sliderColor, activeTrackColor = sliderColor),
            modifier = Modifier.weight(1f)
        )
        // The label keeps its 36dp width even when empty, so the slider's length does not change
        // when showLabel toggles. roundToInt turns 12.5 into 13.
        Text(
            text = if (showLabel) value.roundToInt().toString() else "",
            style = typography.labelMedium,
            textAlign = TextAlign.End,
            modifier = Modifier.width(36.dp)
        )
    }
}
