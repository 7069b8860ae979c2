/*
 * Gives typed access to fifteen child views of the app library layout under a FrameLayout root.
 * The no-parent inflate delegates to the three-argument inflate, which inflates the layout
 * detached, adds it to the parent when asked and hands the root to bind. bind looks up each child
 * by ID in one fixed sequence and builds the holder only when all fifteen are found; otherwise it
 * throws, naming the first absent ID. The holder keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.al.CellContainerScroll;
import com.ralrefen.openlauncher.al.FastScrollView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ViewAppLibraryBinding {
  private final FrameLayout rootView;

  public final BlurViewColor blurHeader;

  public final CellContainerScroll cellContainer;

  public final EditTextExt searchInput;

  public final FastScrollView fastScrollView;

  public final FrameLayout framePanel;

  public final ImageView searchIcon;

  public final LinearLayout content;

  public final LinearLayout mask;

  public final LinearLayout panelLayout;

  public final RecyclerView list;

  public final RelativeLayout header;

  public final RelativeLayout searchBar;

  public final ImageView searchClose;

  public final TextViewExt cancelText;

  public final TextViewExt categoryName;

  private ViewAppLibraryBinding(FrameLayout rootView, BlurViewColor blurHeader,
      CellContainerScroll cellContainer, EditTextExt searchInput, FastScrollView fastScrollView,
      FrameLayout framePanel, ImageView searchIcon, LinearLayout content, LinearLayout mask,
      LinearLayout panelLayout, RecyclerView list, RelativeLayout header,
      RelativeLayout searchBar, ImageView searchClose, TextViewExt cancelText,
      TextViewExt categoryName) {
    this.rootView = rootView;
    this.blurHeader = blurHeader;
    this.cellContainer = cellContainer;
    this.searchInput = searchInput;
    this.fastScrollView = fastScrollView;
    this.framePanel = framePanel;
    this.searchIcon = searchIcon;
    this.content = content;
    this.mask = mask;
    this.panelLayout = panelLayout;
    this.list = list;
    this.header = header;
    this.searchBar = searchBar;
    this.searchClose = searchClose;
    this.cancelText = cancelText;
    this.categoryName = categoryName;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, no layout params come from a parent and addView is never
   * reached, so this form cannot fail on a missing parent.
   */
  public static ViewAppLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAppLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached. Attaching happens only through the addView below, which
    // avoids adding the same root twice.
    View root = inflater.inflate(R.layout.view_app_library, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAppLibraryBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so leaving the block early carries the
    // failing ID to the message. If the first twelve children exist but searchIvClose does not,
    // the exception names searchIvClose.
    missingId: {
      id = R.id.bvHeader;
      BlurViewColor blurHeader = ViewBindings.findChildViewById(rootView, id);
      if (blurHeader == null) {
        break missingId;
      }

      id = R.id.ccScroll;
      // The generic lookup is cast to CellContainerScroll. A view with this ID of another class
      // throws ClassCastException rather than ending the block through the missing-ID path.
      CellContainerScroll cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fastScrollView;
      FastScrollView fastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollView == null) {
        break missingId;
      }

      id = R.id.flPanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llMask;
      LinearLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.llPanel;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // R IDs are shared across layouts, and the search covers only this root's subtree. The same
      // rcView ID used in other layouts does not clash here.
      id = R.id.rcView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchIvClose;
      ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewExt categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all fifteen lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ViewAppLibraryBinding((FrameLayout) rootView, blurHeader, cellContainer,
          searchInput, fastScrollView, framePanel, searchIcon, content, mask, panelLayout, list,
          header, searchBar, searchClose, cancelText, categoryName);
    }
    // getResourceName gives the package:type/entry form of the ID. An ID with no resource name
    // makes it throw Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
