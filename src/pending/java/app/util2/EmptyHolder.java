/*
 * Holds a shared singleton instance and one reusable zero-length Continuation array.
 */
package app.util2;

import common.Holder;

import coroutines.Continuation;

public final class EmptyHolder implements Holder {
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
