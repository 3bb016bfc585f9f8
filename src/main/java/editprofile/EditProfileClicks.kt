package editprofile

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment

/** The toolbar's back arrow: as the back button. */
class ToolbarBackClick(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.onBackPressed()
}

/** The location icon: asks for the location permission; once granted, the screen looks up the city there. */
class LocationIconClick(private val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        ActivityCompat.requestPermissions(fragment.requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
}
