/*
 * Abstract FrameLayout base that only forwards the context.
 */
package app.ui.overlay;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseOverlayView extends FrameLayout {
  protected BaseOverlayView(Context context) {
    super(context);
  }
}
