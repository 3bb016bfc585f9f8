/*
 * Declares one no-argument, no-result inject() operation for implementers.
 */
package app.meditations;

public interface ComponentInjector {
	void inject();
}
