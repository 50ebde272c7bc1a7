/*
 * Binds each visible backed-up APK to a grid cell inflated from item_app_restore. A tap passes
 * that entry to the click callback.
 */
package adapters

import android.app.Activity
import android.view.ViewGroup
import app.databinding.ImageTextDetailItemBinding
import app.ui.UiExtensionsKt
import com.melrarel.appbackup.R
import model.AppInfo

// The Restore tab's grid of backed-up APK files
class RestoreAdapter(apps: List<AppInfo>, activity: Activity, private val onClick: (AppInfo) -> Unit) :
    AppFilterAdapter<ImageTextDetailItemBinding>(apps) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(UiExtensionsKt.inflate<ImageTextDetailItemBinding>(parent, R.layout.item_app_restore))

    override fun onBindViewHolder(holder: BindingHolder<ImageTextDetailItemBinding>, position: Int) {
        // The entry comes from the filtered list and is captured at bind time. The click lambda
        // therefore keeps reporting this entry until the cell is bound again, after a new search
        // or redraw.
        val app = shown[position]
        holder.binding.setAppInfo(app)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onClick(app) }
    }
}
