package app.asana.db;

import r1.e0_2;
import r1.x_2;

public final class LessonDeleteAll extends e0_2 {
    public LessonDeleteAll(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM lessons";
    }
}
