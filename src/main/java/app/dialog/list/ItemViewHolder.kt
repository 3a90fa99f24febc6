package app.dialog.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class ItemViewHolder(itemView: View, val adapter: DialogListAdapter) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }
    /**
     * Throws ClassCastException unless itemView is a ViewGroup whose first child is a TextView.
     */
    val label = (itemView as ViewGroup).getChildAt(0) as TextView

    override fun onClick(view: View) {
        val index = adapterPosition
        val dialog = adapter.dialog
        if (adapter.singleChoice) {
            val positiveBtn = dialog.getActionButton(WhichButton.POSITIVE)
            if (positiveBtn.visibility == View.VISIBLE) {
                // The prior index is read before being overwritten, so both old and new rows go to
                // adapter.notifyItemChanged; it is null on the first pick.
                val priorIndex = dialog.config.get("activated_index") as? Int
                dialog.config.put("activated_index", index)
                if (priorIndex != null)
                    adapter.notifyItemChanged(priorIndex)
                adapter.notifyItemChanged(index)
                return
            }
        }
        adapter.itemClickListener?.invoke(dialog, index, adapter.items.get(index))

        if (dialog.autoDismissEnabled) {
            val btns = dialog.view.buttonsLayout?.visibleButtons
            if (btns == null || btns.size == 0) {
                // If the dialog has no action buttons, we should auto dismiss anyway
                dialog.dismiss()
            }
        }
    }
}
