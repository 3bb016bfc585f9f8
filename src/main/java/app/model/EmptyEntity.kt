/*
 * An Entity implementation with no fields or state of its own.
 */
package app.model

class EmptyEntity : Entity
