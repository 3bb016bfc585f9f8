/*
 * Packages a call to LessonsDao's default storeFavoriteLessons body as a one-argument function,
 * with the DAO and lesson list captured at construction. The function's only argument is the
 * coroutine continuation that the call suspends on.
 */
package app.asana.db;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class LessonUpsertFunction implements Function1 {
    public final LessonDaoImpl lessonDao;
    public final List lessons;

    public LessonUpsertFunction(LessonDaoImpl lessonDao, List lessons) {
        this.lessonDao = lessonDao;
        this.lessons = lessons;
    }

    @Override
    public final Object invoke(Object continuation) {
        return LessonsDao.DefaultImpls.storeFavoriteLessons(lessonDao, lessons, (Continuation) continuation);
    }
}
