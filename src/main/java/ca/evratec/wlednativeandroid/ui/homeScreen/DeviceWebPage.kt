package ca.evratec.wlednativeandroid.ui.homeScreen

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import ca.evratec.wlednativeandroid.R
import ca.evratec.wlednativeandroid.model.Device
import ca.evratec.wlednativeandroid.ui.components.deviceName

/** The device's own web interface, with a way back to the list. */
@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceWebPage(device: Device, onBack: () -> Unit) {
    // Holds the WebView created in the factory; it stays null until the factory runs, and the
    // refresh button does nothing before then.
    val webView = remember { mutableStateOf<WebView?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(deviceName(device)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.description_back_button))
                    }
                },
                actions = {
                    IconButton(onClick = { webView.value?.reload() }) {
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.refresh_page))
                    }
                }
            )
        }
    ) { innerPadding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Setting a WebViewClient keeps page navigation inside this view rather than
                    // handing links to an outside browser.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    // Storing the view here is what lets the top bar's refresh button reach it.
                    webView.value = this
                }
            },
            update = { if (it.url != "http://${device.address}/") it.loadUrl("http://${device.address}/") },
            modifier = Modifier.padding(innerPadding).fillMaxSize()
        )
    }
}
