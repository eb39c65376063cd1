/*
 * Pins down how isNewer compares a "v"-prefixed candidate with an unprefixed current version.
 * Parts compare as numbers, so 0.14.10 beats 0.14.9. A release beats a prerelease of the same
 * number, a higher beta wins, and equal versions are not newer.
 */
package ca.evratec.wlednativeandroid.service.device

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StateFactoryTest {
    @Test
    fun comparesVersionsByNumberThenReleaseOverPrerelease() {
        assertTrue(StateFactory.isNewer("v0.15.0", "0.14.9"))
        assertTrue(StateFactory.isNewer("v0.14.10", "0.14.9"))
        assertTrue(StateFactory.isNewer("v0.15.0", "0.15.0-b2"))
        assertTrue(StateFactory.isNewer("v0.15.0-b3", "0.15.0-b2"))
        assertFalse(StateFactory.isNewer("v0.15.0", "0.15.0"))
        assertFalse(StateFactory.isNewer("v0.15.0-b1", "0.15.0"))
        assertFalse(StateFactory.isNewer("v0.14.0", "0.15.0"))
    }
}
