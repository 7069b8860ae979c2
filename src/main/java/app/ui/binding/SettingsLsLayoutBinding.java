/*
 * Gives typed, non-null access to the views of the activity_settings_ls_layout layout, whose top
 * view must be a RelativeLayout. The inflate overloads build the layout detached, optionally
 * attach it, and route the top view into bind. bind resolves thirty child ids in a fixed order,
 * wraps the llHeader view in a LockItemBinding, casts the root and returns one immutable object.
 * The first id that cannot be found stops the sequence and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.widget.WallpaperPreview;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class SettingsLsLayoutBinding {
  /**
   * Typed as RelativeLayout; the cast that produces it runs only once all thirty lookups have
   * passed.
   */
  private final RelativeLayout rootView;

  /**
   * The platform SeekBar and the library BrightnessSlideBar below are separate views with separate
   * ids, and both are required.
   */
  public final SeekBar brightnessSeekbar;

  public final BrightnessSlideBar brightnessSlide;

  public final ColorPickerView colorPickerView;

  /**
   * Resolved from the id edit_ivClose; the field name drops the underscore, so search the layout
   * by the id, not the field.
   */
  public final ImageView editIvClose;

  public final TextViewExt editTvTitle;

  /**
   * Resolved from the id emoji_picker.
   */
  public final EmojiPickerView emojiPicker;

  public final FrameLayout flLoading;

  public final ImageView ivClearEmoji;

  /**
   * Declared as plain View, not ImageView, so callers need a cast for any image-specific call.
   */
  public final View ivColor;

  public final ImageView ivEmoji;

  public final View line0;

  public final LinearLayout llColor;

  public final LinearLayout llEdit;

  public final LinearLayout llEmoji;

  /**
   * Nested binding built from the view with id llHeader; the field name differs from the id, and
   * callers reach the LockItemBinding rather than the raw view.
   */
  public final LockItemBinding header;

  public final RecyclerView rcColor;

  public final View statusBar;

  public final TextViewExt tvCancel;

  public final TextViewExt tvDone;

  public final TextViewExt tvEmoji;

  public final TextViewExt tvEmojiCount;

  /**
   * tvFont0 through tvFont7 are eight separate fields, each with its own required id; adding
   * another means a new field, constructor parameter, lookup and argument, all kept in the same
   * order.
   */
  public final TextView tvFont0;

  public final TextView tvFont1;

  public final TextView tvFont2;

  public final TextView tvFont3;

  public final TextView tvFont4;

  public final TextView tvFont5;

  public final TextView tvFont6;

  public final TextView tvFont7;

  public final WallpaperPreview wallpaperPreview;

  /**
   * Argument order must match this parameter list exactly; many parameters share a type, so a swap
   * in bind would still compile and store the wrong view in a field.
   */
  private SettingsLsLayoutBinding(final RelativeLayout rootView,
      final SeekBar brightnessSeekbar, final BrightnessSlideBar brightnessSlide,
      final ColorPickerView colorPickerView, final ImageView editIvClose,
      final TextViewExt editTvTitle, final EmojiPickerView emojiPicker,
      final FrameLayout flLoading, final ImageView ivClearEmoji, final View ivColor,
      final ImageView ivEmoji, final View line0, final LinearLayout llColor, final LinearLayout llEdit,
      final LinearLayout llEmoji, final LockItemBinding header, final RecyclerView rcColor,
      final View statusBar, final TextViewExt tvCancel, final TextViewExt tvDone,
      final TextViewExt tvEmoji, final TextViewExt tvEmojiCount, final TextView tvFont0,
      final TextView tvFont1, final TextView tvFont2, final TextView tvFont3, final TextView tvFont4,
      final TextView tvFont5, final TextView tvFont6, final TextView tvFont7,
      final WallpaperPreview wallpaperPreview) {
    this.rootView = rootView;
    this.brightnessSeekbar = brightnessSeekbar;
    this.brightnessSlide = brightnessSlide;
    this.colorPickerView = colorPickerView;
    this.editIvClose = editIvClose;
    this.editTvTitle = editTvTitle;
    this.emojiPicker = emojiPicker;
    this.flLoading = flLoading;
    this.ivClearEmoji = ivClearEmoji;
    this.ivColor = ivColor;
    this.ivEmoji = ivEmoji;
    this.line0 = line0;
    this.llColor = llColor;
    this.llEdit = llEdit;
    this.llEmoji = llEmoji;
    this.header = header;
    this.rcColor = rcColor;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvEmoji = tvEmoji;
    this.tvEmojiCount = tvEmojiCount;
    this.tvFont0 = tvFont0;
    this.tvFont1 = tvFont1;
    this.tvFont2 = tvFont2;
    this.tvFont3 = tvFont3;
    this.tvFont4 = tvFont4;
    this.tvFont5 = tvFont5;
    this.tvFont6 = tvFont6;
    this.tvFont7 = tvFont7;
    this.wallpaperPreview = wallpaperPreview;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsLsLayoutBinding inflate(final LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from a
    // parent yet.
    return inflate(inflater, null, false);
  }

  public static SettingsLsLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view rather than parent;
    // adding it afterwards gives the same attachment while bind still gets the right tree.
    final View root = inflater.inflate(R.layout.activity_settings_ls_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsLsLayoutBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each missing view breaks out of this block to the throw at the end; only a run where every
    // lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.brightnessSeekbar;
      final SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.brightnessSlide;
      final BrightnessSlideBar brightnessSlide = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      final ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.edit_ivClose;
      final ImageView editIvClose = ViewBindings.findChildViewById(rootView, id);
      if (editIvClose == null) {
        break missingId;
      }

      id = R.id.editTvTitle;
      final TextViewExt editTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTvTitle == null) {
        break missingId;
      }

      id = R.id.emoji_picker;
      final EmojiPickerView emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.flLoading;
      final FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivClearEmoji;
      final ImageView ivClearEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmoji == null) {
        break missingId;
      }

      id = R.id.ivColor;
      final View ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      final ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.line0;
      final View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.llColor;
      final LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llEdit;
      final LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      final LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llHeader;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Bound as soon as it is found, so the nested LockItemBinding is created before rcColor is
      // checked, even when a later id is missing.
      final LockItemBinding binding_header = LockItemBinding.bind(header);

      id = R.id.rcColor;
      final RecyclerView rcColor = ViewBindings.findChildViewById(rootView, id);
      if (rcColor == null) {
        break missingId;
      }

      id = R.id.statusBar;
      final View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      final TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      final TextViewExt tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      final TextViewExt tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvEmojiCount;
      final TextViewExt tvEmojiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiCount == null) {
        break missingId;
      }

      id = R.id.tvFont0;
      final TextView tvFont0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont0 == null) {
        break missingId;
      }

      id = R.id.tvFont1;
      final TextView tvFont1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont1 == null) {
        break missingId;
      }

      id = R.id.tvFont2;
      final TextView tvFont2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tvFont3;
      final TextView tvFont3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont3 == null) {
        break missingId;
      }

      id = R.id.tvFont4;
      final TextView tvFont4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont4 == null) {
        break missingId;
      }

      id = R.id.tvFont5;
      final TextView tvFont5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont5 == null) {
        break missingId;
      }

      id = R.id.tvFont6;
      final TextView tvFont6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont6 == null) {
        break missingId;
      }

      id = R.id.tvFont7;
      final TextView tvFont7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFont7 == null) {
        break missingId;
      }

      id = R.id.wallpaperPreview;
      final WallpaperPreview wallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperPreview == null) {
        break missingId;
      }

      // The root cast sits here, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every id was found; a missing id is always reported first.
      return new SettingsLsLayoutBinding((RelativeLayout) rootView, brightnessSeekbar,
          brightnessSlide, colorPickerView, editIvClose, editTvTitle, emojiPicker, flLoading,
          ivClearEmoji, ivColor, ivEmoji, line0, llColor, llEdit, llEmoji, binding_header, rcColor,
          statusBar, tvCancel, tvDone, tvEmoji, tvEmojiCount, tvFont0, tvFont1, tvFont2, tvFont3,
          tvFont4, tvFont5, tvFont6, tvFont7, wallpaperPreview);
    }
    // Example: if tvFont3 is absent, tvFont0 through tvFont2 pass, id holds R.id.tvFont3, and the
    // message ends with its resource name in package:id/entry form; tvFont4 onward are never
    // checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
