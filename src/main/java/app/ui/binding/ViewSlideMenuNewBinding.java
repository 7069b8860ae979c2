/*
 * Gives typed access to the views the view_slide_menu_new layout must contain: image views, text
 * views, an EditTextExt, RelativeLayouts and LinearLayouts, two RecyclerViews, two plain Views, a
 * NestedScrollView, a ScrollViewExt, an SMChild and a BannerTheme. inflate builds the tree from
 * that layout and optionally attaches it. bind resolves each id in a fixed order, throwing with
 * the resource name of the first one that is absent, and passes the results to the private
 * constructor. slideMenuLayout and getRoot both hold the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.widget.BannerTheme;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.ScrollViewExt;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSlideMenuNewBinding {

  /**
   * Field names here do not follow the ids; bind shows which id fills each field, and this one
   * comes from actionbarLLCenter.
   */
  @NonNull public final LinearLayout actionbarCenterLayout;

  /**
   * Filled from the id applicationsIvExt.
   */
  @NonNull public final ImageView applicationsIcon;

  /**
   * The RelativeLayout under the id applicationsTitle; the text view next to it in this class
   * comes from applicationsTvTitle.
   */
  @NonNull public final RelativeLayout applicationsTitleLayout;

  @NonNull public final TextViewExt applicationsTitleText;

  /**
   * Filled from rvApplications, which bind looks up after all the rl ids, so a missing list is
   * only reported when every earlier id was found.
   */
  @NonNull public final RecyclerView applicationsList;

  /**
   * Filled from contactsIvExt; the contacts fields below follow the applications ones, with the
   * list coming from rvContacts.
   */
  @NonNull public final ImageView contactsIcon;

  @NonNull public final RelativeLayout contactsTitleLayout;

  @NonNull public final RecyclerView contactsList;

  @NonNull public final TextViewExt contactsTitleText;

  /**
   * A NestedScrollView found under svContent, separate from the ScrollViewExt held in scrollView.
   */
  @NonNull public final NestedScrollView contentScrollView;

  /**
   * Filled from the id llContent.
   */
  @NonNull public final LinearLayout contentLayout;

  /**
   * Bound from the app's own R, like the other fields.
   */
  @NonNull public final ScrollViewExt scrollView;

  @NonNull public final SMChild smChild;

  /**
   * The EditTextExt under the id etSearch, the same id name the choose-app binding uses for its
   * search field.
   */
  @NonNull public final EditTextExt searchInput;

  /**
   * Despite the name, this is a TextViewExt found under etSearchExt, not an editable field.
   */
  @NonNull public final TextViewExt searchText;

  /**
   * Holds the TextViewExt found under tvEdit; the constructor receives it as tvEdit and stores it
   * under this name.
   */
  @NonNull public final TextViewExt editText;

  @NonNull public final ImageView googleIcon;

  @NonNull public final ImageView mapIcon;

  /**
   * Filled from the id search_ext_map_tv.
   */
  @NonNull public final TextViewExt searchMapText;

  @NonNull public final ImageView searchIcon;

  @NonNull public final ImageView storeIcon;

  /**
   * Typed as a plain View, so any view class under view_slide_menu_search_ext_rlStore_line is
   * accepted without a cast failure.
   */
  @NonNull public final View storeLine;

  @NonNull public final ImageView webIcon;

  /**
   * Like storeLine, but filled from view_slide_menu_search_ext_rlWeb_line.
   */
  @NonNull public final View webLine;

  @NonNull public final LinearLayout extLayout;

  @NonNull public final RelativeLayout actionbarLayout;

  /**
   * Found under rlBannerTheme; the lookup casts to BannerTheme, so the layout must declare that
   * class for this id.
   */
  @NonNull public final BannerTheme bannerTheme;

  /**
   * Not looked up: it is the root view itself, the same object getRoot returns.
   */
  @NonNull public final RelativeLayout slideMenuLayout;

  @NonNull public final RelativeLayout mapLayout;

  @NonNull public final RelativeLayout searchLayout;

  @NonNull public final RelativeLayout storeLayout;

  @NonNull public final RelativeLayout tmpLayout;

  /**
   * Filled from view_sm_actionbar_tmpTv, while tmpLayout comes from rlTmp.
   */
  @NonNull public final TextViewExt tmpText;

  @NonNull public final RelativeLayout webLayout;

  /**
   * Arguments are matched by position, and several share a type, such as the RelativeLayouts and
   * TextViewExts, so reordering them here or in the call in bind still compiles but swaps views.
   */
  private ViewSlideMenuNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarCenterLayout, @NonNull ImageView applicationsIcon,
      @NonNull RelativeLayout applicationsTitleLayout,
      @NonNull TextViewExt applicationsTitleText, @NonNull RecyclerView applicationsList,
      @NonNull ImageView contactsIcon, @NonNull RelativeLayout contactsTitleLayout,
      @NonNull RecyclerView contactsList, @NonNull TextViewExt contactsTitleText,
      @NonNull NestedScrollView contentScrollView, @NonNull LinearLayout contentLayout,
      @NonNull ScrollViewExt scrollView, @NonNull SMChild smChild,
      @NonNull EditTextExt searchInput, @NonNull TextViewExt searchText,
      @NonNull TextViewExt tvEdit, @NonNull ImageView googleIcon,
      @NonNull ImageView mapIcon, @NonNull TextViewExt searchMapText,
      @NonNull ImageView searchIcon, @NonNull ImageView storeIcon, @NonNull View storeLine,
      @NonNull ImageView webIcon, @NonNull View webLine, @NonNull LinearLayout extLayout,
      @NonNull RelativeLayout actionbarLayout, @NonNull BannerTheme bannerTheme,
      @NonNull RelativeLayout slideMenuLayout, @NonNull RelativeLayout mapLayout,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout storeLayout,
      @NonNull RelativeLayout tmpLayout, @NonNull TextViewExt tmpText,
      @NonNull RelativeLayout webLayout) {
    this.rootView = rootView;
    this.actionbarCenterLayout = actionbarCenterLayout;
    this.applicationsIcon = applicationsIcon;
    this.applicationsTitleLayout = applicationsTitleLayout;
    this.applicationsTitleText = applicationsTitleText;
    this.applicationsList = applicationsList;
    this.contactsIcon = contactsIcon;
    this.contactsTitleLayout = contactsTitleLayout;
    this.contactsList = contactsList;
    this.contactsTitleText = contactsTitleText;
    this.contentScrollView = contentScrollView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.smChild = smChild;
    this.searchInput = searchInput;
    this.searchText = searchText;
    // The parameter tvEdit and the field editText have different names; this assignment is the
    // only place that links them.
    this.editText = tvEdit;
    this.googleIcon = googleIcon;
    this.mapIcon = mapIcon;
    this.searchMapText = searchMapText;
    this.searchIcon = searchIcon;
    this.storeIcon = storeIcon;
    this.storeLine = storeLine;
    this.webIcon = webIcon;
    this.webLine = webLine;
    this.extLayout = extLayout;
    this.actionbarLayout = actionbarLayout;
    this.bannerTheme = bannerTheme;
    this.slideMenuLayout = slideMenuLayout;
    this.mapLayout = mapLayout;
    this.searchLayout = searchLayout;
    this.storeLayout = storeLayout;
    this.tmpLayout = tmpLayout;
    this.tmpText = tmpText;
    this.webLayout = webLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ViewSlideMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the root is added below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_slide_menu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideMenuNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Ids are tried in alphabetical order of their names, from actionbarLLCenter to
    // view_sm_actionbar_tmpTv, and the block is left at the first null, so id names that view.
    missingId: {
      id = R.id.actionbarLLCenter;
      LinearLayout actionbarCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCenterLayout == null) {
        break missingId;
      }

      id = R.id.applicationsIvExt;
      ImageView applicationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (applicationsIcon == null) {
        break missingId;
      }

      id = R.id.applicationsTitle;
      RelativeLayout applicationsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationsTitleLayout == null) {
        break missingId;
      }

      id = R.id.applicationsTvTitle;
      TextViewExt applicationsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (applicationsTitleText == null) {
        break missingId;
      }

      id = R.id.contactsIvExt;
      ImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsIcon == null) {
        break missingId;
      }

      id = R.id.contactsTitle;
      RelativeLayout contactsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitleLayout == null) {
        break missingId;
      }

      id = R.id.contactsTvTitle;
      TextViewExt contactsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitleText == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.etSearchExt;
      TextViewExt searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.ivWeb;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llExt;
      LinearLayout extLayout = ViewBindings.findChildViewById(rootView, id);
      if (extLayout == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException part way
      // through, before rlBannerTheme and the later ids are checked.
      RelativeLayout slideMenuLayout = (RelativeLayout) rootView;

      id = R.id.rlBannerTheme;
      BannerTheme bannerTheme = ViewBindings.findChildViewById(rootView, id);
      if (bannerTheme == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rlStore;
      RelativeLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.rlTmp;
      RelativeLayout tmpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayout == null) {
        break missingId;
      }

      id = R.id.rlWeb;
      RelativeLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.rvApplications;
      RecyclerView applicationsList = ViewBindings.findChildViewById(rootView, id);
      if (applicationsList == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      // The layout must carry this id for the lookup to succeed.
      id = R.id.scrollView;
      // A view of another class under this id fails the cast here with ClassCastException, not
      // with the missing-view error.
      ScrollViewExt scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_ext_map_tv;
      TextViewExt searchMapText = ViewBindings.findChildViewById(rootView, id);
      if (searchMapText == null) {
        break missingId;
      }

      id = R.id.smChild;
      // SMChild is cast the same way, so the layout must use that class under the id smChild.
      SMChild smChild = ViewBindings.findChildViewById(rootView, id);
      if (smChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextViewExt tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view_slide_menu_search_ext_rlStore_line;
      // Typed as View, so this lookup can only fail when the id is absent.
      View storeLine = ViewBindings.findChildViewById(rootView, id);
      if (storeLine == null) {
        break missingId;
      }

      id = R.id.view_slide_menu_search_ext_rlWeb_line;
      View webLine = ViewBindings.findChildViewById(rootView, id);
      if (webLine == null) {
        break missingId;
      }

      id = R.id.view_sm_actionbar_tmpTv;
      TextViewExt tmpText = ViewBindings.findChildViewById(rootView, id);
      if (tmpText == null) {
        break missingId;
      }

      // Argument order here follows the constructor, not the alphabetical lookup order above.
      return new ViewSlideMenuNewBinding((RelativeLayout) rootView, actionbarCenterLayout,
          applicationsIcon, applicationsTitleLayout, applicationsTitleText, applicationsList,
          contactsIcon, contactsTitleLayout, contactsList, contactsTitleText, contentScrollView,
          contentLayout, scrollView, smChild, searchInput, searchText, tvEdit, googleIcon, mapIcon,
          searchMapText, searchIcon, storeIcon, storeLine, webIcon, webLine, extLayout,
          actionbarLayout, bannerTheme, slideMenuLayout, mapLayout, searchLayout, storeLayout,
          tmpLayout, tmpText, webLayout);
    }
    // Resolves the id left in id to its resource name; for example, a missing rvContacts gives a
    // message ending in the package-qualified id/rvContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
