/*
 * Builds a ComplaintAnalyticsBody describing the device, OS build, app version code, current time,
 * active network and whether the user's subscription is still running. The params class holds
 * nothing. Each run therefore reads fresh values from the user repository, the connectivity
 * manager, the package manager and Build.
 */
package complaint

import android.content.Context
import android.os.Build
import app.domain.UserRepository
import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.data.ComplaintAnalyticsBody
import formatters.DATE_WITH_TIME_FORMATTER
import network.NetworkStatusChecker
import org.joda.time.DateTime
import usecase.UseCase
import java.util.Date

class CreateAnalyticsUseCase(
    val systemServices: NetworkStatusChecker,
    val sessionRepository: UserRepository,
    val context: Context
) : UseCase<CreateAnalyticsUseCase.CreateAnalyticsParams, ComplaintAnalyticsBody>() {
    override suspend fun executeOnBackground(params: CreateAnalyticsParams): ComplaintAnalyticsBody {
        return buildAnalyticsBody()
    }

    class CreateAnalyticsParams
    private suspend fun buildAnalyticsBody(): ComplaintAnalyticsBody {

        // Any failure while reading the user counts as no active subscription.
        val hasSubscription = runCatching {
            val user = sessionRepository.getUser()
            // The subscription counts as active only when its expiry date is strictly later than
            // now. An expiry equal to the current instant counts as expired.
            user.subscriptionExpiredDate.toDate().after(Date())
        }.getOrElse { false }

        val androidVersion = "Android: ${android.os.Build.VERSION.RELEASE}," +
                " Sdk version: ${android.os.Build.VERSION.SDK_INT}," +
                " firmware: ${android.os.Build.HOST}"

        val dateTime = DateTime().toString(DATE_WITH_TIME_FORMATTER)

        // With no active network the literal "disconected" is sent. Otherwise the detailed state,
        // type name and subtype name are joined with single spaces.
        val connectionType: String = systemServices.connectivityManager.activeNetworkInfo?.run {
            "$detailedState $typeName $subtypeName"
        } ?: "disconected"

        return ComplaintAnalyticsBody(
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            androidVersion = androidVersion,
            hasSubscription = hasSubscription,
            time = dateTime,
            networkType = connectionType,
            versionCode = context.packageManager.getPackageInfo(context.packageName, 1).versionCode
        )
    }

}
