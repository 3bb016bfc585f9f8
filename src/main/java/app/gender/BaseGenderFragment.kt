package app.gender

import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import com.welmetor.yogaclub.R

/** The gender screen's base: its layout; its ViewModel comes from the app's component. */
abstract class BaseGenderFragment : BaseFragment(R.layout.fragment_change_gender), ViewModelHost
