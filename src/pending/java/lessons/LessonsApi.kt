package lessons

import com.welmetor.yogaclub.data.network.response.LessonsResponse
import ur.f_2
import ur.t_2

interface LessonsApi {

    @f_2("/api/v2/smart_lessons")
    suspend fun getLessons(
        @t_2("timestamp") timestamp: Long?
    ): LessonsResponse
}
