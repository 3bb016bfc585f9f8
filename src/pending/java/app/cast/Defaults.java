/*
 * Holds one shared instance in INSTANCE; the class declares no other state.
 */
package app.cast;

public final class Defaults {
	
	/*------------------------------------------------------------*/
	public final static Defaults INSTANCE = new Defaults();
}
