/*
 * Binds each visible Drive file to a row inflated from item_cloud. A tap reports the file and its
 * index to the callback given at construction.
 */
package adapters

import android.view.ViewGroup
import app.databinding.AppIconItemBinding
import app.ui.UiExtensionsKt
import com.melrarel.appbackup.R
import model.AppInfo

// The Google Drive tab's list of APK files in the app's Drive folder
class CloudAdapter(private val files: List<AppInfo>, private val onItem: (Int, AppInfo) -> Unit) :
    AppFilterAdapter<AppIconItemBinding>(files) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(UiExtensionsKt.inflate<AppIconItemBinding>(parent, R.layout.item_cloud))

    override fun onBindViewHolder(holder: BindingHolder<AppIconItemBinding>, position: Int) {
        val file = shown[position]
        holder.binding.setAppInfo(file)
        holder.binding.executePendingBindings()
        // The index is the file's place in the full list, found with indexOf, not the adapter
        // position. With the search "cam" hiding the file at 0, the file at 1 is shown at position
        // 0 but reported as 1.
        holder.itemView.setOnClickListener { onItem(files.indexOf(file), file) }
    }
}
