package location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.LocationManager
import android.os.CancellationSignal
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.core.location.LocationManagerCompat

/** The device's location, as (latitude, longitude), from the location providers that are on. */
object LocationUtils {

    /** The last known location, or else the next fix; [onUnavailable] when no provider is on. */
    @SuppressLint("MissingPermission")
    fun requestLocation(activity: Activity, onLocation: (Pair<Double, Double>) -> Unit, onUnavailable: () -> Unit) {
        val manager = activity.getSystemService(LocationManager::class.java)
        val providers = manager.getProviders(true)
        providers.firstNotNullOfOrNull(manager::getLastKnownLocation)?.let { return onLocation(it.latitude to it.longitude) }
        val provider = providers.firstOrNull { it != LocationManager.PASSIVE_PROVIDER } ?: return onUnavailable()
        LocationManagerCompat.getCurrentLocation(manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(activity), Consumer<Location?> { location ->
            location?.let { onLocation(it.latitude to it.longitude) } ?: onUnavailable()
        })
    }
}
