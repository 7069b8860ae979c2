/*
 * Binds the activity_search_location screen layout and exposes its required children as final
 * fields. inflate inflates the layout, optionally attaches it, and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all are present. The
 * first missing id is turned into its resource name and thrown as a NullPointerException, so no
 * field is ever null. The root doubles as contentLayout, so that field and getRoot return the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SearchLocationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextExt searchInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextViewExt emptyText;

  private SearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextExt searchInput, @NonNull ImageView backButton, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView resultList,
      @NonNull RelativeLayout contentLayout, @NonNull TextViewExt emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.divider = divider;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; when attachToParent is
    // true the root is added to parent before binding.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // No lookup is done here, so this step leaves id unchanged; a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvNoData;
      TextViewExt emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SearchLocationBinding((RelativeLayout) rootView, searchInput, backButton, divider,
          progressBar, resultList, contentLayout, emptyText);
    }
    // id still holds the value set just before the failed lookup; if only tvNoData is absent, the
    // message ends with that id's resource name, in the package:type/entry form getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
