/*
 * Marker interface with no members; implementing it adds only a type.
 */
package app.cast;

public interface Tagged {
	
}
