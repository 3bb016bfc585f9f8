/*
 * Routes a history item click to one of two adapter actions. A challenge id paired with a day
 * position takes priority. Otherwise a nonzero lesson id sends the title and id. An item with
 * neither triggers nothing.
 */
package statistics;

import android.view.View;

import chart.StatisticsHistoryData;

public final class ItemActionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    Integer groupId = item.getChallengeId();
    if (groupId != null) {
      // Having a challenge id without a day position falls through to the lesson check. For
      // example, a challenge id of 3, a null day position and a lesson id of 7 invoke the named
      // action with 7.
      Integer groupItemId = item.getDayPosition();
      if (groupItemId != null) {
        target.getOnIndexPairAction().invoke(groupId, groupItemId);
        return;
      }
    }
    int id = item.getLesson_id();
    // A lesson id of 0 means the item has no lesson, so no action is invoked.
    if (id != 0) {
      target.getOnNamedItemAction().invoke(item.getTitle(), id);
    }
  }

  public final StatisticsHistoryData item;

  public final HistoryAdapter target;

  public ItemActionClickListener(StatisticsHistoryData item, HistoryAdapter target) {this.item = item;this.target = target;}
}
