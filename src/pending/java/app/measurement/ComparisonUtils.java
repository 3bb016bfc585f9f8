/*
 * Static helpers: a comparison that orders nulls first, and routines that look up the element
 * stored in a coroutine context under the key bq.k1_2.b_2.u and, when it is present, call i on it
 * or on the children that z yields, or check it with a and F. When the element is absent, these
 * routines do nothing. The class is also a ValueProvider with two shared instances.
 */
package app.measurement;

import fa.ja_2;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

public class ComparisonUtils implements ValueProvider {
    public static final ComparisonUtils INSTANCE = new ComparisonUtils();
    public static final ComparisonUtils SECOND_INSTANCE = new ComparisonUtils();

    public static bq.u_2 createCompletedJob() {
        return new bq.n1_2(null);
    }

    public static final void cancelJob(jp.f_2 coroutineContext, CancellationException cancellationException) {
        int keyToken = bq.k1_2.b;
        bq.k1_2 job = coroutineContext.get(bq.k1_2.b_2.u);
        if (job != null) {
            job.i(cancellationException);
        }
    }

    public static final int compareNullable(Comparable comparable, Comparable comparable2) {
        // The identity check comes first, so two nulls or the same object give 0. Otherwise null
        // sorts lowest: (null, 5) gives -1 and (5, null) gives 1. Only two distinct non-null
        // values reach compareTo.
        return comparable == comparable2 ? 0 : comparable == null ? -1 : comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }

    public static final void throwIfCancelled(bq.k1_2 job) {
        // When a reports false, the method throws whatever F returns; when a reports true, the
        // caller continues.
        if (!job.a()) {
            throw job.F();
        }
    }

    public static final void checkActive(jp.f_2 coroutineContext) {
        int keyToken = bq.k1_2.b;
        bq.k1_2 job = coroutineContext.get(bq.k1_2.b_2.u);
        if (job != null) {
            throwIfCancelled(job);
        }
    }

    public static void cancelChildren(bq.k1_2 job) {
        // Each element yielded by z receives i(null), one after another in iteration order.
        for (Iterator iterator = ((zp.h_2) (Object) ((bq.p1_2) job).z()).iterator(); iterator.hasNext();) {
            bq.k1_2 child = (bq.k1_2) iterator.next();
            child.i(null);
        }
    }

    public static void cancelChildrenOfContext(jp.f_2 coroutineContext) {
        int keyToken = bq.k1_2.b;
        bq.k1_2 job = coroutineContext.get(bq.k1_2.b_2.u);
        if (job != null) {
            zp.d_2<bq.k1_2> children = job.z();
            if (children != null) {
                for (Iterator<bq.k1_2> iterator = children.iterator(); iterator.hasNext();) {
                    bq.k1_2 child = iterator.next();
                    child.i(null);
                }
            }
        }
    }

    @Override
    public Object get() {
        ConfigKey<Long> supplier = ConfigKeys.BASE_KEY;
        return ja_2.v.zza().d();
    }
}
