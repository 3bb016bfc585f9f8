package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Abstract base [CoroutineScope].
 */
abstract class j_2 : CoroutineScope
