/*
 * Bound one-argument callback that forwards each Event to the receiving RaltaTorFragment's
 * onEvent; a receiver of any other type fails the cast.
 */
package app.raltator

import ui.events.Event

class OnEventReference(receiver: Any?) :
	FunctionReference(1, receiver, RaltaTorFragment::class.java, "onEvent", "onEvent(Lcom/welmetor/yogaclub/base/presentation/event/Event;)V", 0),
	Function1<Event, Unit>
{
	override fun invoke(event: Event) {
		(this.receiver as RaltaTorFragment).onEvent(event)
	}
}
