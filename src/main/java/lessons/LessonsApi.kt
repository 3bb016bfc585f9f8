/*
 * Retrofit API whose suspending call fetches lessons from /api/v2/smart_lessons.
 */
package lessons

import com.welmetor.yogaclub.data.network.response.LessonsResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface LessonsApi {

    @f_2("/api/v2/smart_lessons")
    suspend fun getLessons(
        @t_2("timestamp") timestamp: Long?
    ): LessonsResponse
}
