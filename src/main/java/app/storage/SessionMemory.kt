/*
 * Names the ConcurrentStringMap subclass that the stores use as their backing memory.
 */
package app.storage

internal class SessionMemory : ConcurrentStringMap()
