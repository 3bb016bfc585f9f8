package gallery

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment
import java.io.File

/** The image picked in the gallery: copied into the app's cache and uploaded as the avatar. */
class GalleryResultCallback(private val fragment: EditProfileFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val image = result.data?.data ?: return
        val context = fragment.requireContext()
        val file = File.createTempFile("avatar", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(image)?.use { input -> file.outputStream().use(input::copyTo) } ?: return
        fragment.viewModel.updateAvatar(file, fragment)
    }
}
