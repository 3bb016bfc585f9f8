/*
 * Click listener bound to one tip and its view holder; a click passes that tip to the holder's
 * onItemClick function.
 */
package app.items;

import android.view.View;

import checks.Checks;

import tips.Tip;

public final class ItemClickListener implements View.OnClickListener {
    public final TipListAdapter.TipViewHolder owner;
    public final Tip item;

    @Override
    public final void onClick(View view) {
        TipListAdapter.TipViewHolder tipViewHolder = owner;
        Tip tip = item;
        // Both captured values go through Checks.requireParameter before the callback runs.
        Checks.requireParameter(tipViewHolder, "this$0");
        Checks.requireParameter(tip, "$item");
        tipViewHolder.onItemClick.invoke(tip);
    }

    public ItemClickListener(TipListAdapter.TipViewHolder tipViewHolder, Tip tip) {
        this.owner = tipViewHolder;
        this.item = tip;
    }
}
