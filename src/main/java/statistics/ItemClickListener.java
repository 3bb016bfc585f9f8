/*
 * Opens the item's first reward through the adapter's reward callback when clicked.
 */
package statistics;

import android.view.View;

import chart.StatisticsHistoryData;
import kotlin.collections.CollectionsKt;
import rewards.Reward;

public final class ItemClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    // Only the first reward is used. An empty reward list gives null, and the click does nothing.
    Reward reward = CollectionsKt.firstOrNull(item.getRewards());
    if (reward != null) {
      target.getOnClickReward().invoke(reward);
    }
  }

  public final StatisticsHistoryData item;

  public final HistoryAdapter target;

  public ItemClickListener(StatisticsHistoryData item, HistoryAdapter target) {this.item = item;this.target = target;}
}
