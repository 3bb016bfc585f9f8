package ui.events

/** Something a ViewModel asks its screen to do once (show an error, open a page, ...). */
interface Event
