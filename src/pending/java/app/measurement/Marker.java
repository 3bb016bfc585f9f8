/*
 * An empty interface that declares no methods; implementers gain only the type.
 */
package app.measurement;

public interface Marker {
}
