package app.asana.db;

import r1.e0_2;
import r1.x_2;

public final class AsanaOfLessonDeleteAll extends e0_2 {
    public AsanaOfLessonDeleteAll(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM miveno_of_lessons";
    }
}
