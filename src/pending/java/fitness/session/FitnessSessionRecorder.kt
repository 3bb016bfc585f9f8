package fitness.session

import android.content.Context
import android.text.TextUtils
import app.signin.GoogleSignInHelper
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import f9.p
import fitness.FitnessSessionWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import mr.n_2
import q9.c_2
import q9.f_2
import q9.g_2
import q9.h_2
import qa.e_2
import qa.k_2
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Manages the recording of fitness data sessions.
 *
 * @property accountProvider Provides access to the current user's Google account for authentication.
 * @property context Android context used for creating data points and sessions.
 */
class FitnessSessionRecorder(
    private val accountProvider: GoogleSignInHelper,
    private val context: Context,
) : FitnessSessionWriter {

    /**
     * Builds a [r9.a_2] session insert request by combining the session metadata and data sets.
     *
     * @param session The fitness session metadata.
     * @param dataSets The data sets to include in the session.
     * @return A [r9.a_2] object.
     */
    private fun buildSession(session: f_2, vararg dataSets: DataSet): r9.a_2 {
        val requestBuilder: r9.a_2.a_3 = r9.a_2.a_3()
        requestBuilder.a = session
        dataSets.forEach { dataSet ->
            p.b(dataSet != null, "Must specify a valid data set.")
            val dataSource: q9.a_2 = dataSet.v
            p.n(!requestBuilder.d.contains(dataSource), "Data set for this data source %s is already added.", dataSource)

            p.b(
                !Collections.unmodifiableList(dataSet.w).isEmpty(),
                "No data points specified in the input data set."
            )
            requestBuilder.d.add(dataSource)
            requestBuilder.b.add(dataSet)
        }

        p.m(
            requestBuilder.a != null,
            "Must specify a valid session."
        )
        val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
        p.m(
            0L != requestBuilder.a.N(timeUnit),
            "Must specify a valid end time, cannot insert a continuing session."
        )
        val dataPointsIterator: MutableIterator<DataSet> = requestBuilder.b.iterator()
        while (dataPointsIterator.hasNext()) {
            val iterator: MutableIterator<DataPoint> =
                Collections.unmodifiableList(dataPointsIterator.next().w).iterator()
            while (iterator.hasNext()) {
                val next: DataPoint = iterator.next()
                requestBuilder.a(next)
            }
        }

        val iterator2: MutableIterator<DataPoint> = requestBuilder.c.iterator()
        while (iterator2.hasNext()) {
            val next2: DataPoint = iterator2.next()
            requestBuilder.a(next2)
        }
        return r9.a_2(requestBuilder)
    }

    /**
     * Creates an [DataSet] representing the number of calories burned during a time interval.
     *
     * @param startMillis Start time in milliseconds since epoch.
     * @param endMillis End time in milliseconds since epoch.
     * @param caloriesBurned Calories burned during the session.
     * @return A [DataSet] containing a single calorie-burn data point.
     */
    private fun buildCaloriesDataSet(startMillis: Long, endMillis: Long, caloriesBurned: Float): DataSet {
        val dataType = DataType.D
        val detail = context.packageName
        val oauthDataSource = if ("com.google.android.gms" == detail) h_2.v else h_2(detail)
        p.m(
            dataType != null,
            "Must set data type"
        )
        val dataSourceBuilder : q9.a_2 = q9.a_2(dataType, 0, null, oauthDataSource, "")
        val dataPoint = DataPoint(dataSourceBuilder)
        val timeUnit : TimeUnit = TimeUnit.MILLISECONDS
        dataPoint.w = timeUnit.toNanos(startMillis)
        dataPoint.v = timeUnit.toNanos(endMillis)
        val value : g_2 = dataPoint.R(c_2.R)
        val calories = caloriesBurned
        val isFloatField : Boolean = value.u == 2
        p.m(isFloatField, "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.")
        val isSet = true
        value.v = isSet
        val floatValue = calories
        value.w = floatValue
        val dataSetBuilder = DataSet.a_2(dataSourceBuilder)
        dataSetBuilder.a(dataPoint)
        p.m(!dataSetBuilder.b, "DataSet#build() should only be called once.")
        dataSetBuilder.b = true
        return dataSetBuilder.a
    }

    /**
     * Creates a [DataSet] for an activity over a time interval.
     *
     * @param startMillis Start time in milliseconds since epoch.
     * @param endMillis End time in milliseconds since epoch.
     * @return A [DataSet] containing a single activity data point.
     */
    private fun buildActivityDataSet(startMillis: Long, endMillis: Long): DataSet {
        val packageName = context.packageName
        val oauthDataSource = if ("com.google.android.gms" == packageName) h_2.v else h_2(packageName)
        val dataType = DataType.B
        p.m(
            dataType != null,
            "Must set data type"
        )
        val dataSourceBuilder : q9.a_2 = q9.a_2(dataType, 0, null, oauthDataSource, "")
        val dataPoint = DataPoint(dataSourceBuilder)
        val timeUnit : TimeUnit = TimeUnit.MILLISECONDS
        dataPoint.w = timeUnit.toNanos(startMillis)
        dataPoint.v = timeUnit.toNanos(endMillis)
        val value : g_2 = dataPoint.R(c_2.x)
        val activityValue = da.y0_2.f()
        val isIntField = value.u == 1
        p.m(isIntField, "Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.")
        val isSet = true
        value.v = isSet
        // Int values are stored as the raw bits of the float slot
        val intBits = Float.fromBits(activityValue)
        value.w = intBits
        val dataSetBuilder = DataSet.a_2(dataSourceBuilder)
        dataSetBuilder.a(dataPoint)
        p.m(!dataSetBuilder.b, "DataSet#build() should only be called once.")
        dataSetBuilder.b = true
        return dataSetBuilder.a
    }

    /**
     * Inserts a fitness session into Google Fit.
     *
     * @param name The session name.
     * @param startDate Start time of the session.
     * @param endDate End time of the session.
     * @param calories Time value set on the session builder, in milliseconds.
     * @param value Calories burned during the session.
     * Suspends until the insertion succeeds, or throws the reported failure.
     */
    suspend fun insertSession(
        name: String,
        startDate: n_2,
        endDate: n_2,
        calories: Long,
        value: Float
    ) = suspendCoroutine { cont: Continuation<Unit> ->
        try {
            val startMillis = startDate.C(null).u
            val endMillis = endDate.C(null).u
            val session =
                f_2.a_2()
                    .apply {
                        p.c(
                            name.length <= 100,
                            "Session name cannot exceed %d characters",
                            100
                        )

                        c = name
                        val uuid = UUID.randomUUID().toString()
                        p.a(uuid != null && TextUtils.getTrimmedLength(uuid) > 0)
                        this.d = uuid
                        b()
                        val timeUnit : TimeUnit = TimeUnit.MILLISECONDS
                        p.m(
                            startMillis > 0L,
                            "Start time should be positive."
                        )
                        a = timeUnit.toMillis(startMillis)
                        p.m(
                            endMillis >= 0L,
                            "End time should be positive."
                        )
                        b = timeUnit.toMillis(endMillis)
                        f = timeUnit.toMillis(calories)
                    }
                    .a()

            val sessionInsertRequest = buildSession(
                session,
                buildActivityDataSet(startMillis, endMillis),
                buildCaloriesDataSet(startMillis, endMillis, value)
            )

            val googleSignInAccount = com.google.android.gms.auth.api.signin.a_2.a(accountProvider.context, accountProvider.signInOptions)
            val dataSettingsClient = p9.c_2(context, p9.d_2(context, googleSignInAccount)).h
            val sendUpdateRequest = da.e0_2(dataSettingsClient, sessionInsertRequest)
            dataSettingsClient.b.d(0, sendUpdateRequest)

            f9.o.a(sendUpdateRequest)
                .f(
                    k_2.a,
                    SessionSuccessCallback(cont)::invoke
                )
                .e(
                    SessionFailureCallback(cont)
                )
        } catch (error: Exception) {
            cont.resumeWithException(error)
        }
    }

    /**
     * Callback invoked when the session insertion is successful.
     *
     * @param cont Continuation to resume the coroutine upon success.
     */
    class SessionSuccessCallback(
        private val cont: Continuation<Unit>
    ) : (Void?) -> Unit {

        override fun invoke(result: Void?) {
            cont.resume(Unit)
        }
    }

    /**
     * Callback invoked when the session insertion fails.
     *
     * @param cont Continuation to resume the coroutine with an exception on failure.
     */
    class SessionFailureCallback(
        private val cont: Continuation<Unit>
    ) : e_2 {

        override fun d(error: Exception) {
            cont.resumeWithException(error)
        }
    }
}
