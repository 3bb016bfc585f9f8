/*
 * Implements the user repository by forwarding account, profile, lesson, level and statistics
 * calls to the network API, and keeps session state in two stores: persisted preferences (token,
 * first name, language) and an in-memory session (token, current user, request locale). The
 * Google, email sign-in, sign-up and password-reset flows each map their response to SignInInfo
 * and pass it through processUserResponse, which writes the token and user to both stores before
 * the user is returned. Lesson history merges the server's rewards with challenge progress read
 * from the local DAO. The token and email flows wrap preference flows together with this
 * repository instance.
 */
package app.preferences

import app.domain.ProgressDao
import app.domain.SettingsStorage
import app.domain.UserRepository
import app.model.Language
import app.model.SignInInfo
import app.model.User
import app.storage.Session
import chart.ChartData
import chart.ChartMeta
import chart.StatisticsHistoryData
import com.adjust.sdk.Adjust
import com.welmetor.yogaclub.data.network.response.DeliveryInfoNetworkEntity
import com.welmetor.yogaclub.data.network.response.StatisticsHistoryDataNetworkEntity
import com.welmetor.yogaclub.data.network.response.UserSubscriptionsNetworkEntity
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import com.welmetor.yogaclub.domain.entity.player.LessonInfo
import contraindication.ContraindicationsData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import lesson.LessonRewards
import levels.LevelItem
import mapper.ContraindicationMapper
import network.UserApi
import retrofit2.Response
import rewards.Reward
import rewards.RewardsData

/**
 * The config supplies the client key and secret that every auth call sends, under names that
 * differ per endpoint (apiKey/apiSecret or clientId/clientSecret).
 */
