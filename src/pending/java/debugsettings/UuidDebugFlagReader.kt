/*
 * Returns the boolean obtained by handing true and a BooleanPreferenceReader for
 * key_uuid_debug_enabled to c_2.a.b.
 */
package debugsettings

import cloud.galvenor.mobile_sdk.utils.c_2
import preferences.BooleanPreferenceReader

internal object UuidDebugFlagReader : () -> Boolean {

    override fun invoke(): Boolean {
        return c_2.a.b(true, BooleanPreferenceReader("key_uuid_debug_enabled"))
    }
}
