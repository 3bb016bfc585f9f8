/*
 * Turns a supplied coroutine context into a scope that can be released through the Closeable
 * contract.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineScope] implementation bound to [Closeable], cancelled on [close]
 */
class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {


    override fun close() {
        // Cancels the context's Job and so every coroutine launched in this scope; without a Job
        // this does nothing.
        coroutineContext.cancel()
    }

    override val coroutineContext: CoroutineContext = context
}
