/*
 * Checks that ValidateAddress.execute returns null for accepted addresses and a string resource id
 * for rejected ones.
 */
package ca.evratec.wlednativeandroid.domain.use_case

import ca.evratec.wlednativeandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidateAddressTest {
    private val validateAddress = ValidateAddress()

    @Test
    fun acceptsHostNamesAndIpAddressesWithAnOptionalPort() {
        listOf("192.168.1.20", "192.168.1.20:8080", "desk-light.local", "desk:80").forEach {
            // The address is the assertion message, so a failure names the input that broke.
            assertEquals(it, null, validateAddress.execute(it))
        }
    }

    @Test
    fun rejectsEmptyAndMalformedAddresses() {
        // Blank input yields please_enter_value, while each malformed case below yields
        // please_enter_valid_value.
        assertEquals(R.string.please_enter_value, validateAddress.execute(" "))
        listOf("192.168.1.300", "host:0", "host:70000", "http://host", "-host", "two words").forEach {
            assertEquals(it, R.string.please_enter_valid_value, validateAddress.execute(it))
        }
    }
}
