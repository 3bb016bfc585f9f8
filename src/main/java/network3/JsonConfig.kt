package network3

import oq.c_2

val JsonConfig: c_2.() -> Unit = {
    b = true
    c = true
}
