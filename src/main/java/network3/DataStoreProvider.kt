package network3

import android.content.Context
import app.coroutines.internal.s0_2
import h.b_2
import pb.e_2
import x0.a_2
import x0.c_2

class DataStoreProvider {
    val Context.dataStore by c_2(
        null,
        a_2.u,
        b_2.a(s0_2.c + e_2.a())
    )
}
