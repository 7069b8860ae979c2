/*
 * Renders a header with a clock, date and lock icon above a small media-player card, and keeps
 * that card in step with the MediaController exposed by NotificationServiceCustom.myService.
 * initView has to run first: it inflates the layout once, binds every view field, wires the click
 * and seek listeners, and applies theme colors and layout overrides. Callers then push state
 * through updateMediaAsync and refreshProgress, which post onto the UI thread. updateMediaInfo
 * shows or hides the card, fills the text and the seconds-based seek bar, starts artwork loading
 * and finally reports the header height. The transport buttons share ignoreNextUpdate and
 * mediaKeyHandler with updateMediaInfo to manage a delayed media-key fallback.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import java.io.InputStream;

import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import app.ui.overlay.OnIndexChangedListener;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

public class NHeader extends FrameLayout {
    private TextViewExt timeView, dateView, durationView, positionView, artistView;
    private ImageView lockIcon, thumbnailView, prevButton, playPauseButton, nextButton;
    private SeekBar progressBar;
    private ImageView closeButton;
    private TextViewExt titleView;
    private ConstraintLayout container;
    /**
     * Set by the prev, play/pause and next buttons, and cleared by the next updateMediaInfo call.
     */
    private boolean ignoreNextUpdate = false;
    /**
     * A dedicated main-thread handler that holds only the delayed media-key fallbacks, so they can
     * be dropped together without touching other work posted on this view.
     */
    private final Handler mediaKeyHandler = new Handler(Looper.getMainLooper());
    private View paddingTopView;
    /**
     * Guards initView so the layout is inflated and the listeners are wired at most once per
     * instance.
     */
    private boolean inflated = false;
    private ThemeBackground background;
    private boolean lockScreenMode = false;

    public NHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the bitmap, or the default song icon when none is usable. A recycled bitmap is treated
     * like null because drawing it would fail.
     */
    private void setArtwork(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            thumbnailView.setImageResource(R.drawable.notification_mp_ic_song);
            return;
        }

        thumbnailView.setImageBitmap(bitmap);
    }

    /**
     * Looks for artwork in this order: embedded art, album art, display icon, then the same three
     * as URI strings. The first non-empty URI is opened through the content resolver and decoded.
     * A failed open or decode is swallowed and leaves the bitmap null, which setArtwork turns into
     * the default icon. The result is handed back with post, so the ImageView is only touched on
     * the UI thread whichever thread runs this.
     */
    private void loadArtwork(MediaMetadata metadata) {
        Bitmap bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
        }
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                String artUriString = metadata.getString(MediaMetadata.METADATA_KEY_ART_URI);
                if (TextUtils.isEmpty(artUriString))
                    artUriString = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI);
                if (TextUtils.isEmpty(artUriString))
                    artUriString = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI);

                if (!TextUtils.isEmpty(artUriString)) {
                    Uri uri = Uri.parse(artUriString);
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        Bitmap finalBitmap = bitmap;

        post(() -> setArtwork(finalBitmap));
    }

    /**
     * Passes the current pixel height to the listener as its index value; a null listener is
     * ignored.
     */
    private void reportHeight(OnIndexChangedListener onIndexChangedListener) {
        if (onIndexChangedListener != null) onIndexChangedListener.onIndexChanged(getHeight());
    }

    private void updateMediaInfo(boolean isPlaying, OnIndexChangedListener onIndexChangedListener) {
        // A button press set ignoreNextUpdate, so the first update after it clears the delayed
        // media-button dispatch posted by the click: the 400 ms fallback is cancelled when an
        // update arrives first.
        if (ignoreNextUpdate) {
            ignoreNextUpdate = false;
            mediaKeyHandler.removeCallbacksAndMessages(null);
        }


        // Any exception here, for example a null playback state below, silently abandons the rest
        // of the update but still lets the height report run.
        try {
            if (isPlaying) {
                container.setVisibility(VISIBLE);
                // Padding and background come from the theme's small media-player background. The
                // top spacer is only resized when a custom icon pack sets a positive top padding;
                // otherwise it keeps its current height.
                ThemeConfig.Background background_mp_small = IconPackManager.get().themeConfig.notification.getBackground_mp_small();
                if (IconPackManager.get().customIconPack() &&
                        background_mp_small != null && background_mp_small.getPaddingTop() > 0) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) paddingTopView.getLayoutParams();
                    layoutParams.height = background_mp_small.getPaddingTop();
                    paddingTopView.setLayoutParams(layoutParams);
                }
                background.setBg(background_mp_small);

                if (NotificationServiceCustom.myService != null && NotificationServiceCustom.myService.getMediaController() != null) {
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();

                    // The icon follows the controller's state rather than the isPlaying argument:
                    // only STATE_PLAYING shows pause, and any other or missing state shows play.
                    if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                        playPauseButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc(R.drawable.notification_mp_ic_pause));
                    } else {
                        playPauseButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc(R.drawable.notification_mp_ic_play));
                    }

                    MediaMetadata metadata = mediaController.getMetadata();
                    // With no metadata the card is reset to placeholder text and an empty bar,
                    // then hidden, and the service's timer is stopped.
                    if (metadata == null) {
                        thumbnailView.setImageResource(R.drawable.notification_mp_ic_song);
                        titleView.setText(R.string.lock_screen_nmp_no_song);
                        artistView.setText(R.string.lock_screen_nmp_no_singer);

                        progressBar.setMax(0);
                        progressBar.setProgress(0);

                        container.setVisibility(View.GONE);
                        if (NotificationServiceCustom.myService != null)
                            NotificationServiceCustom.myService.stopTimer();
                    } else {
                        // Artwork is loaded through TaskRunner while the text fields are filled
                        // here.
                        TaskRunner.execute(() -> loadArtwork(metadata));

                        // The title falls back to the display title, then to an empty string, so
                        // the equals check below never sees null.
                        String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                        if (title == null) title = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
                        if (title == null) title = "";

                        String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                        if (artist == null) artist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
                        if (artist == null) artist = "";
                        String album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                        if (album == null) album = "";
                        // Artist and album are joined into one line. Artist "A" with album "B"
                        // shows "A - B", an empty artist with album "B" shows "B", and an empty
                        // album leaves the artist alone.
                        if (TextUtils.isEmpty(artist)) {
                            artist = album;
                        } else if (!TextUtils.isEmpty(album)) {
                            artist += " - " + album;
                        }
                        // The texts are only rewritten when either one differs from what is
                        // already displayed.
                        if (!title.equals(titleView.getText().toString()) || !artist.equals(artistView.getText().toString())) {
                            titleView.setText(title);
                            artistView.setText(artist);
                        }
                        // The seek bar works in whole seconds. A duration of 215,400 ms gives max
                        // 215 and a position of 95,900 ms gives progress 95, matching the seconds
                        // passed to formatDuration.
                        progressBar.setMax((int) (metadata.getLong(MediaMetadata.METADATA_KEY_DURATION) / 1000));
                        progressBar.setProgress((int) (mediaController.getPlaybackState().getPosition() / 1000));

                        positionView.setText(DateFormatter.formatDuration((int) (mediaController.getPlaybackState().getPosition() / 1000)));
                        durationView.setText(DateFormatter.formatDuration((int) (metadata.getLong(MediaMetadata.METADATA_KEY_DURATION) / 1000)));
                    }
                } else {
                    container.setVisibility(View.GONE);
                }
            } else {
                container.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        // The height is read in a later message, after the visibility changes above, instead of
        // immediately.
        post(() -> reportHeight(onIndexChangedListener));
    }

    /**
     * Only moves the position label and seek bar. If the service, controller or playback state is
     * missing, the exception is swallowed and nothing changes.
     */
    private void updateProgress() {
        try {
            MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
            positionView.setText(DateFormatter.formatDuration((int) (mediaController.getPlaybackState().getPosition() / 1000)));
            progressBar.setProgress((int) (mediaController.getPlaybackState().getPosition() / 1000));
        } catch (Exception ignored) {
        }
    }

    /**
     * lockScreenMode is stored on every call, but inflation and setup happen only on the first.
     */
    public void initView(boolean lockScreenMode) {
        this.lockScreenMode = lockScreenMode;
        if (this.inflated) return;
        this.inflated = true;

        // Inflated with no parent and then added with explicit params, so the card fills the width
        // and wraps its height.
        View view = inflate(getContext(), R.layout.notification_header, null);
        addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        timeView = view.findViewById(R.id.tvTime);
        dateView = view.findViewById(R.id.tvDate);
        lockIcon = view.findViewById(R.id.ivLock);

        durationView = view.findViewById(R.id.tvDuration);
        positionView = view.findViewById(R.id.tvPosition);
        progressBar = view.findViewById(R.id.sbPosition);
        prevButton = view.findViewById(R.id.ivPrev);
        nextButton = view.findViewById(R.id.ivNext);
        playPauseButton = view.findViewById(R.id.ivPlayPause);
        titleView = view.findViewById(R.id.tvLabel);
        artistView = view.findViewById(R.id.tvArtist);
        closeButton = view.findViewById(R.id.ivClose);
        container = view.findViewById(R.id.clAll);
        thumbnailView = view.findViewById(R.id.ivThumbnail);
        paddingTopView = view.findViewById(R.id.themePaddingTop);
        background = view.findViewById(R.id.themeBgHeader);

        // Both calls dereference the view fields, so they must follow the findViewById block.
        setClickListeners();
        applyDarkTheme();

        timeView.setTypeface(AppSettings.getInstance().getLsCustomHeaderTypeface());
        dateView.setTypeface(AppSettings.getInstance().getLsCustomHeaderTypeface());

        timeView.setTextColor(AppSettings.getInstance().getLsCustomHeaderColor());
        dateView.setTextColor(AppSettings.getInstance().getLsCustomHeaderColor());
        lockIcon.setColorFilter(AppSettings.getInstance().getLsCustomHeaderColor());

        // Custom icon packs override the gravity and top margins of the lock icon, time and date.
        // The casts rely on those views sitting in a LinearLayout.
        if (IconPackManager.get().customIconPack()) {
            LinearLayout.LayoutParams lockParams = (LinearLayout.LayoutParams) lockIcon.getLayoutParams();
            lockParams.gravity = IconPackManager.get().themeConfig.notification.getHeader_lock_gravity();
            LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            timeParams.gravity = IconPackManager.get().themeConfig.notification.getHeader_time_gravity();
            timeParams.topMargin = DateFormatter.dpToPx(getContext(), IconPackManager.get().themeConfig.notification.getHeader_time_margin_top());
            timeView.setLayoutParams(timeParams);
            LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateView.getLayoutParams();
            dateParams.gravity = IconPackManager.get().themeConfig.notification.getHeader_date_gravity();
            dateParams.topMargin = DateFormatter.dpToPx(getContext(), IconPackManager.get().themeConfig.notification.getHeader_date_margin_top());
            dateView.setLayoutParams(dateParams);

            try {
                // Assumes layer 0 of the progress drawable is the track, layer 1 is the progress,
                // and layer 0 of the thumb is the knob. If the drawables are not shaped like that,
                // the cast or lookup throws and the default colors stay.
                LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
                Drawable mProgress = layerDrawable.getDrawable(0);
                mProgress.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_sb_background_color(), PorterDuff.Mode.SRC_IN);
                mProgress = layerDrawable.getDrawable(1);
                mProgress.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_sb_progress_color(), PorterDuff.Mode.SRC_IN);

                mProgress = ((LayerDrawable) progressBar.getThumb()).getDrawable(0);
                mProgress.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_sb_thumb_color(), PorterDuff.Mode.SRC_IN);
            } catch (Exception ignored) {
            }

            // Style 0 tints the bundled button icons with one color. Any other style swaps in the
            // theme's own drawables, starting play/pause on the pause icon until updateMediaInfo
            // sets it from the playback state.
            if (IconPackManager.get().themeConfig.notification.mp_icon_style == 0) {
                prevButton.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_icon_color());
                playPauseButton.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_icon_color());
                nextButton.setColorFilter(IconPackManager.get().themeConfig.notification.getMp_icon_color());
            } else {
                prevButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc(R.drawable.notification_mp_ic_prev));
                playPauseButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc(R.drawable.notification_mp_ic_pause));
                nextButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc(R.drawable.notification_mp_ic_next));
            }
        }

        titleView.setTextColor(AppSettings.getInstance().getNotificationTitleColorOrDefault());
        artistView.setTextColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());
        positionView.setTextColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());
        durationView.setTextColor(AppSettings.getInstance().getNotificationTimeColorOrDefault());

        // The close button follows the same choice: style 0 tints it, otherwise the theme's delete
        // icon replaces it.
        if (IconPackManager.get().themeConfig.notification.title_icon_style == 0) {
            closeButton.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
        } else {
            closeButton.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_ic_delete));
        }

        LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Tablets get a fixed card width from resources; phones stretch the card across the
        // parent.
        if (getResources().getBoolean(R.bool.isTablet))
            containerLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.notification_item_width);
        else
            containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        container.setLayoutParams(containerLayoutParams);
    }

    /**
     * Needs the views bound by initView. It only changes anything in dark mode without a custom
     * icon pack, so a pack's theme colors are never overwritten by the dark defaults.
     */
    public void applyDarkTheme() {
        if (AppSettings.getInstance().isDarkMode() && !IconPackManager.get().customIconPack()) {
            closeButton.setImageResource(R.drawable.ic_baseline_close_24_white);
            prevButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            playPauseButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            nextButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.mp_seekbar_style_dark, null));
        }
    }

    public void setClickListeners() {
        // Tapping the card hides the notification panel and any visible lock screen, then launches
        // the app whose package owns the current media session. Any failure, such as no service,
        // is logged.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (OverlayService.overlayService != null) {
                        if (OverlayService.overlayService.notificationCenter != null)
                            OverlayService.overlayService.notificationCenter.setPanelVisible(false);

                        if (OverlayService.overlayService.lockScreen != null && OverlayService.overlayService.lockScreen.getVisibility() == VISIBLE)
                            OverlayService.overlayService.lockScreen.hide();
                    }

                    AppActions.startApp(getContext(), AppManager.getInstance(getContext()).findApp(NotificationServiceCustom.myService.getMediaController().getPackageName()));
                } catch (Exception e) {
                    Logger.error("cl mp", e);
                }
            }
        });

        // Close tries several routes to stop playback, each in its own try so that one failing
        // does not skip the rest. The service closes its controller, then STOP and CLOSE are sent
        // as transport and key events through the controller, and again through AudioManager.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (NotificationServiceCustom.myService != null)
                        NotificationServiceCustom.myService.closeMpController();
                } catch (Exception ignored) {
                    Logger.log("ivClose nHeader");
                }
                try {
                    NotificationServiceCustom.myService.getMediaController().getTransportControls().stop();
                    NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception ignored) {
                }
                try {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception ignored) {
                }

                // One second later the service is asked to register its callback again; errors
                // there are ignored.
                postDelayed(() -> {
                    try {
                        if (NotificationServiceCustom.myService != null)
                            NotificationServiceCustom.myService.registerCallbackAgain();
                    } catch (Exception ignored) {
                    }
                }, 1000);
            }
        });

        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The delayed key fallback looks up the controller again when it fires,
                    // whereas play/pause captures its controller at click time.
                    NotificationServiceCustom.myService.getMediaController().getTransportControls().skipToPrevious();
                    ignoreNextUpdate = true;
                    mediaKeyHandler.postDelayed(() -> NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)), 400);
                } catch (Exception ignored) {
                }
            }
        });
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
                    // Decides between pause and play from the live playback state. A null state
                    // throws and is logged, and nothing is sent.
                    if (mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                        mediaController.getTransportControls().pause();
                        ignoreNextUpdate = true;
                        mediaKeyHandler.postDelayed(() -> mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)), 400);
                    } else {
                        mediaController.getTransportControls().play();
                        ignoreNextUpdate = true;
                        mediaKeyHandler.postDelayed(() -> mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)), 400);
                    }
                } catch (Exception e) {
                    Logger.error("play pause notification mp controller", e);
                }
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NotificationServiceCustom.myService.getMediaController().getTransportControls().skipToNext();
                    ignoreNextUpdate = true;
                    mediaKeyHandler.postDelayed(() -> NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)), 400);
                } catch (Exception ignored) {
                }
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Only user drags seek, so the setProgress calls made during updates do not
                    // loop back into seekTo. Progress is in seconds, so 95 seeks to 95,000 ms.
                    if (fromUser && NotificationServiceCustom.myService.getMediaController() != null)
                        NotificationServiceCustom.myService.getMediaController().getTransportControls().seekTo(progress * 1000);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * header_custom_lock picks theme-supplied drawables over the built-in lock and unlock icons;
     * unlock true shows the unlocked one.
     */
    public void setLockIcon(boolean unlock) {
        if (IconPackManager.get().themeConfig.notification.header_custom_lock) {
            if (unlock)
                lockIcon.setImageDrawable(IconPackManager.get().themeConfig.notification.getHeader_icon_unlock());
            else
                lockIcon.setImageDrawable(IconPackManager.get().themeConfig.notification.getHeader_icon_lock());
        } else {
            if (unlock)
                lockIcon.setImageResource(R.drawable.notification_ic_unlock);
            else
                lockIcon.setImageResource(R.drawable.notification_ic_lock);
        }
    }

    /**
     * Can be called off the UI thread because the update is posted to run on it. The listener, if
     * any, gets the header height once the update has run.
     */
    public void updateMediaAsync(boolean isMediaPlaying, OnIndexChangedListener onIndexChangedListener) {
        post(() -> updateMediaInfo(isMediaPlaying, onIndexChangedListener));
    }

    /**
     * Posts a position-only refresh, lighter than updateMediaAsync because metadata and visibility
     * are left alone.
     */
    public void refreshProgress() {
        post(this::updateProgress);
    }

    /**
     * Sets the texts directly, so it must run on the UI thread after initView.
     */
    public void setTimeAndDate(String timeText, String dateText) {
        timeView.setText(timeText);
        dateView.setText(dateText);
    }
}
