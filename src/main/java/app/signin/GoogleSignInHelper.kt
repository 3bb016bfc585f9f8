package app.signin

import android.content.Context
import auth.AuthSignIn
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.data.DataType
import continuations.CollectResultsContinuation
import fitness.FitnessAccessOptions
import tasks.DefaultTaskExecutors
import tasks.TaskUtils
import java.util.Arrays
import java.util.Collections

class GoogleSignInHelper(private val context: Context) : AuthSignIn {

    private val signInOptions = FitnessAccessOptions(FitnessAccessOptions.Builder().apply {
        addDataType(DataType.B)
        addDataType(DataType.D)
    })

    override fun signIn() {
        val options = GoogleSignInOptions.Builder().apply {
            addExtension(signInOptions)
        }.build()
        val account = GoogleSignIn.getClient(context, options)
        // Waits for both client tasks and collects their results
        val permissions = Arrays.asList(account.g(), account.h())
        val executor = DefaultTaskExecutors.MAIN
        if (permissions == null || permissions.isEmpty()) {
            TaskUtils.forResult(Collections.emptyList<Any>())
        } else {
            TaskUtils.whenAll(permissions).continueWith(executor, CollectResultsContinuation(permissions))
        }
    }
}
