/*
 * Keeps a MediaQueue's id list, id-to-index map and item cache in step with queue events from a
 * cast session. Most handlers look up the affected ids in indexById and fall back to a full reload
 * when any id is unknown. Otherwise they change the queue between notifyChangeStarted and
 * notifyChangeEnded, rebuild the index after any change to itemIds, and tell registered callbacks
 * which positions changed while holding the callbacks lock.
 */
package cast.framework.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import channel.CastUtils;
import media.QueueItem;

public final class QueueListener extends CastSession.Callback {
   public final MediaQueue queue;

   public QueueListener(MediaQueue queue) {
      this.queue = queue;
   }

   @Override
   public final void onProgressUpdated() {
      // The queue is cleared only when the fetched session id differs from the stored one, and it
      // is refilled only when the new id is nonzero, so a session id of 0 leaves the queue empty.
      long sessionId = this.queue.fetchSessionId();
      if (sessionId != this.queue.sessionId) {
         this.queue.sessionId = sessionId;
         this.queue.reset();
         if (this.queue.sessionId != 0L) {
            this.queue.reload();
         }
      }

   }

   @Override
   public final void onQueueRefreshed() {
      this.queue.reload();
   }

   @Override
   public final void onQueueReset(int[] itemIds) {
      List ids = CastUtils.toList(itemIds);
      // An identical id list fires no callbacks. Otherwise the cache and evicted ids are dropped,
      // since cached items may belong to ids no longer present.
      if (!this.queue.itemIds.equals(ids)) {
         this.queue.notifyChangeStarted();
         this.queue.itemCache.evictAll();
         this.queue.evictedIds.clear();
         this.queue.itemIds = ids;
         MediaQueue.rebuildIndex(this.queue);
         this.queue.notifyReloaded();
         this.queue.notifyChangeEnded();
      }

   }

   @Override
   public final void onItemsInserted(int[] itemIds, int beforeItemId) {
      int index;
      // A beforeItemId of 0 means append. For example, with itemIds [5,6,7], inserting [9] before
      // 6 gives index 1, the list [5,9,6,7] and callbacks called with (1, 1).
      if (beforeItemId == 0) {
         index = this.queue.itemIds.size();
      } else {
         index = this.queue.indexById.get(beforeItemId, -1);
         // An unknown anchor id means local state is out of step, so nothing is changed and the
         // queue reloads instead.
         if (index == -1) {
            this.queue.reload();
            return;
         }
      }

      this.queue.notifyChangeStarted();
      this.queue.itemIds.addAll(index, CastUtils.toList(itemIds));
      MediaQueue.rebuildIndex(this.queue);
      MediaQueue queue = this.queue;
      synchronized (queue.callbacks) {
         for (MediaQueue.Callback callback : (Set<MediaQueue.Callback>) queue.callbacks) {
            callback.itemsInsertedInRange(index, itemIds.length);
         }
      }
      this.queue.notifyChangeEnded();
   }

   @Override
   public final void onItemsUpdated(QueueItem[] items) {
      HashSet indexes = new HashSet();
      // Clearing first means the later loop sees only ids recorded while the puts below run.
      this.queue.evictedIds.clear();
      int count = items.length;

      int itemId;
      int index;
      for(int i = 0; i < count; ++i) {
         QueueItem item = items[i];
         itemId = item.itemId;
         this.queue.itemCache.put(itemId, item);
         index = this.queue.indexById.get(itemId, -1);
         if (index == -1) {
            this.queue.reload();
            return;
         }

         indexes.add(index);
      }

      // Evicted ids that are still in the queue also count as changed positions; ids no longer
      // present are skipped without a reload.
      Iterator iterator = ((ArrayList<Integer>) this.queue.evictedIds).iterator();

      while(iterator.hasNext()) {
         Integer evictedId = (Integer)iterator.next();
         itemId = evictedId;
         index = this.queue.indexById.get(itemId, -1);
         if (index != -1) {
            indexes.add(index);
         }
      }

      this.queue.evictedIds.clear();
      // The HashSet drops duplicate positions and the sort puts them in ascending order.
      ArrayList sortedIndexes = new ArrayList(indexes);
      Collections.sort(sortedIndexes);
      this.queue.notifyChangeStarted();
      MediaQueue queue = this.queue;
      CastUtils.toIntArray(sortedIndexes);
      MediaQueue.notifyItemsChanged(queue);
      this.queue.notifyChangeEnded();
   }

