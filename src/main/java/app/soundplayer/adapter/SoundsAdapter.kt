/*
 * The list is a ListAdapter diffed by SoundDiff, so the caller changes the rows by submitting new
 * SoundUiEntity lists; a row holds no state of its own. Each bind copies the entity's title,
 * checked state, duration and playing state onto the row's views. Taps are not handled here; they
 * go to the two callbacks with the entity that was bound.
 */
package app.soundplayer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmetor.yogaclub.R
import sound.ui.SoundUiEntity

/** The background sounds: a tap on a row checks it, a tap on its play button plays it. */
class SoundsAdapter(
    private val onSoundChecked: (SoundUiEntity) -> Unit,
    private val onSoundPlayed: (SoundUiEntity) -> Unit,
) : ListAdapter<SoundUiEntity, SoundsAdapter.SoundViewHolder>(SoundDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SoundViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false))

    /**
     * Every click lambda captures the entity bound at this position, so a rebind replaces it.
     */
    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val sound = getItem(position)
        holder.title.text = sound.title
        // The radio's check is rewritten from the entity on every bind, so it shows what the list
        // says rather than what was last tapped.
        holder.title.isChecked = sound.isChecked
        holder.time.text = sound.duration
        // The play icon's activated state follows isPlaying.
        holder.play.isActivated = sound.isPlaying
        holder.itemView.setOnClickListener { onSoundChecked(sound) }
        // The radio gets the same callback as the row, because a tap on the radio reaches its own
        // listener and not the row's.
        holder.title.setOnClickListener { onSoundChecked(sound) }
        holder.play.setOnClickListener { onSoundPlayed(sound) }
    }

    /**
     * The views are looked up once per holder and reused across binds.
     */
    class SoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: RadioButton = view.findViewById(R.id.sound_title)
        val time: TextView = view.findViewById(R.id.sound_time)
        val play: ImageView = view.findViewById(R.id.sound_play)
    }

    private object SoundDiff : DiffUtil.ItemCallback<SoundUiEntity>() {
        /**
         * Rows match by id, so the same sound keeps its row across lists.
         */
        override fun areItemsTheSame(oldItem: SoundUiEntity, newItem: SoundUiEntity) = oldItem.id == newItem.id
        /**
         * Equality decides whether a row is rebound, so a change to isChecked or isPlaying shows
         * only if the new entity is not equal to the old one.
         */
        override fun areContentsTheSame(oldItem: SoundUiEntity, newItem: SoundUiEntity) = oldItem == newItem
    }
}
