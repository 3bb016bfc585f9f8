package complaint.registered.ui

import ui.events.Event

/** What the signed-in complaint form's ViewModel asks its screen to do once. */
interface RegisteredComplaintEvent : Event
