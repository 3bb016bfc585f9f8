/*
 * Declares a preferences DataStore named "settings" as a Context extension, with no corruption
 * handler and no migrations.
 */
package network3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DataStoreProvider {
    val Context.dataStore by preferencesDataStore(
        "settings",
        null,
        { emptyList() },
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
}
