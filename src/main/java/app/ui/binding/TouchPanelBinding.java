/*
 * Holds typed references to the thirty-eight child views of the R.layout.touch_panel layout, which
 * has a ConstraintLayout root. The three static methods chain together: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up each view by id in a fixed order and casts it
 * to its declared type. If every lookup succeeds, it passes all the views to the private
 * constructor in field order. Otherwise it throws NullPointerException naming the first missing
 * id, so no instance with a null field is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.widget.TouchPanelChild;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TouchPanelBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts the root to ConstraintLayout,
   * so a differently typed root fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * First of eight ImageViews bound to R.id.child0 through R.id.child7. The digit in each field
   * name matches the digit in its id, so code that indexes these fields by number depends on that
   * match.
   */
  public final ImageView childIcon0;

  public final ImageView childIcon1;

  public final ImageView childIcon2;

  public final ImageView childIcon3;

  public final ImageView childIcon4;

  public final ImageView childIcon5;

  public final ImageView childIcon6;

  public final ImageView childIcon7;

  /**
   * Six TouchPanelChild views, childControlCenter through childRecent, each bound to an id of the
   * same name.
   */
  public final TouchPanelChild childControlCenter;

  public final TouchPanelChild childDevice;

  public final TouchPanelChild childFavorite;

  public final TouchPanelChild childHome;

  public final TouchPanelChild childNotification;

  public final TouchPanelChild childRecent;

  /**
   * Three ConstraintLayouts bound to ids of the same name. They are looked up from the root like
   * every other field, not from one another.
   */
  public final ConstraintLayout clApps;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clDevices;

  /**
   * Eight ImageViews bound to R.id.delete0 through R.id.delete7, numbered 0 to 7 like childIcon0
   * through childIcon7.
   */
  public final ImageView delete0;

  public final ImageView delete1;

  public final ImageView delete2;

  public final ImageView delete3;

  public final ImageView delete4;

  public final ImageView delete5;

  public final ImageView delete6;

  public final ImageView delete7;

  /**
   * Six TouchPanelChild views, devicesLock through devicesVolumeUp, each bound to an id of the
   * same name.
   */
  public final TouchPanelChild devicesLock;

  public final TouchPanelChild devicesPower;

  public final TouchPanelChild devicesQuickSettings;

  public final TouchPanelChild devicesScreenShot;

  public final TouchPanelChild devicesVolumeDown;

  public final TouchPanelChild devicesVolumeUp;

  /**
   * ivBackApps and ivBackDevices are two ImageViews bound to ids of the same name.
   */
  public final ImageView ivBackApps;

  public final ImageView ivBackDevices;

  /**
   * Three ThemeBackground views bound to themeBgAll, themeBgApps and themeBgDevices.
   */
  public final ThemeBackground themeBgAll;

  public final ThemeBackground themeBgApps;

  public final ThemeBackground themeBgDevices;

  /**
   * Unlike the fields above, this one is bound to an id that differs in spelling,
   * R.id.touch_panel_center. The guideline below likewise uses R.id.touch_panel_guide_line.
   */
  public final TouchPanelChild touchPanelCenter;

  /**
   * Guideline is a View subclass, so it is found by the same lookup as the other views. A layout
   * without it fails bind just like any other missing view.
   */
  public final Guideline touchPanelGuideLine;

  /**
   * Parameters follow the field order. Many neighbouring parameters share a type, so swapping two
   * of them still compiles but stores the wrong view. The call at the end of bind must list them
   * in exactly this order.
   */
  private TouchPanelBinding(ConstraintLayout rootView, ImageView childIcon0,
      ImageView childIcon1, ImageView childIcon2, ImageView childIcon3,
      ImageView childIcon4, ImageView childIcon5, ImageView childIcon6,
      ImageView childIcon7, TouchPanelChild childControlCenter,
      TouchPanelChild childDevice, TouchPanelChild childFavorite,
      TouchPanelChild childHome, TouchPanelChild childNotification,
      TouchPanelChild childRecent, ConstraintLayout clApps,
      ConstraintLayout clContent, ConstraintLayout clDevices,
      ImageView delete0, ImageView delete1, ImageView delete2,
      ImageView delete3, ImageView delete4, ImageView delete5,
      ImageView delete6, ImageView delete7, TouchPanelChild devicesLock,
      TouchPanelChild devicesPower, TouchPanelChild devicesQuickSettings,
      TouchPanelChild devicesScreenShot, TouchPanelChild devicesVolumeDown,
      TouchPanelChild devicesVolumeUp, ImageView ivBackApps,
      ImageView ivBackDevices, ThemeBackground themeBgAll,
      ThemeBackground themeBgApps, ThemeBackground themeBgDevices,
      TouchPanelChild touchPanelCenter, Guideline touchPanelGuideLine) {
    this.rootView = rootView;
    this.childIcon0 = childIcon0;
    this.childIcon1 = childIcon1;
    this.childIcon2 = childIcon2;
    this.childIcon3 = childIcon3;
    this.childIcon4 = childIcon4;
    this.childIcon5 = childIcon5;
    this.childIcon6 = childIcon6;
    this.childIcon7 = childIcon7;
    this.childControlCenter = childControlCenter;
    this.childDevice = childDevice;
    this.childFavorite = childFavorite;
    this.childHome = childHome;
    this.childNotification = childNotification;
    this.childRecent = childRecent;
    this.clApps = clApps;
    this.clContent = clContent;
    this.clDevices = clDevices;
    this.delete0 = delete0;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.delete6 = delete6;
    this.delete7 = delete7;
    this.devicesLock = devicesLock;
    this.devicesPower = devicesPower;
    this.devicesQuickSettings = devicesQuickSettings;
    this.devicesScreenShot = devicesScreenShot;
    this.devicesVolumeDown = devicesVolumeDown;
    this.devicesVolumeUp = devicesVolumeUp;
    this.ivBackApps = ivBackApps;
    this.ivBackDevices = ivBackDevices;
    this.themeBgAll = themeBgAll;
    this.themeBgApps = themeBgApps;
    this.themeBgDevices = themeBgDevices;
    this.touchPanelCenter = touchPanelCenter;
    this.touchPanelGuideLine = touchPanelGuideLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place getRoot() itself.
   */
  public static TouchPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TouchPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the layout root. The parent only supplies the root's layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.touch_panel, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so on a missing id the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, but it must be a ConstraintLayout containing all thirty-eight
   * ids, or bind throws.
   */
  public static TouchPanelBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error path after it. id is assigned
    // before each lookup, so after a break it holds exactly the id that failed. The order below
    // therefore decides which id is reported when several are missing. For example, if both child3
    // and delete5 are absent, child3 is named.
    missingId: {
      id = R.id.child0;
      // findChildViewById returns null when no descendant carries the id. If a view with the id
      // exists but is not an ImageView, the cast throws ClassCastException instead.
      ImageView childIcon0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon0 == null) {
        break missingId;
      }

      id = R.id.child1;
      ImageView childIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon1 == null) {
        break missingId;
      }

      id = R.id.child2;
      ImageView childIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon2 == null) {
        break missingId;
      }

      id = R.id.child3;
      ImageView childIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon3 == null) {
        break missingId;
      }

      id = R.id.child4;
      ImageView childIcon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon4 == null) {
        break missingId;
      }

      id = R.id.child5;
      ImageView childIcon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon5 == null) {
        break missingId;
      }

      id = R.id.child6;
      ImageView childIcon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon6 == null) {
        break missingId;
      }

      id = R.id.child7;
      ImageView childIcon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (childIcon7 == null) {
        break missingId;
      }

      // From here the expected type changes to TouchPanelChild. A view with this id that is a
      // plain ImageView passes the null check but fails this cast.
      id = R.id.childControlCenter;
      TouchPanelChild childControlCenter = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childControlCenter == null) {
        break missingId;
      }

      id = R.id.childDevice;
      TouchPanelChild childDevice = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childDevice == null) {
        break missingId;
      }

      id = R.id.childFavorite;
      TouchPanelChild childFavorite = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childFavorite == null) {
        break missingId;
      }

      id = R.id.childHome;
      TouchPanelChild childHome = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childHome == null) {
        break missingId;
      }

      id = R.id.childNotification;
      TouchPanelChild childNotification = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childNotification == null) {
        break missingId;
      }

      id = R.id.childRecent;
      TouchPanelChild childRecent = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (childRecent == null) {
        break missingId;
      }

      // These containers are searched for from the root, not from clContent. If an id appeared
      // more than once in the layout, the first match in the hierarchy would be taken.
      id = R.id.clApps;
      ConstraintLayout clApps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clApps == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clDevices;
      ConstraintLayout clDevices = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDevices == null) {
        break missingId;
      }

      // The delete lookups run only after all eight child lookups and the six TouchPanelChild
      // lookups have succeeded.
      id = R.id.delete0;
      ImageView delete0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete0 == null) {
        break missingId;
      }

      id = R.id.delete1;
      ImageView delete1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete2;
      ImageView delete2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete3;
      ImageView delete3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete4;
      ImageView delete4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete5;
      ImageView delete5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.delete6;
      ImageView delete6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete6 == null) {
        break missingId;
      }

      id = R.id.delete7;
      ImageView delete7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete7 == null) {
        break missingId;
      }

      id = R.id.devicesLock;
      TouchPanelChild devicesLock = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesLock == null) {
        break missingId;
      }

      id = R.id.devicesPower;
      TouchPanelChild devicesPower = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesPower == null) {
        break missingId;
      }

      id = R.id.devicesQuickSettings;
      TouchPanelChild devicesQuickSettings = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesQuickSettings == null) {
        break missingId;
      }

      id = R.id.devicesScreenShot;
      TouchPanelChild devicesScreenShot = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesScreenShot == null) {
        break missingId;
      }

      id = R.id.devicesVolumeDown;
      TouchPanelChild devicesVolumeDown = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesVolumeDown == null) {
        break missingId;
      }

      id = R.id.devicesVolumeUp;
      TouchPanelChild devicesVolumeUp = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (devicesVolumeUp == null) {
        break missingId;
      }

      // Still ImageView after the run of TouchPanelChild lookups above, so a wrong type here
      // surfaces as a cast failure, not a null.
      id = R.id.ivBackApps;
      ImageView ivBackApps = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackApps == null) {
        break missingId;
      }

      id = R.id.ivBackDevices;
      ImageView ivBackDevices = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackDevices == null) {
        break missingId;
      }

      // ThemeBackground is the declared type for all three background lookups; each is checked for
      // null separately.
      id = R.id.themeBgAll;
      ThemeBackground themeBgAll = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (themeBgAll == null) {
        break missingId;
      }

      id = R.id.themeBgApps;
      ThemeBackground themeBgApps = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (themeBgApps == null) {
        break missingId;
      }

      id = R.id.themeBgDevices;
      ThemeBackground themeBgDevices = (ThemeBackground) ViewBindings.findChildViewById(rootView, id);
      if (themeBgDevices == null) {
        break missingId;
      }

      // Looked up by its snake_case id; renaming the id in the layout without changing it here
      // makes this lookup return null and bind throw.
      id = R.id.touch_panel_center;
      TouchPanelChild touchPanelCenter = (TouchPanelChild) ViewBindings.findChildViewById(rootView, id);
      if (touchPanelCenter == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all thirty-eight views were found.
      id = R.id.touch_panel_guide_line;
      Guideline touchPanelGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (touchPanelGuideLine == null) {
        break missingId;
      }

      // Only reached with every local non-null. The argument list must match the constructor's
      // parameter order one for one.
      return new TouchPanelBinding((ConstraintLayout) rootView, childIcon0, childIcon1, childIcon2,
          childIcon3, childIcon4, childIcon5, childIcon6, childIcon7, childControlCenter,
          childDevice, childFavorite, childHome, childNotification, childRecent, clApps, clContent,
          clDevices, delete0, delete1, delete2, delete3, delete4, delete5, delete6, delete7,
          devicesLock, devicesPower, devicesQuickSettings, devicesScreenShot, devicesVolumeDown,
          devicesVolumeUp, ivBackApps, ivBackDevices, themeBgAll, themeBgApps, themeBgDevices,
          touchPanelCenter, touchPanelGuideLine);
    }
    // Converts the failed int id into its full name, package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound panel. Code
    // that can cope with a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
