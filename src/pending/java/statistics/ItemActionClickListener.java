package statistics;

import android.view.View;

import chart.StatisticsHistoryData;

public final class ItemActionClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    Integer groupId = item.groupId;
    if (groupId != null) {
      Integer groupItemId = item.groupItemId;
      if (groupItemId != null) {
        target.onGroupItemClick.invoke(groupId, groupItemId);
        return;
      }
    }
    int id = item.id;
    if (id != 0) {
      target.onItemClick.invoke(item.type, id);
    }
  }

  public final StatisticsHistoryData item;

  public final HistoryAdapter target;

  public ItemActionClickListener(StatisticsHistoryData item, HistoryAdapter target) {this.item = item;this.target = target;}
}
