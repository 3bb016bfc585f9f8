/*
 * Runs the owner's shared favorite-update statement with the favorite flag and sort date bound to
 * its first two placeholders. The execution sits between database calls, and the closing steps are
 * in finally, so they run even if the execution throws.
 */
package app.asana.db;

import java.util.concurrent.Callable;

import gp.o;
import u1.f_2;

public final class LessonFavoriteCallable implements Callable<o> {
    public final boolean favorite;
    public final int sortDate;
    public final LessonFavoriteDaoImpl owner;

    public LessonFavoriteCallable(LessonFavoriteDaoImpl owner, int sortDate) {
        this.owner = owner;
        // The flag is fixed at true, since the constructor takes no favorite value, so every call
        // binds 1.
        this.favorite = true;
        this.sortDate = sortDate;
    }

    @Override
    public final o call() {
        f_2 stmt = owner.lessonFavoriteUpdate.a();
        stmt.I(1, favorite ? 1L : 0L);
        stmt.I(2, sortDate);

        owner.database.c();
        try {
            stmt.v();
            owner.database.q();

            return o.a;
        }
        finally {
            owner.database.l();
            owner.lessonFavoriteUpdate.c(stmt);
        }
    }
}
