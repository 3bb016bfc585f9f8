package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LessonAsanaGreedBinding
import ui.lessondetails.LessonAsana

/** A row of a lesson's asana list; the adapter binds it and its click. */
class ItemViewHolder(val binding: LessonAsanaGreedBinding, onClick: (LessonAsana) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
