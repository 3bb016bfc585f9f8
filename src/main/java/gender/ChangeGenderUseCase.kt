/*
 * Background use case that forwards a gender choice to GenderRepository as a lowercase string.
 */
package gender

import app.model.Gender
import usecase.UseCase

class ChangeGenderUseCase(private val repository: GenderRepository) : UseCase<ChangeGenderUseCase.GenderParams, Unit>() {

    class GenderParams(val gender: Gender)

    override suspend fun executeOnBackground(params: GenderParams) {
        /**
         * The enum constant's name is lowercased, so a constant named MALE would be sent as
         * "male".
         */
        repository.changeGender(params.gender.name.lowercase())
    }

}
