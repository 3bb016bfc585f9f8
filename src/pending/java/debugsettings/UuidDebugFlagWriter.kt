/*
 * When invoked, passes a BooleanPreferenceWriter holding enabled under key_uuid_debug_enabled to
 * c_2.a.d.
 */
package debugsettings

import cloud.galvenor.mobile_sdk.utils.c_2
import preferences.BooleanPreferenceWriter

internal class UuidDebugFlagWriter(
    private val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        c_2.a.d(BooleanPreferenceWriter("key_uuid_debug_enabled", enabled))
    }
}
