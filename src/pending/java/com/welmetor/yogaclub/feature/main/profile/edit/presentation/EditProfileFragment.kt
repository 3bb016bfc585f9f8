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
import app.permissions.PermissionsContract
import contracts.StartActivityContract
import app.ui.binding.EditProfileBinding
import dates.DateSetListener
import dates.format
import editprofile.EditProfileBaseFragment
import editprofile.LocationIconClick
import editprofile.ToolbarBackClick
import ui.events.Event
import gallery.GalleryResultCallback
import kotlinx.coroutines.launch
import lessondetails2.ResultListenerAdapter
import location.LocationUtils
import org.joda.time.DateTime
import upload.AvatarFile
import user.GenderType
import views.FragmentViewBindingProperty
import views.ViewClickDebouncer
import views.gone
import views.visible
import java.io.File
import java.util.Locale

class EditProfileFragment : EditProfileBaseFragment(), AvatarFile.Listener {

    val binding: EditProfileBinding by FragmentViewBindingProperty(this, EditProfileBinding::class)

    val viewModel: EditProfileViewModel by createViewModelLazy(
        EditProfileViewModel::class,
        ViewModelStoreProducer(FragmentProviderAction(this)),
        null
    )

    lateinit var launcherGallery: ActivityResultLauncher<Intent>

    lateinit var launcherPermission: ActivityResultLauncher<Boolean>


    override fun onBackPressed() {
        closeScreen()
        viewModel.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        viewModel.state.copy(avatar = "", avatarFile = File(""))
    }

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

        launcherGallery = registerForActivityResult(
            StartActivityContract(),
            GalleryResultCallback(this)
        )

        launcherPermission = registerForActivityResult(
            PermissionsContract(),
            ResultListenerAdapter(openGalleryIntentPick)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.none { it != PackageManager.PERMISSION_GRANTED }) {
            LocationUtils.requestLocation(requireActivity(), SetCityByLatLngFunction(viewModel)) {
                showError("Невозможно определить место. Возможно службы геолокации отключены")
            }
        }
    }

    override fun initListeners() {

        with(binding) {
            ViewClickDebouncer.setClickListener(tvSave, time = 500L, SaveClick(binding, this@EditProfileFragment))

            ViewClickDebouncer.setClickAction(
                tvSelectLocation,
                viewModel::selectLocation,
                time = 500L
            )

            etWeight.addTextChangedListener(WeightWatcher(binding))

            etHeight.addTextChangedListener(HeightWatcher(binding))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(this, viewModel.events, OnEventFunction(this))

        viewModel.cityNameLiveData.observe(viewLifecycleOwner) { location ->
            location?.let {
                val city = location.substringBefore(",")
                binding.tvSelectLocation.text = city
            }
        }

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

    override fun onEvent(event: Event) {
        with(binding) {
            super.onEvent(event)
            when (event) {
                is EditProfileEvent.UserLoaded -> {
                    when (event.user.gender) {
                        GenderType.GENDER_OTHER -> tvChoicedGender.text = ""
                        GenderType.GENDER_MALE -> tvChoicedGender.setText(R.string.gender_male)

                        GenderType.GENDER_FEMALE -> tvChoicedGender.setText(R.string.gender_female)

                        else -> throw IllegalStateException("Есть только три гендера")
                    }

                    if (etName.text.isNullOrEmpty())
                        etName.setText(event.user.firstName ?: "")
                    if (etSurname.text.isNullOrEmpty())
                        etSurname.setText(event.user.lastName ?: "")

                    if (tvBirthdate.text.isNullOrEmpty()) {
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

                    val urlImage = event.user.avatarUrl
                    val genderType = event.user.gender
                    val noAvatarDrawable = when (genderType) {
                        GenderType.GENDER_MALE -> R.drawable.ic_avatar_man
                        GenderType.GENDER_FEMALE -> R.drawable.ic_avatar_woman
                        GenderType.GENDER_OTHER -> R.drawable.ic_avatar_other
                    }
                    with(Glide.with(requireContext())) {
                        this
                            .g()
                            .load(noAvatarDrawable)
                            .c()
                            .into(ivAvatar)
                    }

                    if (!urlImage.isNullOrEmpty() && !urlImage.contains("/missing/avatar/avatar.svg")) {
                        ivEdit.isVisible = true

                        with(Glide.with(requireContext())) {
                            this
                                .load("https://studio.example/${urlImage}")
                                .c()
                                .into(ivAvatar)
                        }
                    }

                    ViewClickDebouncer.setClickAction(
                        tvEmail,
                        ChangeEmailFunction(viewModel),
                        time = 500L
                    )

                    ViewClickDebouncer.setClickAction(
                        tvChoicedGender,
                        ChangeGenderFunction(viewModel),
                        time = 500L
                    )

                    ViewClickDebouncer.setClickAction(
                        ivToSelectGender,
                        ChangeGenderAltFunction(viewModel),
                        time = 500L
                    )

                    ViewClickDebouncer.setClickAction(
                        ivAvatar,
                        OpenGalleryFunction(this@EditProfileFragment),
                        time = 500L
                    )

                    ViewClickDebouncer.setClickAction(
                        contraindicationsCL,
                        OpenContraindicationsFunction(viewModel),
                        time = 500L
                    )

                    ViewClickDebouncer.setClickListener(tvBirthdate, time = 500L) {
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


                    etName.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val filter = s.toString()
                            if (filter.isEmpty()) {
                                tvSave.isClickable = false
                                tvSave.setTextColor(
                                    io.sentry.android.ndk.a_2.m(this@EditProfileFragment, R.color.disabled_text)
                                )

                            } else {
                                tvSave.isClickable = true
                                tvSave.setTextColor(
                                    io.sentry.android.ndk.a_2.m(this@EditProfileFragment, R.color.brand_green)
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

                    viewModel.pendingCityLiveData.observe(viewLifecycleOwner) { date ->
                        tvBirthdate.text = if (date > 0) {
                            DateTime(date).format()
                        } else {
                            ""
                        }
                    }

                    ivLocation.setOnClickListener(LocationIconClick(this@EditProfileFragment))

                    viewModel.subscriptionsLiveData.observe(viewLifecycleOwner) {
                        if (it.path.isNotEmpty()) {
                            with(Glide.with(requireContext())) {
                                this
                                    .g()
                                    .load(it)
                                    .c()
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
