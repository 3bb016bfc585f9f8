/*
 * Retrofit API whose suspending call fetches a MivenoResponse from /api/v2/miveno.
 */
package miveno

import com.welmetor.yogaclub.feature.main.miveno.list.data.network.response.MivenoResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface MivenoApi {

    @f_2("/api/v2/miveno")
    suspend fun getMiveno(
        @t_2("timestamp") timestamp: Long?
    ): MivenoResponse
}
