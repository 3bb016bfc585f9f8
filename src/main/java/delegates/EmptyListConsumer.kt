/*
 * A bind callback that accepts the payload list and does nothing with it.
 */
package delegates

object EmptyListConsumer : (List<*>) -> Unit {

    override fun invoke(item: List<*>) {
    }
}
