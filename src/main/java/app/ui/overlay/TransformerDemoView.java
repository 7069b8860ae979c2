/*
 * RelativeLayout that inflates one demo layout once and adds it to fill itself.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

public class TransformerDemoView extends RelativeLayout {

    public TransformerDemoView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflated with a null root, so the params passed here set its size.
        addView(View.inflate(getContext(), R.layout.view_settings_transformer_demo0, null)
                , new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
