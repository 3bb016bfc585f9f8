package app.asana.db;

import java.util.List;

import jp.d_2;
import rp.l_2;

public final class LessonUpsertFunction implements l_2 {
    public final LessonDaoImpl lessonDao;
    public final List lessons;

    public LessonUpsertFunction(LessonDaoImpl lessonDao, List lessons) {
        this.lessonDao = lessonDao;
        this.lessons = lessons;
    }

    @Override
    public final Object invoke(Object continuation) {
        return LessonDao.DefaultImpls.upsert(lessonDao, lessons, (d_2) continuation);
    }
}
