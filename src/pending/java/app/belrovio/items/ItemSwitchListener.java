/*
 * Keeps a list item's switch from being turned off, and reports turning it on to the adapter's
 * onItemChecked callback with the bound item.
 */
package app.belrovio.items;

import android.widget.CompoundButton;

import sound.ui.SoundUiEntity;
import jvm.Intrinsics;

public final class ItemSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final ItemsAdapter owner;
  public final SoundUiEntity item;

  public ItemSwitchListener(ItemsAdapter this_, SoundUiEntity soundUiItem) {
    owner = this_;
    item = soundUiItem;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    ItemsAdapter itemsAdapter = owner;
    SoundUiEntity soundUiItem = item;
    Intrinsics.checkNotNullParameter(itemsAdapter, "this$0");
    Intrinsics.checkNotNullParameter(soundUiItem, "$item");
    if (!b) {
      // Setting the switch back to checked makes CompoundButton notify this listener again with
      // true. An attempted uncheck therefore also ends in onItemChecked for the item.
      compoundButton.setChecked(true);
    } else {
      itemsAdapter.onItemChecked.invoke(soundUiItem);
    }
  }

}