class UserRepositoryImpl(
    private val userApi: UserApi,
    private val challengesStorage: ProgressDao,
    private val globalBuildConfig: AppConfig,
    internal val appMemoryStorage: Session,
    internal val appPreferencesStorage: SettingsStorage,
) : UserRepository {

    override fun getAccessToken(): Flow<String?> =
        UserTokenFlow(appPreferencesStorage.observeUserToken(), this)

    /**
     * Emits the saved language from preferences, not a user object.
     */
    override fun observeUser(): Flow<Language?> = appPreferencesStorage.observeLanguage()

    /**
     * Also caches the fetched profile as the session's current user, a side effect that
     * refreshUser relies on.
     */
    override suspend fun getUser(): User {
        val response = userApi.getProfile()
        appMemoryStorage.setCurrentUser(response.toDomain())
        return response.toDomain()
    }

    override fun getUserEmail(): Flow<String> =
        UserIdFlow(appPreferencesStorage.observeUserId(), this)

    /**
     * Only the in-memory session token is checked; a token persisted in preferences alone does not
     * count here.
     */
    override fun isLoggedIn(): Boolean {
        return appMemoryStorage.getAccessToken() != null
    }

    override suspend fun getContraindications(): List<ContraindicationsData> {
        return ContraindicationMapper.mapContraindications(userApi.getContraindications())
    }

    /**
     * Signs in through Google using both the ID token and the server auth code, then stores the
     * session like the other sign-in paths.
     */
    override suspend fun resetDeviceAccess(
        token: String, serverAuthCode: String
    ): User {
        val info = userApi.signInByGoogle(
            apiKey = globalBuildConfig.apiKey,
            apiSecret = globalBuildConfig.apiSecret,
            code = serverAuthCode,
            idToken = token
        ).toDomain()

        processUserResponse(info)

        return info.user
    }

    override suspend fun signUpByEmail(
        firstName: String,
        email: String,
        pass: String,
        repeatPassword: String,
    ): User {
        // The last name is always sent empty, and the Adjust advertising ID goes along as gMadid.
        val info = userApi.signUpByEmail(
            firstName = firstName,
            lastName = "",
            email = email,
            password = pass,
            clientSecret = globalBuildConfig.apiSecret,
            clientId = globalBuildConfig.apiKey,
            gMadid = Adjust.getAdid()
        ).toDomain()

        processUserResponse(info)

        return info.user
    }

    override suspend fun signIn(
        email: String,
        password: String
    ): User {
        val info = userApi.signInByEmail(
            clientSecret = globalBuildConfig.apiSecret,
            clientId = globalBuildConfig.apiKey,
            username = email,
            password = password
        ).toDomain()

        processUserResponse(info)

        return info.user
    }

    override suspend fun setLanguage(language: Language) {
        appPreferencesStorage.saveLanguage(language)
        appMemoryStorage.setRequestLocale(language.code)
    }

    /**
     * Returns whatever the API call returns; nothing is stored locally.
     */
    override suspend fun sendResetPasswordEmail(email: String) = userApi.requestPasswordReset(
        clientId = globalBuildConfig.apiKey,
        clientSecret = globalBuildConfig.apiSecret,
        email = email
    )

    override suspend fun sendVerificationEmail(email: String) =
        userApi.sendVerificationEmail(email = email)

    override suspend fun deleteAccount() {
        userApi.deleteAccount()
    }

    /** Empties the user's history and statistics on the server. */
    override suspend fun resetStatistics() = userApi.resetStatistics()

    override suspend fun resetPassword(
        password: String,
        repeatPassword: String,
        token: String,
    ): User {
        // The account is identified by the reset token, so email is sent as null; the response
        // logs the user in through processUserResponse.
        val info = userApi.updatePassword(
            clientId = globalBuildConfig.apiKey,
            clientSecret = globalBuildConfig.apiSecret,
            token = token,
            email = null,
            password = password
        ).toDomain()

        processUserResponse(info)

        return info.user
    }

    override suspend fun confirmEmail() {
        userApi.confirmEmail()
    }

    override suspend fun signOut() {
        userApi.logOut()
    }

    override suspend fun getUserSubscriptions(): UserSubscriptionsNetworkEntity =
        userApi.getSubscriptions()

    override suspend fun getDeliveryInfo(): Response<DeliveryInfoNetworkEntity> =
        userApi.getDeliveryInfo()

    override suspend fun setContraindications(user: ContraindicationsUser): User =
        userApi.setContraindications(user).toDomain()

    /**
     * Converts the server reply into LessonRewards, mapping its rewards and passing the
     * contraindication user through unchanged.
     */
    override suspend fun sendLessonInfo(info: LessonInfo): LessonRewards =
        userApi.setLessonInfo(info).run {
            LessonRewards(
                lessonHistoryData = ContraindicationMapper.mapRewards(this.rewards),
                contraindicationUser = this.contraindicationUser
            )
        }

    /**
     * With three server entries, challenge rewards land on the first; with none, or when the DAO
     * returns null, no challenge rewards are attached.
     */
    override suspend fun getLessonHistory(): List<RewardsData> {
        val res =
            ContraindicationMapper.mapRewards(userApi.getRewards())
        // Challenge rewards are attached to the first rewards entry
        getChallengeRewards()?.let { res.firstOrNull()?.challengeRewards = it }
        return res
    }

    /**
     * Returns null when the DAO has no challenges; otherwise each challenge becomes a Reward whose
     * first two arguments are both its id and whose date is reformatted for display.
     */
    private suspend fun getChallengeRewards(): List<Reward>? {
        val data = challengesStorage.getChallenges()?.map {
            Reward(
                it.id,
                it.id,
                it.finishedCount,
                it.finishedAt?.let { date ->
                    val inputFormat = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault()
                    )
                    // Dates of the current year are shown without the year
                    val outputFormat =
                        if (Calendar.getInstance()[Calendar.YEAR] == date.substring(0, 4).toInt()) {
                            SimpleDateFormat("dd MMMM", Locale.getDefault())
                        } else {
                            SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                        }
                    // A current-year date comes out as day and month name; any other year adds the
                    // year after month and day.
                    outputFormat.format(inputFormat.parse(date))
                },
                it.imageUrl,
                it.title,
                null,
                null,
                false
            )
        }

        return data
    }

    /**
     * A null API result becomes an empty list.
     */
    override suspend fun getStatisticsHistory(): List<StatisticsHistoryData> =
        userApi.getStatisticsHistory()?.let {
            it.map(StatisticsHistoryDataNetworkEntity::toDomain)
        } ?: emptyList()

    /**
     * A null chart response falls back to empty data with an all-zero ChartMeta, so callers never
     * get null.
     */
    override suspend fun getChartData(period: String?, date: Long?) =
        (
            userApi.getChartData(period = period, month = date)?.toDomain()
                ?: ChartData(emptyList(), ChartMeta(0, 0, 0, 0, 0))
        )

    override suspend fun getLevels(): List<LevelItem> =
        userApi.getLevels().levels.map {
            LevelItem(it.id, it.title, it.description, it.image, it.minScore, it.maxScore)
        }

    /**
     * Both stores are written before the caller gets the user; a null first name is saved as an
     * empty string.
     */
    private suspend fun processUserResponse(info: SignInInfo) {
        appPreferencesStorage.saveAccessToken(info.accessToken)
        appPreferencesStorage.saveUserFirstName(info.user.firstName ?: "")
        appMemoryStorage.setAccessToken(info.accessToken)
        appMemoryStorage.setCurrentUser(info.user)
    }

    /**
     * The result of getUser is discarded; only its caching of the current user matters.
     */
    override suspend fun refreshUser() {
        getUser()
    }

    override suspend fun checkEmail(email: String) {
        userApi.checkEmail(email)
    }

    /**
     * Delegates to signOut, which only calls the server logout endpoint.
     */
    override suspend fun removeUser() = signOut()
}
