/*
 * Holds an immutable snapshot of the edit-profile form. Every field has a default, so an empty
 * instance has blank strings, a zero id and birthdate, OTHER gender, no location and
 * advertisements checked.
 */
package editprofile

import app.common.observers.ViewState
import app.model.City as City2
import app.model.Gender
import java.io.File

data class EditProfileViewState(
    val id: Long = 0,
    val gender: Gender = Gender.OTHER,
    val location: City2? = null,
    val name: String = "",
    val surname: String = "",
    val birthdate: Long = 0,
    val weight: String = "",
    val height: String = "",
    val email: String = "",
    val avatar: String = "",
    val countOfContradictions: String = "",
    val confirmedEmail: Boolean = false,
    val avatarFile: File = File(""),
    val isAdvertisementShowChecked : Boolean = true
) : ViewState
