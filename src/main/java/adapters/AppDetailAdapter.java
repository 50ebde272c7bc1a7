/*
 * Shows one app's details as a RecyclerView list: position 0 is a header bound to the whole
 * AppDetailItem with a size pie chart, and each later position shows one entry of the item's
 * permission list. getItemViewType picks the row kind from the position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it, shifting positions down by one to
 * skip the header. The animated flag is kept on the shared AppDetailItem, so it persists across
 * rebinding and recycling of the header holder.
 */
package adapters;

import app.databinding.AppInfoBinding;
import app.databinding.ItemPermissionBinding;
import model.AppDetailItem;
import model.PermissionInfo;
import app.ui.UiExtensionsKt;

import android.view.ViewGroup;
import az.plainpie.animation.PieAngleAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.R;

import java.util.ArrayList;
import java.util.List;

public final class AppDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion COMPANION = new Companion();

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private AppDetailItem item = null;
    private List<PermissionInfo> permissions = new ArrayList();

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final AppInfoBinding binding;

        public HeaderViewHolder(AppInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AppInfoBinding getBinding() {
            return this.binding;
        }
    }

    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final ItemPermissionBinding binding;

        public PermissionViewHolder(ItemPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemPermissionBinding getBinding() {
            return this.binding;
        }
    }

    public AppDetailAdapter(AppDetailItem item) {
        this.item = item;
        // Permission rows index into the list read here at construction, so the row count and the
        // binding of each row both depend on this one reference.
        this.permissions = item.getPermissions();
    }

    // One header row followed by one row per permission.
    @Override
    public int getItemCount() {
        // For example, three permissions give four rows; an empty list still gives the single
        // header row.
        return this.permissions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This mapping must agree with onCreateViewHolder and with the position - 1 offset in
        // onBindViewHolder.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, selects the binding branch, so a holder of any
        // other class is left unbound.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).getBinding().setAppInfo(this.item);
            ((HeaderViewHolder) holder).getBinding().setShowDetails(this.item.getPermissions().isEmpty());
            // The size chart is animated only the first time it is shown.
            if (!this.item.isAnimated()) {
                // The animation runs on the header's pieView for 1000 ms.
                Animation anim = new PieAngleAnimation(((HeaderViewHolder) holder).getBinding().pieView);
                anim.setDuration(1000);
                ((HeaderViewHolder) holder).getBinding().pieView.startAnimation(anim);
                // Because the flag is stored on the item rather than the holder, a later bind
                // skips the animation even when a new header holder is created.
                this.item.setAnimated(true);
            }
            ((HeaderViewHolder) holder).getBinding().pieView.setPercentageBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
            ((HeaderViewHolder) holder).getBinding().pieView.setInnerText("Size: \n" + this.item.getSize());
        } else if (holder instanceof PermissionViewHolder) {
            // Position 1 maps to index 0; for example position 3 reads the third permission.
            PermissionInfo permission = this.permissions.get(position - 1);
            ((PermissionViewHolder) holder).getBinding().setGranted(permission.getStatus() == 1);
            ((PermissionViewHolder) holder).getBinding().setPermissionInfo(permission);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(UiExtensionsKt.inflate(parent, R.layout.app_detail_header));
        }
        // Any view type other than TYPE_HEADER gets a permission row.
        return new PermissionViewHolder(UiExtensionsKt.inflate(parent, R.layout.item_permission));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
