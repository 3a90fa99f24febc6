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
 * Rows of the licenses dialog: each open-source library the app uses, with its licence.
 */
class LicensesAdapter(context: Context) : RecyclerView.Adapter<LicensesAdapter.LicenseHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val licenses = listOf(
        License("RxJava, RxAndroid, RxKotlin, RxBinding", "Apache License 2.0"),
        License("Retrofit, OkHttp, Moshi, Picasso, Dagger", "Apache License 2.0"),
        License("AndroidX, Material Components", "Apache License 2.0"),
        License("Material Dialogs, Lottie, ReactiveNetwork", "Apache License 2.0"),
        License("Chip Navigation Bar", "MIT License"),
        License("Toasty", "GNU LGPL 3.0"),
        License("FuzzyWuzzy", "GNU GPL 2.0")
    )

    class LicenseHolder(val binding: InfoItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LicenseHolder(DataBindingUtil.inflate(inflater, R.layout.item_license, parent, false))

    override fun onBindViewHolder(holder: LicenseHolder, position: Int) {
        holder.binding.setInfo(licenses[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = licenses.size
}
