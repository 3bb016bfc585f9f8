/*
 * Declares a no-argument injection hook, so callers pass it no target instance.
 */
package app.lessons;

public interface LessonsListInjector {
    void inject();
}
