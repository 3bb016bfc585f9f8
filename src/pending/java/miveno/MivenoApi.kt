package miveno

import com.welmetor.yogaclub.feature.main.miveno.list.data.network.response.MivenoResponse
import ur.f_2
import ur.t_2

interface MivenoApi {

    @f_2("/api/v2/miveno")
    suspend fun getMiveno(
        @t_2("timestamp") timestamp: Long?
    ): MivenoResponse
}
