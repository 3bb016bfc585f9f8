package email2

import com.welmetor.yogaclub.domain.entity.UnconfirmedEmailUser
import sr.z_2
import ur.a_2
import ur.c_2
import ur.e_2
import ur.o
import ur.p

interface EmailApi {

    @e_2
    @o("/api/v2/users/reconfirmation")
    suspend fun resendReconfirmation(
        @c_2("email") email: String
    ): z_2<Unit>

    @p("/api/v2/users/email")
    suspend fun changeEmail(
        @a_2 user: UnconfirmedEmailUser
    ): z_2<Unit>
}
