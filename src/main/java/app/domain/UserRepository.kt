package app.domain

import app.model.Language
import app.model.User
import chart.StatisticsHistoryData
import com.welmetor.yogaclub.data.network.response.DeliveryInfoNetworkEntity
import com.welmetor.yogaclub.data.network.response.UserSubscriptionsNetworkEntity
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import com.welmetor.yogaclub.domain.entity.player.LessonInfo
import contraindication.ContraindicationsData
import kotlinx.coroutines.flow.Flow
import lessonresult.LessonRewards
import levels.LevelItem
import retrofit2.Response
import rewards.RewardsData

interface UserRepository {
    val user: Flow<Language>
    fun getAccessToken(): Flow<String?>
    val userEmail: Flow<String?>
    suspend fun resetPassword(
        password: String,
        repeatPassword: String,
        resetPasswordToken: String
    ): User
    suspend fun getLevels(): List<LevelItem>
    suspend fun getLessonHistory(): List<RewardsData>
    suspend fun getSubscriptions(): UserSubscriptionsNetworkEntity?
    suspend fun getUser(): User
    suspend fun getContraindications(): List<ContraindicationsData>
    suspend fun getStatisticsHistory(): List<StatisticsHistoryData>
    suspend fun getDeliveryInfo(): Response<DeliveryInfoNetworkEntity>
    suspend fun sendConfirmationEmail(email: String): Response<Unit>
    suspend fun sendPasswordResetEmail(email: String): Response<Unit>
    suspend fun syncUser()
    suspend fun signUpByEmail(
        name: String,
        email: String,
        password: String,
        repeatPassword: String
    ): User

    suspend fun loginWithGoogle(idToken: String, serverAuthCode: String): User

    suspend fun resetDeviceAccess(googleAccessToken: String, deviceId: String): User

    suspend fun getLessonRewards(request: LessonInfo): LessonRewards?

    suspend fun updateLanguage(language: Language)
    suspend fun updateContraindications(contraindications: ContraindicationsUser): User
    suspend fun deleteAccount()
    suspend fun updateSession(userToken: String, companyId: Long?): Any?
    fun isLoggedIn(): Boolean
    suspend fun logout()
}
