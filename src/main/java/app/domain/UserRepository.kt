/*
 * Declares the account and server operations: token and email flows, sign-up, sign-in, password
 * reset, email verification, sign-out and account deletion, contraindications, subscriptions,
 * lesson reporting and statistics. SignUpByEmailUseCase and ResetPasswordUseCase call it and catch
 * retrofit HttpException around those calls.
 */
package app.domain

import app.model.Language
import app.model.User
import chart.ChartData
import chart.StatisticsHistoryData
import com.welmetor.yogaclub.data.network.response.DeliveryInfoNetworkEntity
import com.welmetor.yogaclub.data.network.response.UserSubscriptionsNetworkEntity
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import com.welmetor.yogaclub.domain.entity.player.LessonInfo
import contraindication.ContraindicationsData
import kotlinx.coroutines.flow.Flow
import lesson.LessonRewards
import levels.LevelItem
import retrofit2.Response
import rewards.RewardsData

interface UserRepository {
    fun getAccessToken(): Flow<String?>
    /**
     * Emits a nullable Language, not a User.
     */
    fun observeUser(): Flow<Language?>
    fun getUserEmail(): Flow<String>
    /**
     * Non-suspending, unlike getUser, so it can be called outside a coroutine.
     */
    fun isLoggedIn(): Boolean
    suspend fun getUser(): User
    suspend fun refreshUser()
    suspend fun getContraindications(): List<ContraindicationsData>
    suspend fun setContraindications(user: ContraindicationsUser): User
    suspend fun resetDeviceAccess(googleAccessToken: String, deviceId: String): User
    suspend fun signUpByEmail(
        name: String,
        email: String,
        password: String,
        repeatPassword: String
    ): User
    suspend fun signIn(email: String, password: String): User
    suspend fun checkEmail(email: String)
    suspend fun setLanguage(language: Language)
    /**
     * These return the raw Retrofit Response, so callers read the status code and body themselves.
     */
    suspend fun sendResetPasswordEmail(email: String): Response<Unit>
    suspend fun sendVerificationEmail(email: String): Response<Unit>
    suspend fun resetPassword(
        password: String,
        repeatPassword: String,
        resetPasswordToken: String
    ): User
    suspend fun confirmEmail()
    suspend fun signOut()
    suspend fun removeUser()
    suspend fun deleteAccount()
    suspend fun resetStatistics()
    suspend fun getUserSubscriptions(): UserSubscriptionsNetworkEntity
    /**
     * Also returns the raw Response, so the caller checks success before reading the body.
     */
    suspend fun getDeliveryInfo(): Response<DeliveryInfoNetworkEntity>
    suspend fun sendLessonInfo(info: LessonInfo): LessonRewards
    suspend fun getLessonHistory(): List<RewardsData>
    suspend fun getStatisticsHistory(): List<StatisticsHistoryData>
    /**
     * Both period and date may be null.
     */
    suspend fun getChartData(period: String?, date: Long?): ChartData
    suspend fun getLevels(): List<LevelItem>
}
