package app.ui.overlay;

import android.widget.FrameLayout;

/**
 * Built with a null context.
 */
public abstract class BaseOverlayView extends FrameLayout {
  protected BaseOverlayView() {
    super(null);
  }
}
