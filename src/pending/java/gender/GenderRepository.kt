package gender

interface GenderRepository {
    suspend fun setGender(gender: String)
}
