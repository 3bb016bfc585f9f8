/*
 * Json builder block that skips unknown keys and accepts lenient input.
 */
package network3

import kotlinx.serialization.json.JsonBuilder

val JsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}
