package editprofile

import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import com.welmetor.yogaclub.R

/** Edit profile's base: its layout; its ViewModel comes from the app's component. */
abstract class EditProfileBaseFragment : BaseFragment(R.layout.fragment_edit_profile), ViewModelHost
