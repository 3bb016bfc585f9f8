/*
 * Binder whose bind ignores its argument and returns a new ChallengeDetailsFragment for the stored
 * index, with a null second argument.
 */
package app.share;

import app.challenge3.ChallengeDetailsFragment;

import functions.QueryArgBinder;

public final class IndexedLambda implements QueryArgBinder {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override // functions.QueryArgBinder
    public final Object bind(Object obj) {
        int index = this.index;
        return ChallengeDetailsFragment.Companion.newInstance(index, null);
    }
}
