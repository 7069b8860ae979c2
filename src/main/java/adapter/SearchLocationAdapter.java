/*
 * Shows location search results, each as a name plus an address with a dash in front, and reports
 * a tapped result to the SearchLocationListener. Results live in the public list, which starts
 * empty; callers fill it and then notify the adapter. Every touch on a row also triggers
 * onTouched.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.SearchLocation;

import app.ui.binding.SearchLocationItemBinding;

import java.util.ArrayList;

public class SearchLocationAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public so callers can fill or replace it. getItemCount and binding both read it by position.
     */
    public ArrayList<SearchLocation> results = new ArrayList();
    private SearchLocationListener listener;

    class SearchLocationViewHolder extends RecyclerView.ViewHolder {
        private SearchLocationItemBinding binding;

        private SearchLocationViewHolder(SearchLocationItemBinding searchLocationItemBinding) {
            super(searchLocationItemBinding.getRoot());
            this.binding = searchLocationItemBinding;
            searchLocationItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps without a current position, past the end of the list or with no
                    // listener set are ignored.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < results.size() && listener != null) {
                        listener.onLocationSelected(results.get(getBindingAdapterPosition()));
                    }
                }
            });
            // This fires for every touch event on the row, including down, move and up, before the
            // click. Returning false lets the click still go through.
            searchLocationItemBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (listener != null) {
                        listener.onTouched();
                    }
                    return false;
                }
            });
        }
    }

    public SearchLocationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchLocationViewHolder searchLocationViewHolder = (SearchLocationViewHolder) viewHolder;
        SearchLocation searchLocation = this.results.get(i);
        searchLocationViewHolder.binding.nameText.setText(searchLocation.getName());
        // The address goes into its own view with " - " in front, next to the name.
        searchLocationViewHolder.binding.descriptionText.setText(" - " + searchLocation.getAddress());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchLocationViewHolder(SearchLocationItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setListener(SearchLocationListener searchLocationListener) {
        this.listener = searchLocationListener;
    }
}
