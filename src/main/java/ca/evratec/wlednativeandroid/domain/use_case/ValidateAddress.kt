package ca.evratec.wlednativeandroid.domain.use_case

import ca.evratec.wlednativeandroid.R
import javax.inject.Inject

/**
 * Checks an address typed for a new device: a host name or an IPv4 address, with an optional port.
 */
class ValidateAddress @Inject constructor() {
    /** Returns the string resource of the error, or null when the address is valid. */
    fun execute(address: String): Int? {
        if (address.isBlank()) {
            return R.string.please_enter_value
        }
        val match = ADDRESS.matchEntire(address.trim()) ?: return R.string.please_enter_valid_value
        val (host, port) = match.destructured
        val isNumeric = host.split('.').all { part -> part.all { it.isDigit() } }
        if (isNumeric && !IPV4.matches(host)) {
            return R.string.please_enter_valid_value
        }
        if (port.isNotEmpty() && port.toInt() !in 1..65535) {
            return R.string.please_enter_valid_value
        }
        return null
    }

    private companion object {
        val ADDRESS = Regex("""([A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?(?:\.[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*)(?::(\d{1,5}))?""")
        val IPV4 = Regex("""((25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)\.){3}(25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)""")
    }
}
