package app.asana.db;

import r1.e0_2;
import r1.x_2;

public final class LessonFavoriteUpdate extends e0_2 {
    public LessonFavoriteUpdate(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE Lessons SET is_favorite = ?, sort_date = ? WHERE id = ?";
    }
}