   @Override
   public final void onItemsRemoved(int[] itemIds) {
      ArrayList removedIndexes = new ArrayList();

      // If an id is unknown partway through, the ids before it have already left the cache and
      // indexById when the reload starts.
      for(int i = 0; i < itemIds.length; ++i) {
         int itemId = itemIds[i];
         this.queue.itemCache.remove(itemId);
         int index = this.queue.indexById.get(itemId, -1);
         if (index == -1) {
            this.queue.reload();
            return;
         }

         // Deleting the entry means a duplicate id later in the input finds -1 and triggers a
         // reload.
         this.queue.indexById.delete(itemId);
         removedIndexes.add(index);
      }

      if (!removedIndexes.isEmpty()) {
         // With itemIds [5,6,7], removing [7,5] collects indexes [2,0], sorted to [0,2].
         Collections.sort(removedIndexes);
         this.queue.notifyChangeStarted();
         this.queue.itemIds.removeAll(CastUtils.toList(itemIds));
         MediaQueue.rebuildIndex(this.queue);
         MediaQueue queue = this.queue;
         int[] removed = CastUtils.toIntArray(removedIndexes);
         synchronized (queue.callbacks) {
            for (MediaQueue.Callback callback : (Set<MediaQueue.Callback>) queue.callbacks) {
               callback.itemsRemovedAtIndexes(removed);
            }
         }
         this.queue.notifyChangeEnded();
      }
   }

   @Override
   public final void onItemsReordered(List itemIds, List reorderedIds, int insertBeforeId) {
      ArrayList indexes = new ArrayList();
      int insertIndex = -1;
      // 0 means move to the end. With an empty reordered list, insertIndex stays -1. An unknown
      // anchor falls back to the index of the first reordered id.
      if (insertBeforeId == 0) {
         insertIndex = this.queue.itemIds.size();
      } else {
         ArrayList reordered = (ArrayList)reorderedIds;
         if (reordered.isEmpty()) {
            this.queue.logger.warn("Received a Queue Reordered message with an empty reordered items IDs list.");
         } else {
            insertIndex = this.queue.indexById.get(insertBeforeId, -1);
            if (insertIndex == -1) {
               insertIndex = this.queue.indexById.get((Integer)reordered.get(0), -1);
            }
         }
      }

      Iterator iterator = ((ArrayList<Integer>) reorderedIds).iterator();

      while(iterator.hasNext()) {
         Integer itemId = (Integer)iterator.next();
         // These are positions in the old order, read before itemIds is replaced.
         int index = this.queue.indexById.get(itemId, -1);
         if (index == -1) {
            this.queue.reload();
            return;
         }

         indexes.add(index);
      }

      this.queue.notifyChangeStarted();
      this.queue.itemIds = itemIds;
      MediaQueue.rebuildIndex(this.queue);
      MediaQueue queue = this.queue;
      synchronized (queue.callbacks) {
         for (MediaQueue.Callback callback : (Set<MediaQueue.Callback>) queue.callbacks) {
            callback.itemsReorderedAtIndexes(indexes, insertIndex);
         }
      }
      this.queue.notifyChangeEnded();
   }

   @Override
   public final void onItemsRefreshed(int[] itemIds) {
      ArrayList refreshedIndexes = new ArrayList();

      for(int i = 0; i < itemIds.length; ++i) {
         int itemId = itemIds[i];
         // Refreshed items leave the cache while their ids stay in the list and index.
         this.queue.itemCache.remove(itemId);
         int index = this.queue.indexById.get(itemId, -1);
         if (index == -1) {
            this.queue.reload();
            return;
         }

         refreshedIndexes.add(index);
      }

      Collections.sort(refreshedIndexes);
      this.queue.notifyChangeStarted();
      MediaQueue queue = this.queue;
      CastUtils.toIntArray(refreshedIndexes);
      MediaQueue.notifyItemsChanged(queue);
      this.queue.notifyChangeEnded();
   }
}
