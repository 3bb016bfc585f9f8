/*
 * Declares no members; implementing it adds a type and no behavior.
 */
package app.markers;

public interface SoundStateMarker {
}
