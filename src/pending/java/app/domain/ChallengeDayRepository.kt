/*
 * Contract to save and delete lists of contraindication data; only saving suspends.
 */
package app.domain

import app.contraindication.ContraindicationsAsanaData

interface ChallengeDayRepository {

    suspend fun saveContraindications(contraindications: List<ContraindicationsAsanaData>)

    fun deleteContraindications(contraindications: List<ContraindicationsAsanaData>)
}
