/*
 * Binds the view_ls_ext_new layout, whose root is a RelativeLayout, to 34 public fields. Both
 * inflate overloads inflate that layout and call bind, which finds each child by id, stops at the
 * first missing one and throws with its resource name, and otherwise passes every view to the
 * private constructor. The fields form three groups numbered 0 to 2, each with a row, header,
 * content area, icon, theme background, title, time, message text and a nested ThemeOptionsBinding
 * for its menu. Groups 1 and 2 also have a small icon and a second message view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ExtNewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottom, content and number are the only views outside the three numbered groups; bottom comes
   * from id flBottom.
   */
  @NonNull
  public final FrameLayout bottom;

  /**
   * Found under id flContent yet typed RelativeLayout, so bind fails with ClassCastException if
   * that view is of another type.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout content0;

  @NonNull
  public final RelativeLayout content1;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final TextViewExt number;

  @NonNull
  public final ImageView icon0;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView iconSmall1;

  @NonNull
  public final ImageView iconSmall2;

  @NonNull
  public final RelativeLayout header0;

  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final RelativeLayout header2;

  /**
   * row0 to row2 come from ids rl0 to rl2, and the header and content of each group from rlHeaderN
   * and rlContentN.
   */
  @NonNull
  public final RelativeLayout row0;

  /**
   * A nested binding rather than a view: bind finds the view with id rl0Menu and builds this from
   * it through ThemeOptionsBinding.bind; menu1 and menu2 come from rl1Menu and rl2Menu the same
   * way.
   */
  @NonNull
  public final ThemeOptionsBinding menu0;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final ThemeOptionsBinding menu1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final ThemeOptionsBinding menu2;

  @NonNull
  public final ThemeBackground theme0;

  @NonNull
  public final ThemeBackground theme1;

  @NonNull
  public final ThemeBackground theme2;

  @NonNull
  public final TextViewExt msg0;

  @NonNull
  public final TextViewExt msg1;

  /**
   * Filled from id tvMsg11; msgAlt2 is filled from tvMsg22 in the same way, and group 0 has no
   * counterpart.
   */
  @NonNull
  public final TextViewExt msgAlt1;

  @NonNull
  public final TextViewExt msg2;

  @NonNull
  public final TextViewExt msgAlt2;

  @NonNull
  public final TextViewExt time0;

  @NonNull
  public final TextViewExt time1;

  @NonNull
  public final TextViewExt time2;

  @NonNull
  public final TextViewExt title0;

  @NonNull
  public final TextViewExt title1;

  @NonNull
  public final TextViewExt title2;

  /**
   * Arguments are matched by position, and this order differs from both the field order and the
   * lookup order in bind, so any change here needs the same change at the call at the end of bind.
   */
  private ExtNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottom,
      @NonNull RelativeLayout content, @NonNull RelativeLayout content0,
      @NonNull RelativeLayout content1, @NonNull RelativeLayout content2,
      @NonNull TextViewExt number, @NonNull ImageView icon0, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView iconSmall1, @NonNull ImageView iconSmall2,
      @NonNull RelativeLayout header0, @NonNull RelativeLayout header1,
      @NonNull RelativeLayout header2, @NonNull RelativeLayout row0,
      @NonNull ThemeOptionsBinding menu0, @NonNull RelativeLayout row1,
      @NonNull ThemeOptionsBinding menu1, @NonNull RelativeLayout row2,
      @NonNull ThemeOptionsBinding menu2, @NonNull ThemeBackground theme0,
      @NonNull ThemeBackground theme1, @NonNull ThemeBackground theme2,
      @NonNull TextViewExt msg0, @NonNull TextViewExt msg1, @NonNull TextViewExt msgAlt1,
      @NonNull TextViewExt msg2, @NonNull TextViewExt msgAlt2,
      @NonNull TextViewExt time0, @NonNull TextViewExt time1, @NonNull TextViewExt time2,
      @NonNull TextViewExt title0, @NonNull TextViewExt title1, @NonNull TextViewExt title2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.content0 = content0;
    this.content1 = content1;
    this.content2 = content2;
    this.number = number;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.iconSmall1 = iconSmall1;
    this.iconSmall2 = iconSmall2;
    this.header0 = header0;
    this.header1 = header1;
    this.header2 = header2;
    this.row0 = row0;
    this.menu0 = menu0;
    this.row1 = row1;
    this.menu1 = menu1;
    this.row2 = row2;
    this.menu2 = menu2;
    this.theme0 = theme0;
    this.theme1 = theme1;
    this.theme2 = theme2;
    this.msg0 = msg0;
    this.msg1 = msg1;
    this.msgAlt1 = msgAlt1;
    this.msg2 = msg2;
    this.msgAlt2 = msgAlt2;
    this.time0 = time0;
    this.time1 = time1;
    this.time2 = time2;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
  }

  /**
   * Returns the same view that was passed to bind, now typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so parent layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // it without adding the view; the addView below does the attaching, and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_ls_ext_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtNewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Ids are tried in alphabetical order of their names, flBottom first and tvTitle2 last, and id
    // is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.flBottom;
      FrameLayout bottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.flContent;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon0;
      ImageView icon0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.ivIconSmall1;
      ImageView iconSmall1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSmall1 == null) {
        break missingId;
      }

      id = R.id.ivIconSmall2;
      ImageView iconSmall2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSmall2 == null) {
        break missingId;
      }

      id = R.id.rl0;
      RelativeLayout row0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.rl0Menu;
      // Fetched as a plain View and checked before the nested bind, so a missing rl0Menu is
      // reported by this method under its own id.
      View menu0Root = ViewBindings.findChildViewById(rootView, id);
      if (menu0Root == null) {
        break missingId;
      }
      // No exception is caught here, so anything the nested bind throws leaves this method
      // unchanged.
      ThemeOptionsBinding menu0 = ThemeOptionsBinding.bind(menu0Root);

      // Rows and their menus are looked up in pairs, rl0 then rl0Menu, rl1 then rl1Menu, because
      // rl0Menu sorts before rl1.
      id = R.id.rl1;
      RelativeLayout row1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.rl1Menu;
      View menu1Root = ViewBindings.findChildViewById(rootView, id);
      if (menu1Root == null) {
        break missingId;
      }
      ThemeOptionsBinding menu1 = ThemeOptionsBinding.bind(menu1Root);

      id = R.id.rl2;
      RelativeLayout row2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.rl2Menu;
      View menu2Root = ViewBindings.findChildViewById(rootView, id);
      if (menu2Root == null) {
        break missingId;
      }
      ThemeOptionsBinding menu2 = ThemeOptionsBinding.bind(menu2Root);

      id = R.id.rlContent0;
      RelativeLayout content0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content0 == null) {
        break missingId;
      }

      id = R.id.rlContent1;
      RelativeLayout content1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.rlContent2;
      RelativeLayout content2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.rlHeader0;
      RelativeLayout header0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header0 == null) {
        break missingId;
      }

      id = R.id.rlHeader1;
      RelativeLayout header1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.rlHeader2;
      RelativeLayout header2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      // The three theme backgrounds use ids themeBgItem0 to themeBgItem2 and come after the
      // rlHeader ids in name order.
      id = R.id.themeBgItem0;
      ThemeBackground theme0 = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (theme0 == null) {
        break missingId;
      }

      id = R.id.themeBgItem1;
      ThemeBackground theme1 = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (theme1 == null) {
        break missingId;
      }

      id = R.id.themeBgItem2;
      ThemeBackground theme2 = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (theme2 == null) {
        break missingId;
      }

      id = R.id.tvMsg0;
      TextViewExt msg0 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msg0 == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextViewExt msg1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.tvMsg11;
      TextViewExt msgAlt1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msgAlt1 == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      TextViewExt msg2 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.tvMsg22;
      TextViewExt msgAlt2 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msgAlt2 == null) {
        break missingId;
      }

      // tvNumber is looked up between the tvMsg and tvTime ids, so a layout missing both tvNumber
      // and tvTime0 reports tvNumber.
      id = R.id.tvNumber;
      TextViewExt number = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvTime0;
      TextViewExt time0 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (time0 == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextViewExt time1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextViewExt time2 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.tvTitle0;
      TextViewExt title0 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextViewExt title1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextViewExt title2 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found, so a root of another
      // type fails here with ClassCastException, not with a missing-id message.
      return new ExtNewBinding((RelativeLayout) rootView, bottom, content, content0, content1,
          content2, number, icon0, icon1, icon2, iconSmall1, iconSmall2, header0, header1, header2,
          row0, menu0, row1, menu1, row2, menu2, theme0, theme1, theme2, msg0, msg1, msgAlt1, msg2,
          msgAlt2, time0, time1, time2, title0, title1, title2);
    }
    // Only reached by a break; getResourceName converts the stored id into its resource name, so a
    // missing ivIconSmall2, for example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
