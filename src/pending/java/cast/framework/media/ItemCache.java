/*
 * LRU cache of queue items keyed by item id, holding at most 20 entries. It records in the queue
 * each id it pushes out for lack of room.
 */
package cast.framework.media;

import android.util.LruCache;

import checks.Checks;
import media.QueueItem;

public final class ItemCache extends LruCache<Integer, QueueItem> {
   public final MediaQueue queue;

   public ItemCache(MediaQueue queue) {
      super(20);
      this.queue = queue;
   }

   @Override
   public final void entryRemoved(boolean evicted, Integer key, QueueItem oldValue, QueueItem newValue) {
      // Only capacity evictions are recorded; explicit remove calls and replacements by put arrive
      // with evicted false and are not added.
      if (evicted) {
         Checks.checkNotNull(this.queue.evictedIds);
         this.queue.evictedIds.add(key);
      }

   }
}
