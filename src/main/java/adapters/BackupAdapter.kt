/*
 * Binds each visible app to a grid cell inflated from item_app_backup. A tap hands that app to the
 * callback given at construction.
 */
package adapters

import android.view.ViewGroup
import app.databinding.ImageTextItemBinding
import app.ui.UiExtensionsKt
import com.melrarel.appbackup.R
import model.AppInfo

// The Backup tab's grid of installed apps
class BackupAdapter(apps: List<AppInfo>, private val onSelect: (AppInfo) -> Unit) :
    AppFilterAdapter<ImageTextItemBinding>(apps) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(UiExtensionsKt.inflate<ImageTextItemBinding>(parent, R.layout.item_app_backup))

    override fun onBindViewHolder(holder: BindingHolder<ImageTextItemBinding>, position: Int) {
        // The app comes from the filtered list, so while a search is active the cell and its tap
        // refer to the entry shown, not to the entry at this index of the full list.
        val app = shown[position]
        holder.binding.setAppInfo(app)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onSelect(app) }
    }
}
