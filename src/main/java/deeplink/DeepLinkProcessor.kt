/*
 * Turns a deep link into a DeepLinkAction, or null when nothing matches. parseDeepLink reads the
 * intent's data URI: when the URI has a "type" query parameter, the action comes from its "type"
 * and "id" parameters. Otherwise it matches path fragments taken from string resources.
 * createAction builds the same actions from a lesson type and a string id.
 */
package deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.welmetor.yogaclub.R
import lessons.LessonType as DeepLinkType
import resources.ResourceProvider

class DeepLinkProcessor(private val strings: ResourceProvider) {

    @SuppressLint("LogNotTimber")
    fun parseDeepLink(intent: Intent?): DeepLinkAction? {
        val openLessonPath = strings.getString(R.string.deep_link_path_open_lesson)
        val openAsanaPath = strings.getString(R.string.deep_link_path_open_asana)
        val resetPasswordPath = strings.getString(R.string.deep_link_path_reset_password)

        var action: DeepLinkAction? = null
        intent?.data?.let { uri ->
            var path: String = uri.toString()
            Log.d("DeepLinkProcessor", "path = $path")
            // Если путь разбирается как Uri, действие берётся из query-параметров
            val isUri = try {
                Uri.parse(path)
                // Only the intent's own URI decides this: a link without a "type" query parameter
                // always goes to the path-fragment branch below.
                uri.getQueryParameter("type") != null
            } catch (ex: Exception) {
                false
            }
            if (isUri) {
                val parsedUri: Uri = Uri.parse(path)
                val param = parsedUri.getQueryParameter("type") ?: ""
                // A missing or non-numeric id falls back to 0, so "?type=lesson&id=abc" still
                // gives OpenLessonDetails(0) rather than null.
                val id = parsedUri.getQueryParameter("id")?.toIntOrNull() ?: 0
                // The checks are substring tests run in order, so a type containing both "lesson"
                // and "challenge" opens the lesson. A type matching none of them leaves the action
                // null.
                when {
                    param.contains("lesson") || param.contains("meditation") -> {
                        Log.d("DeepLinkProcessor", "lesson/meditation")
                        action = DeepLinkAction.OpenLessonDetails(id)

                    }
                    param.contains("challenge") -> {
                        Log.d("DeepLinkProcessor", "challenge")
                        action = DeepLinkAction.OpenChallengeDetails(id)
                    }
                    param.contains("asana") -> {
                        Log.d("DeepLinkProcessor", "asana")
                        action = DeepLinkAction.OpenBelreBex(id.toLong())
                    }
                }
            } else when {
                openLessonPath in path -> {
                    // Keeps everything after the first match of the fragment, and all of it must
                    // parse as a number. If anything else follows the id, such as a query string,
                    // the result is null.
                    path = path.substring(
                        startIndex = path.indexOf(openLessonPath) + openLessonPath.length,
                        endIndex = path.length
                    )
                    // The intent's data is cleared before the id is parsed, so a later call with
                    // the same intent returns null even when parsing failed.
                    intent.data = null
                    action = path.toIntOrNull()?.let { DeepLinkAction.OpenLessonDetails(it) }
                }
                openAsanaPath in path -> {
                    path = path.substring(
                        startIndex = path.indexOf(openAsanaPath) + openAsanaPath.length,
                        endIndex = path.length
                    )
                    intent.data = null
                    action = path.toLongOrNull()?.let { DeepLinkAction.OpenBelreBex(it) }
                }
                resetPasswordPath in path -> {
                    val tokenArg = strings.getString(R.string.arg_reset_password_token)
                    // The reset branch keeps intent.data because the token is read from it; a
                    // missing token yields null.
                    intent.data?.getQueryParameter(tokenArg)
                        ?.let {
                            action = DeepLinkAction.ResetPassword(it)
                        }
                }
            }
        }
        return action
    }

    fun createAction(type: DeepLinkType, id: String): DeepLinkAction? {
        var action: DeepLinkAction? = null
        // The branches depend on the declaration order of the type's constants: ordinals 0 and 1
        // give a lesson, 2 an asana and 3 a challenge. Any other ordinal throws, and an unparsable
        // id yields null.
        when (type.ordinal) {
            0, 1 -> {
                val lessonId = id.toIntOrNull()
                if (lessonId != null) {
                    action = DeepLinkAction.OpenLessonDetails(lessonId)
                }
            }
            2 -> {
                val asanaId = id.toLongOrNull()
                if (asanaId != null) {
                    action = DeepLinkAction.OpenBelreBex(asanaId)
                }
            }
            3 -> {
                val challengeId = id.toIntOrNull()
                if (challengeId != null) {
                    action = DeepLinkAction.OpenChallengeDetails(challengeId)
                }

            }
            else -> throw NoWhenBranchMatchedException()
        }
        return action
    }
}
