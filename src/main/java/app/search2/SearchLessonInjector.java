/*
 * Declares a single-method hook that receives a LessonSearchFragment for injection.
 */
package app.search2;

public interface SearchLessonInjector {
    void inject(LessonSearchFragment fragment);
}
