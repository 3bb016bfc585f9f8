package mapping

import either.Provider

/** Each item's domain model, in order. */
fun <T> List<Provider<T>>.provideAll(): List<T> = map { it.provide() }
