package app.signin

import android.content.Context
import auth.AuthSignIn
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.data.DataType
import continuations.CollectResultsContinuation
import com.google.android.gms.fitness.FitnessOptions as FitnessAccessOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import java.util.Arrays
import java.util.Collections

/**
 * Implements the AuthSignIn contract with Google Sign-In, passing the given context to every
 * Google Sign-In call.
 */
class GoogleSignInHelper(internal val context: Context) : AuthSignIn {

    /** Whether the last signed-in Google account has granted the Google Fit access. */
    val isUserConnected: Boolean
        get() = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), signInOptions)

    /**
     * A single set of Fitness access options is shared by isUserConnected and signOut, so the
     * permission check and the sign-out client refer to the same data types.
     */
    internal val signInOptions = FitnessAccessOptions(FitnessAccessOptions.Builder().apply {
        addDataType(DataType.B)
        addDataType(DataType.D)
    })

    /**
     * Builds a sign-in client that carries the Fitness options as an extension, then starts both
     * sign-out and access revocation on it.
     */
    override fun signOut() {
        val options = GoogleSignInOptions.Builder().apply {
            addExtension(signInOptions)
        }.build()
        val account = GoogleSignIn.getClient(context, options)
        // Waits for both client tasks and collects their results
        val permissions = Arrays.asList(account.signOut(), account.revokeAccess())
        val executor = TaskExecutors.MAIN_THREAD
        if (permissions == null || permissions.isEmpty()) {
            Tasks.forResult(Collections.emptyList<Any>())
        } else {
            // The continuation runs on the main thread after both tasks finish, whether each one
            // succeeds or fails.
            Tasks.whenAll(permissions).continueWith(executor, CollectResultsContinuation(permissions))
        }
    }
}
