/*
 * Handles list-typed fields that are read and written through UnsafeAccess at a raw field offset.
 * makeImmutable swaps or freezes the list stored at that offset so that it can no longer change.
 * mergeFrom appends one object's list onto another's, first replacing read-only targets with
 * mutable copies sized to hold both lists.
 */
package app.cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger extends ListFieldSchema {
    /**
     * The runtime class of an unmodifiable wrapper from Collections; an isAssignableFrom check
     * against it finds lists that are already wrapped, which are then left alone.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutable(Object obj, long offset) {
        // A null list at the offset throws NullPointerException at the getClass call below.
        List list = (List) UnsafeAccess.getObject(obj, offset);
        List immutable;
        if (list instanceof LazyList) {
            immutable = ((LazyList) list).unmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // Only a list that is both a PrimitiveList and a ProtoList is frozen in place. Every
            // other list, including a ProtoList that is not a PrimitiveList, is wrapped by
            // Collections.unmodifiableList and stored back.
            if (!(list instanceof PrimitiveList) || !(list instanceof ProtoList)) {
                immutable = Collections.unmodifiableList(list);
            } else {
                ProtoList protoList = (ProtoList) list;
                if (protoList.isModifiable()) {
                    protoList.makeImmutable();
                    return;
                }
                return;
            }
        }
        UnsafeAccess.putObject(obj, offset, immutable);
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2, long j) {
        List source = (List) UnsafeAccess.getObject(obj2, j);
        int size = source.size();
        List target = (List) UnsafeAccess.getObject(obj, j);
        // An empty target is replaced by a fresh list sized to the source. Because size2 below is
        // then 0, the final store puts the source list object itself at the offset instead.
        if (target.isEmpty()) {
            if (target instanceof LazyList) {
                target = new LazyArrayList(size);
            } else if (!(target instanceof PrimitiveList) || !(target instanceof ProtoList)) {
                target = new ArrayList(size);
            } else {
                target = ((ProtoList) target).mutableCopyWithCapacity(size);
            }
            UnsafeAccess.putObject(obj, j, target);
        } else {
            // Replace read-only lists by a mutable copy with room for the merged elements.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(target.getClass())) {
                List copy = new ArrayList(target.size() + size);
                copy.addAll(target);
                UnsafeAccess.putObject(obj, j, copy);
                target = copy;
            } else if (target instanceof UnmodifiableLazyList) {
                LazyArrayList lazyCopy = new LazyArrayList(target.size() + size);
                // lazyCopy is still empty here, so inserting at its size places the old elements
                // at the front.
                lazyCopy.addAll(lazyCopy.size(), (UnmodifiableLazyList) target);
                UnsafeAccess.putObject(obj, j, lazyCopy);
                target = lazyCopy;
            } else if (target instanceof PrimitiveList && (target instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) target;
                if (!protoList.isModifiable()) {
                    target = protoList.mutableCopyWithCapacity(target.size() + size);
                    UnsafeAccess.putObject(obj, j, target);
                }
            }
        }
        int size2 = target.size();
        int size3 = source.size();
        // For example, target [a, b] and source [c] give [a, b, c], which is stored back; a
        // non-empty target with an empty source is stored unchanged.
        if (size2 > 0 && size3 > 0) {
            target.addAll(source);
        }
        if (size2 > 0) {
            source = target;
        }
        UnsafeAccess.putObject(obj, j, source);
    }

}
