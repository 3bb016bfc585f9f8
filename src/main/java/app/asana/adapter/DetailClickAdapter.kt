/*
 * Forwards an asana id from the nested adapter unchanged to the outer click callback.
 */
package app.asana.adapter

class DetailClickAdapter(private val onClick: (Long) -> Unit) : (Long) -> Unit {
    override fun invoke(asanaId: Long) = onClick(asanaId)
}
