/*
 * Edit-profile screen: it fills name, surname, birthdate, weight, height, gender, email,
 * contraindication count and avatar from a loaded user, and writes each edit back into
 * viewModel.state as a fresh copy. Data comes in through the UserLoaded event handled in onEvent,
 * through LiveData observers for the city, the birthdate and the chosen avatar, and through the
 * AvatarFile.Listener progress callback. The activity-result launchers must be registered in
 * onCreate, before the fragment starts. onViewCreated then subscribes to events and starts the
 * loads on viewModelScope, while taps go to the view model through small debounced handler
 * classes.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding.EditProfileBinding
import dates.DateSetListener
import dates.format
import editprofile.EditProfileBaseFragment
import editprofile.LocationIconClick
import editprofile.ToolbarBackClick
import ui.events.Event
import app.ui.view.gone
import app.ui.view.visible
import app.ui.view.clickWithDebounce
import gallery.GalleryResultCallback
import kotlinx.coroutines.launch
import location.LocationUtils
import org.joda.time.DateTime
import upload.AvatarFile
import app.model.Gender
import utils.FragmentViewBindingProperty
import utils.setDebouncedClick
import java.io.File
import java.util.Locale

class EditProfileFragment : EditProfileBaseFragment(), AvatarFile.Listener {

    val binding: EditProfileBinding by FragmentViewBindingProperty(this, EditProfileBinding::class)

    /**
     * Scoped to this fragment's own store: ViewModelStoreProducer gets the owner from
     * FragmentProviderAction(this) and returns its viewModelStore, and a null factoryProducer
     * leaves the default factory in use.
     */
    val viewModel: EditProfileViewModel by createViewModelLazy(
        EditProfileViewModel::class,
        ViewModelStoreProducer(FragmentProviderAction(this)),
        factoryProducer = null
    )

    /**
     * Assigned in onCreate; launching it starts the given picker intent, and the result is handled
     * by GalleryResultCallback.
     */
    lateinit var launcherGallery: ActivityResultLauncher<Intent>

    /**
     * Assigned in onCreate; the gallery picker opens only when the returned map holds no denial.
     */
    lateinit var launcherPermissions: ActivityResultLauncher<Array<String>>


    /**
     * The keyboard is hidden first so it does not stay on screen while the view model handles
     * back.
     */
    override fun onBackPressed() {
        hideKeyboard()
        viewModel.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.state.copy(avatar = "", avatarFile = File(""))
    }

    /**
     * Upload progress callback: it swaps the edit icon for the progress bar and sets its range, so
     * progress 30 of max 100 fills 30%. The subscriptionsLiveData observer in onEvent hides the
     * bar again once an image path arrives.
     */
    override fun onProgressUpdate(progress: Int, max: Int) {
        binding.apply {
            with(progressBar) {
                ivEdit.gone()
                progressBar.visible()
                this.max = max
                this.progress = progress
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the system picker over external images through launcherGallery. If fine-location
        // permission is not yet held, it also asks for it through the older requestPermissions
        // call, whose answer arrives in onRequestPermissionsResult.
        val openGalleryIntentPick: () -> Unit = {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            launcherGallery.launch(intent)
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    2
                )
            }
        }

        // The Activity Result API requires registration before the fragment is started, which is
        // why both launchers are set up here and not on click.
        launcherGallery = registerForActivityResult(
            StartActivityForResult(),
            GalleryResultCallback(this)
        )

        // containsValue(false) lets any single denial block the picker; an empty result map has no
        // false value, so it opens the picker.
        launcherPermissions = registerForActivityResult(RequestMultiplePermissions()) { granted ->
            if (!granted.containsValue(false)) openGalleryIntentPick()
        }
    }

    /**
     * The request code is not checked, so any result that reaches here is handled. none is also
     * true for an empty grantResults, so an empty answer starts a location lookup as well.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.none { it != PackageManager.PERMISSION_GRANTED }) {
            // Coordinates go to the view model through SetCityByLatLngFunction; the trailing
            // lambda shows the error message when no location can be obtained.
            LocationUtils.requestLocation(requireActivity(), SetCityByLatLngFunction(viewModel)) {
                showError("Невозможно определить место. Возможно службы геолокации отключены")
            }
        }
    }

    /**
     * Save and location taps are debounced by 500 ms, so a quick double tap triggers one action;
     * WeightWatcher only toggles the kilogram label.
     */
    override fun setupClickListeners() {

        with(binding) {
            tvSave.clickWithDebounce(500L, SaveClick(binding, this@EditProfileFragment))

            setDebouncedClick(tvSelectLocation, viewModel::selectLocation, 500L)

            etWeight.addTextChangedListener(WeightWatcher(binding))

            etHeight.addTextChangedListener(HeightWatcher(binding))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(this, viewModel.events, OnEventFunction(this))

        viewModel.cityNameLiveData.observe(viewLifecycleOwner) { location ->
            location?.let {
                // Only the text before the first comma is shown, e.g. "Moscow, Russia" gives
                // "Moscow"; a value with no comma is shown whole.
                val city = location.substringBefore(",")
                binding.tvSelectLocation.text = city
            }
        }

        // Each call runs in its own coroutine, so one that suspends does not hold up the start of
        // the others. They live in viewModelScope, not the view's lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.onViewCreated()
        }
        viewModel.viewModelScope.launch {
            viewModel.getPopupKind()
        }
        viewModel.viewModelScope.launch {
            viewModel.checkCity()
        }
    }

    /**
     * Base handling runs first. For UserLoaded, text fields are filled only while empty, so text
     * already entered is not overwritten if the user is delivered again.
     */
    override fun onEvent(event: Event) {
        with(binding) {
            super.onEvent(event)
            when (event) {
                is EditProfileEvent.UserLoaded -> {
                    // OTHER leaves the gender label blank instead of showing a name.
                    when (event.user.gender) {
                        Gender.OTHER -> tvChoicedGender.text = ""
                        Gender.MALE -> tvChoicedGender.setText(R.string.gender_male)

                        Gender.FEMALE -> tvChoicedGender.setText(R.string.gender_female)

                        else -> throw IllegalStateException("Есть только три гендера")
                    }

                    if (etName.text.isNullOrEmpty())
                        etName.setText(event.user.firstName ?: "")
                    if (etSurname.text.isNullOrEmpty())
                        etSurname.setText(event.user.lastName ?: "")

                    if (tvBirthdate.text.isNullOrEmpty()) {
                        // A negative dayOfBirth leaves the field empty; 0 or above is taken as
                        // epoch milliseconds by Joda DateTime and formatted.
                        event.user.dayOfBirth?.let { day ->
                            tvBirthdate.text =
                                if (day >= 0) DateTime(day).format() else ""
                        }
                    }

                    if (etWeight.text.isNullOrEmpty()) {
                        val weight = event.user.weight?.toString() ?: ""
                        etWeight.setText(weight)
                    }

                    if (etHeight.text.isNullOrEmpty()) {
                        val height = event.user.height?.toString() ?: ""
                        etHeight.setText(height)
                    }

                    // A count of 0 or below hides the counter; a count of 3 shows the badge with
                    // "3".
                    event.user.contraindicatedMivenoCount.let { count ->
                        if (count > 0) {
                            counterCV.isVisible = true
                            tvCountOfContradictions.text = count.toString()
                        } else {
                            counterCV.isVisible = false
                            tvCountOfContradictions.text = ""
                        }
                    }

                    tvEmail.text = event.user.email

                    ivAccept.setImageResource(
                        if (event.user.confirmedEmail)
                            R.drawable.ic_accepted
                        else
                            R.drawable.ic_not_accepted
                    )

                    // The gender drawable is loaded first as the default picture; a usable URL
                    // then starts a second Glide request into the same ImageView, which replaces
                    // the first.
                    val urlImage = event.user.avatarUrl
                    val genderType = event.user.gender
                    val noAvatarDrawable = when (genderType) {
                        Gender.MALE -> R.drawable.ic_avatar_man
                        Gender.FEMALE -> R.drawable.ic_avatar_woman
                        Gender.OTHER -> R.drawable.ic_avatar_other
                    }
                    with(Glide.with(requireContext())) {
                        this
                            .asDrawable()
                            .load(noAvatarDrawable)
                            .circleCrop()
                            .into(ivAvatar)
                    }

                    // A null or empty URL, or one containing this path, keeps the gender drawable.
                    // Any other URL shows the edit icon and is appended to the fixed host.
                    if (!urlImage.isNullOrEmpty() && !urlImage.contains("/missing/avatar/avatar.svg")) {
                        ivEdit.isVisible = true

                        with(Glide.with(requireContext())) {
                            this
                                .load("https://studio.example/${urlImage}")
                                .circleCrop()
                                .into(ivAvatar)
                        }
                    }

                    setDebouncedClick(tvEmail, ChangeEmailFunction(viewModel), 500L)

                    setDebouncedClick(tvChoicedGender, ChangeGenderFunction(viewModel), 500L)

                    setDebouncedClick(ivToSelectGender, ChangeGenderAltFunction(viewModel), 500L)

                    setDebouncedClick(ivAvatar, OpenGalleryFunction(this@EditProfileFragment), 500L)

                    setDebouncedClick(contraindicationsCL, OpenContraindicationsFunction(viewModel), 500L)

                    // The process-wide default locale is switched before the dialog is built:
                    // English when the app_language string is "English", Russian otherwise. The
                    // dialog opens on today's date, and because Joda months run 1–12 while
                    // DatePickerDialog expects 0–11, March is passed as 2.
                    tvBirthdate.clickWithDebounce(500L) {
                        OnUpdateBirthdateFunction(viewModel).let {
                            val thisLanguage = if (getString(R.string.app_language) == "English") {
                                Locale.ENGLISH
                            } else {
                                Locale("ru")
                            }
                            Locale.setDefault(thisLanguage)
                            val currentDateTime = DateTime()
                            DatePickerDialog(
                                requireContext(),
                                DateSetListener(it),
                                currentDateTime.year,
                                currentDateTime.monthOfYear - 1,
                                currentDateTime.dayOfMonth
                            ).show()
                        }
                    }

                    toolbar.setNavigationOnClickListener(ToolbarBackClick(this@EditProfileFragment))


                    // An empty name makes Save non-clickable and grey; any text makes it clickable
                    // again in the brand colour. The typed name is then copied into state.
                    etName.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val filter = s.toString()
                            if (filter.isEmpty()) {
                                tvSave.isClickable = false
                                tvSave.setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.disabled_text)
                                )

                            } else {
                                tvSave.isClickable = true
                                tvSave.setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.brand_green)
                                )
                            }
                            viewModel.state = viewModel.state.copy(name = s.toString())
                        }
                    })

                    etSurname.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.state = viewModel.state.copy(surname = s.toString())
                        }
                    })

                    // Weight and height are stored in state as the raw typed text, without
                    // parsing.
                    etWeight.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.state = viewModel.state.copy(weight = s.toString())
                        }
                    })

                    etHeight.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.state = viewModel.state.copy(height = s.toString())
                        }
                    })

                    // Values of 0 or below clear the field; positive values are treated as epoch
                    // milliseconds and formatted.
                    viewModel.birthDateLiveData.observe(viewLifecycleOwner) { date ->
                        tvBirthdate.text = if (date > 0) {
                            DateTime(date).format()
                        } else {
                            ""
                        }
                    }

                    ivLocation.setOnClickListener(LocationIconClick(this@EditProfileFragment))

                    // A value with an empty path is ignored. Otherwise the chosen image replaces
                    // the avatar, and the upload progress bar gives way to the edit icon again.
                    viewModel.subscriptionsLiveData.observe(viewLifecycleOwner) {
                        if (it.path.isNotEmpty()) {
                            with(Glide.with(requireContext())) {
                                this
                                    .asDrawable()
                                    .load(it)
                                    .circleCrop()
                                    .into(ivAvatar)
                            }
                            progressBar.gone()
                            ivEdit.visible()
                        }
                    }
                }
            }
        }
    }

    companion object
}
