/*
 * Shows a grid of app icons using each App's default icon, and passes the position of a tapped
 * icon to the listener given to the constructor.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import java.util.ArrayList;

public class IconAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<App> icons;
    private IconClickListener listener;

    /**
     * The listener is fixed at construction; there is no setter.
     */
    public IconAdapter(Context context, ArrayList<App> icons, IconClickListener listener) {
        this.context = context;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder=(IconViewHolder)holder;
        App app=icons.get(position);
        // getIconDefault supplies the drawable directly, unlike loadIconApp, which fills the view
        // itself.
        viewHolder.icon.setImageDrawable(app.getIconDefault());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new IconViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.select_icon_activity_item, viewGroup, false));
    }
    class IconViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        /**
         * Holder for one icon cell built from the plainly inflated layout rather than a view
         * binding.
         */
        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onIconClick(getBindingAdapterPosition());
                    }
                }
            });
            // The image view is looked up once per holder, so each bind only sets the drawable.
            this.icon=itemView.findViewById(R.id.select_icon_item_iv);
        }
    }
}
