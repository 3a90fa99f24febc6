package app.dialog.list

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * List adapter of a dialog whose rows are ItemViewHolders.
 */
abstract class DialogListAdapter(
    val dialog: MaterialDialog,
    val items: List<CharSequence>,
    val singleChoice: Boolean,
    val itemClickListener: ((MaterialDialog, Int, CharSequence) -> Unit)?
) : RecyclerView.Adapter<ItemViewHolder>()
