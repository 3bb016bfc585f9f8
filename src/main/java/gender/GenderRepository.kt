/*
 * Contract for saving a gender change given as a plain string.
 */
package gender

interface GenderRepository {
    suspend fun changeGender(gender: String)
}
