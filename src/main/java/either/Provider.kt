/*
 * Supplies a value of type T on demand through provide.
 */
package either

interface Provider<T> {

    fun provide(): T

}
