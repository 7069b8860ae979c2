/*
 * Lists the widgets of one category in a vertical RecyclerView. The category travels through the
 * fragment arguments from newInstance to onCreate. The listener and columns value must be set
 * before the view is first created, because initView reads them only once, when it builds the
 * adapter. The binding and adapter then survive view recreation, and refresh asks the adapter to
 * redraw after its data changes.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.WidgetAdapter;
import adapter.WidgetListener;
import app.ui.binding.ThemeCategoryBinding;

import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.theme.WidgetCategory;

import common.Logger;

public class WidgetListFragment extends Fragment {
    private WidgetCategory category;
    private WidgetListener listener;
    private ThemeCategoryBinding binding;
    private int columns;
    private WidgetAdapter adapter;

    /**
     * Replaces the adapter's own list with the category's widgets and attaches it with a vertical
     * layout. The host activity must be a ThemeActivity; otherwise the cast fails and the error is
     * logged.
     */
    public void initView() {
        try {
            adapter = new WidgetAdapter((ThemeActivity) getActivity());
            adapter.setListener(listener);
            // The columns value is passed through unchanged as the adapter's selected position.
            adapter.setSelectedPosition(columns);
            adapter.getItems().clear();
            adapter.getItems().addAll(category.getList_widgets());
            binding.rcView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rcView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.error("initView", e);
        }
    }


    /**
     * Before initView has run, adapter is null and the exception is only printed.
     */
    public void refresh() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setListener(WidgetListener listener) {
        this.listener = listener;
    }

    private FrameLayout container;

    public static WidgetListFragment newInstance(WidgetCategory category) {
        Bundle args = new Bundle();
        args.putSerializable("widgetCategory", category);
        WidgetListFragment fragment = new WidgetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the category that newInstance stored under the same key.
        category = (WidgetCategory) getArguments().get("widgetCategory");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Emptying the previous wrapper frees the kept binding root so it can be re-parented
        // below.
        if (this.container != null) {
            this.container.removeAllViews();
            this.container = null;
        }

        this.container = new FrameLayout(getActivity());

        if (null == binding) {
            binding = ThemeCategoryBinding.inflate(inflater, container, false);
            initView();
        }
        this.container.addView(binding.getRoot());
        return this.container;
    }
}
