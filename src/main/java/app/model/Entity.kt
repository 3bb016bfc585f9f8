package app.model

/** A domain model object. */
interface Entity
