/*
 * Shows the themes of one category in a two-column grid and filters them by a text query. The
 * category and initial query travel through the fragment arguments and are read in onCreate.
 * initView fills the adapter with the full list, then applies the query if one is set. search
 * either restores the full list for an empty query or runs a ThemeSearchTask in the background,
 * cancelling any earlier task; the task replaces the adapter items with its matches when it
 * finishes. The binding is inflated once and reused whenever the view is recreated.
 */
package app.picker;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.ThemeCategory;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;

import adapter.ThemeListAdapter;
import adapter.WidgetListener;

import app.ui.binding.ThemeCategoryBinding;

import java.util.ArrayList;

import common.DateFormatter;
import common.Logger;

public class ThemeListFragment extends Fragment {

    private ThemeCategory category;
    private FrameLayout rootView;
    private ThemeListAdapter adapter;
    private WidgetListener scrollListener;
    private String query;
    private ThemeSearchTask searchTask = null;
    private int columns;
    private ThemeCategoryBinding binding;

    /**
     * The argument keys written here must match those read back in onCreate.
     */
    public static ThemeListFragment newInstance(ThemeCategory category, String query) {
        Bundle args = new Bundle();
        args.putSerializable("themeCategory", category);
        args.putString("qValue", query);
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        try {
            // If this cast or constructor throws, adapter stays null and the catch only logs, so
            // later search calls return at their guard.
            adapter = new ThemeListAdapter((ThemeActivity) getActivity());
            adapter.setItemClickListener(scrollListener);
            adapter.getItems().clear();
            adapter.getItems().addAll(category.getList_themes());

            WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);

            binding.rcView.setLayoutManager(layoutManager);
            binding.rcView.setAdapter(adapter);
            binding.rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Only the start of a drag notifies the listener; other scroll states are
                    // ignored, and a null listener is skipped.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && scrollListener != null) {
                        scrollListener.onRefresh();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } catch (Exception e) {
            Logger.error("initView", e);
        }

        // Runs after the catch, so a query from the arguments or from an earlier search call is
        // still applied even if setup failed.
        if (!TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    public void refreshAdapter() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The query is stored before the guard, so a search issued early still reaches initView(). The
     * guard returns when either category or adapter is null.
     */
    public void search(String q) {
        query = q;
        if (category == null || adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(q)) {
            adapter.getItems().clear();
            adapter.getItems().addAll(category.getList_themes());
            adapter.notifyDataSetChanged();
        } else {
            // An older task is cancelled so that its results cannot replace those of the newer
            // query; the reference is then replaced.
            if (searchTask != null) {
                if (!searchTask.isCancelled()) {
                    searchTask.cancel(true);
                }
                searchTask = null;
            }
            searchTask = new ThemeSearchTask();
            // The task matches the normalized form of the query against each item's search name.
            searchTask.execute(DateFormatter.normalizeText(q, true, true));
        }
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setScrollListener(WidgetListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (ThemeCategory) getArguments().get("themeCategory");
        query = getArguments().getString("qValue");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the old wrapper releases the reused binding root
        // before a new FrameLayout takes it.
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }

        rootView = new FrameLayout(getActivity());
        // initView runs only when the binding is first inflated, so recreating the view keeps the
        // existing adapter and its items.
        if (binding == null) {
            binding = ThemeCategoryBinding.inflate(inflater, container, false);
            initView();
        }
        rootView.addView(binding.getRoot());
        return rootView;
    }

    class ThemeSearchTask extends AsyncTask<String, Object, ArrayList> {

        /**
         * Matches in two passes. Items whose search name contains the whole query come first, then
         * items containing any single space-separated word, skipping those already added. For
         * "dark blue", an item named "dark blue sky" comes first, then items containing only
         * "dark" or only "blue", in list order.
         */
        protected ArrayList searchThemes(String... strings) {
            ArrayList themeItems = new ArrayList();

            for (ThemeCategory.ThemeItem item : category.getList_themes()) {
                if (item.getSearchName().contains(strings[0])) {
                    themeItems.add(item);
                }
            }

            try {
                String[] str = strings[0].split(" ");
                for (ThemeCategory.ThemeItem model : category.getList_themes()) {
                    for (String word : str) {
                        // The contains check on the result list keeps each item from being added
                        // twice when several words match it.
                        if (model.getSearchName().contains(word) && !themeItems.contains(model)) {
                            themeItems.add(model);
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            return themeItems;
        }

        protected void showResults(ArrayList themeItems) {
            super.onPostExecute(themeItems);
            adapter.getItems().clear();
            adapter.getItems().addAll(themeItems);
            adapter.notifyDataSetChanged();
        }

        protected ArrayList doInBackground(String... strings) {
            return searchThemes(strings);
        }

        /**
         * AsyncTask runs this on the main thread after doInBackground, where the adapter may be
         * changed.
         */
        protected void onPostExecute(ArrayList themes) {
            showResults(themes);
        }
    }
}
