package statistics;

import android.view.View;

import chart.StatisticsHistoryData;
import collections.CollectionUtils;
import rewards.Reward;

public final class ItemClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    Reward reward = CollectionUtils.firstOrNull(item.rewards);
    if (reward != null) {
      target.onRewardClick.invoke(reward);
    }
  }

  public final StatisticsHistoryData item;

  public final HistoryAdapter target;

  public ItemClickListener(StatisticsHistoryData item, HistoryAdapter target) {this.item = item;this.target = target;}
}
