/*
 * Holds a fixed list of apps and shows either all of it or only the entries whose name contains
 * the search text, ignoring case. The Filter does no background work. publishResults stores the
 * text and redraws, and shown filters the whole list again on every read.
 */
package adapters

import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import model.AppInfo

// A list of apps whose search box filters it by name; the list given is the one shown in full
abstract class AppFilterAdapter<B : ViewDataBinding>(private val apps: List<AppInfo>) :
    RecyclerView.Adapter<AppFilterAdapter.BindingHolder<B>>(), Filterable {

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private var query = ""

    protected val shown: List<AppInfo>
        get() = if (query.isEmpty()) apps else apps.filter { it.name.contains(query, ignoreCase = true) }

    override fun getItemCount() = shown.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults()

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The text is trimmed, so "  cam " matches "Camera". A null constraint becomes empty,
            // which shows the full list again.
            query = constraint?.toString()?.trim() ?: ""
            notifyDataSetChanged()
        }
    }
}
