/*
 * Lists the licence entries in a RecyclerView. The title and description string arrays are paired
 * once, at construction. Each row inflates item_license through data binding and gets the License
 * at its position.
 */
package core.app.ui.licenses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.InfoItemBindingBase
import app.evtevan.R
import app.model.license.License

/**
 * Rows of the licenses dialog: each library the app ships, with its licence (the arrays license_titles and
 * license_descriptions).
 */
class LicensesAdapter(context: Context) : RecyclerView.Adapter<LicensesAdapter.LicenseHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * zip pairs entries by index and stops at the shorter array, so a title that has no matching
     * description is dropped instead of causing an error.
     */
    private val licenses = context.resources.getStringArray(R.array.license_titles)
        .zip(context.resources.getStringArray(R.array.license_descriptions), ::License)

    class LicenseHolder(val binding: InfoItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LicenseHolder(DataBindingUtil.inflate(inflater, R.layout.item_license, parent, false))

    override fun onBindViewHolder(holder: LicenseHolder, position: Int) {
        holder.binding.setInfo(licenses[position])
        // Applies the new License immediately instead of on the next frame, so a recycled row
        // never shows its previous item.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = licenses.size
}
