package app.dialog.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import j.b.k.v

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
        val index = c()
        val dialog = adapter.dialog
        if (adapter.singleChoice) {
            val positiveBtn = v.a(dialog, WhichButton.POSITIVE)
            if (v.c(positiveBtn)) {
                // The prior index is read before being overwritten, so both old and new rows go to
                // adapter.b; it is null on the first pick.
                val priorIndex = dialog.d_3.get("activated_index") as? Int
                dialog.d_3.put("activated_index", index)
                if (priorIndex != null)
                    adapter.b(priorIndex)
                adapter.b(index)
                return
            }
        }
        adapter.itemClickListener?.invoke(dialog, index, adapter.items.get(index))

        if (dialog.e_4) {
            val btns = dialog.l.buttonsLayout?.visibleButtons
            if (btns == null || btns.size == 0) {
                // If the dialog has no action buttons, we should auto dismiss anyway
                dialog.dismiss()
            }
        }
    }
}
