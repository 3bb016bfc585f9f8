package app.asana.db;

import r1.e0_2;
import r1.x_2;

public final class FavoritesClear extends e0_2 {
    public FavoritesClear(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE lessons SET is_favorite = 0";
    }
}
