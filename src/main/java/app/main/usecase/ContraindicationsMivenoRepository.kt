package app.main.usecase

import app.contraindication.ContraindicationsAsanaData

/** The asanas the user's contraindications rule out, grouped by contraindication, from the server. */
interface ContraindicationsMivenoRepository {
    suspend fun getMivenoData(): List<ContraindicationsAsanaData>
}
