/*
 * Lists wallpaper records from the app database, followed by a trailing "add new" tile. A record
 * is kept if its id is 1 or its first image file exists. Each tile shows the record's bitmap, a
 * check and green shadow when its status is 1, and a label for its style. Clicks go to one
 * listener: the add tile calls `onAddClick`, other tiles call `onItemClick`, and the delete icon
 * calls `onItemLongClick`. The public `inEditMode` flag controls whether delete icons appear and
 * work.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;

import app.ui.binding.SettingsLsWallpaperItemBinding;
import app.launcher.util.AppActions;

import java.io.File;
import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    /**
     * Rebuilt by `loadWallpapers`; `getItems` returns this live list, not a copy.
     */
    private ArrayList<WallpaperDBItem> items = new ArrayList<>();

    private WallpaperActionListener listener;
    /**
     * Read at bind time and on delete taps. Delete icons only appear or disappear once rows are
     * rebound after the flag changes.
     */
    public boolean inEditMode = false;

    private Context context;

    public ArrayList<WallpaperDBItem> getItems() {
        return items;
    }

    public WallpaperAdapter(Context context) {
        this.context = context;
        // Loads right away, which is why `context` is assigned first: `loadWallpapers` needs it
        // for the files directory.
        loadWallpapers();

    }

    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int index) {
        return new WallpaperViewHolder(SettingsLsWallpaperItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }

    /**
     * Clears and refills the list; callers must notify the adapter afterwards. For a record with
     * id 5, the file checked is `<filesDir>/wallpaper/5/0.jpg`.
     */
    public void loadWallpapers() {
        this.items.clear();
        for (WallpaperDBItem item : Application.getInstance2().getDatabase().getWallpapers()) {
            // item 1 is always listed; others only when their image file exists
            if (item.getId() != 1 && !new File(
                    context.getFilesDir()+"/wallpaper/" + item.getId() + "/0.jpg").exists()) {
            } else {
                this.items.add(item);
            }
        }
    }

    public void setListener(WallpaperActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the add tile. With 4 wallpapers, positions 0–3 are wallpapers and
        // 4 is the add tile.
        return this.items.size() + 1;
    }



    public void onBindViewHolder(WallpaperViewHolder holder, int position) {

        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        // Holders are recycled, so the add tile clears any old bitmap and hides the check and
        // delete icons left over from a wallpaper bind.
        if (position == this.items.size()) {
            holder.binding.backgroundIcon.setImageBitmap(null);
            holder.binding.addIcon.setVisibility(View.VISIBLE);
            holder.binding.checkIcon.setVisibility(View.GONE);

            // The outline shadow colour setters only exist from API 28, so older devices keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= 28) {
                holder.binding.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                holder.binding.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
            }

            holder.binding.typeText.setText(R.string.add_new);
            holder.binding.deleteIcon.setVisibility(View.GONE);
        } else {
            final WallpaperDBItem item = (WallpaperDBItem) this.items.get(position);
            holder.binding.backgroundIcon.setImageBitmap(AppActions.getWallpaperBitmap(context,item));
            holder.binding.addIcon.setVisibility(View.GONE);

            // Status 1 gets the check and a green shadow. Any other status gets neither, with a
            // black shadow.
            if (item.getStatus() == 1) {
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 28) {
                    holder.binding.cardView.setOutlineAmbientShadowColor(Color.parseColor("#00FF00"));
                    holder.binding.cardView.setOutlineSpotShadowColor(Color.parseColor("#00FF00"));
                }
            } else {
                holder.binding.checkIcon.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 28) {
                    holder.binding.cardView.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                    holder.binding.cardView.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
                }
            }
            // Shuffle and single-photo entries show delete only in edit mode. Device entries never
            // show it.
            switch (item.getLsWallpaperStyle()) {
                case SHUFFLE:
                    viewHolder.binding.typeText.setText(R.string.ls_wallpaper_shuffle_title);
                    viewHolder.binding.deleteIcon.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
                    break;
                case SINGLE:
                    viewHolder.binding.typeText.setText(R.string.ls_wallpaper_single_photo);
                    viewHolder.binding.deleteIcon.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
                    break;
                case DEVICE:
                    viewHolder.binding.typeText.setText(R.string.ls_wallpaper_device_title);
                    viewHolder.binding.deleteIcon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }


    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder {

        private SettingsLsWallpaperItemBinding binding;

        public WallpaperViewHolder(@NonNull SettingsLsWallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Accepts positions 0 through `items.size()`, where the last one is the add
                     // tile; -1 from an unbound holder is ignored.
                     if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() <= items.size()) {
                         if (getBindingAdapterPosition() == items.size()) {
                             if (listener != null) {
                                 listener.onAddClick();
                             }
                         } else if (listener != null) {
                             listener.onItemClick((WallpaperDBItem) items.get(getBindingAdapterPosition()));
                         }
                     }
                 }
            });

            binding.deleteIcon.setOnClickListener(this::onDeleteClick);

            // Cards are sized from the screen: on 1080×2340, (int)(1080/3.2) = 337 wide and
            // (int)(2340/3.2) = 731 high.
            binding.cardView.getLayoutParams().width = (int) (Application.getInstance2().getScreenWidth() / 3.2f);
            binding.cardView.getLayoutParams().height = (int) (Application.getInstance2().getScreenHeight() / 3.2f);

        }

        /**
         * Deletion is only reported in edit mode. Position 0 and the add tile (position
         * `items.size()`) never reach the listener, so the first listed wallpaper cannot be
         * removed from here.
         */
        private void onDeleteClick(View v) {
            if (inEditMode) {
                if (getBindingAdapterPosition() <= 0 || getBindingAdapterPosition() >= items.size()) {
                } else if (listener != null) {
                    listener.onItemLongClick((WallpaperDBItem) items.get(getBindingAdapterPosition()));
                }
            }
        }


    }

    /**
     * Events sent by this adapter. `onItemLongClick` receives taps on a tile's delete icon.
     */
    static public interface WallpaperActionListener {
        void onAddClick();

        void onItemClick(WallpaperDBItem wallpaperDBItem);

        void onItemLongClick(WallpaperDBItem wallpaperDBItem);
    }
}
