package adapters

import vd.a_2

object EmptyBinder : (a_2<*, *>) -> Unit {
    override fun invoke(_delegate: a_2<*, *>) {
    }
}
