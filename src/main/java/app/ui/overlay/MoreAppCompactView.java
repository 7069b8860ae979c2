/*
 * List item for a promoted app showing icon, title and description, with a divider tinted for the
 * current dark or light setting. On tap it launches the app when the package manager has a
 * resolvable launch intent for its package name; otherwise it opens MoreAppActivity with the entry
 * as the more_app extra.
 */
package app.ui.overlay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;
import com.squareup.picasso.Picasso;

import app.ui.binding.ThemeGiftItemBinding;

import app.launcher.util.AppSettings;

public class MoreAppCompactView extends FrameLayout {
    /**
     * Public so outside code can reach the inflated child views directly.
     */
    public ThemeGiftItemBinding binding;

    public MoreAppCompactView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = ThemeGiftItemBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * Reads the dark mode flag at call time, so it must be called again after that setting
     * changes; setItem calls it at its end.
     */
    public void updateColors() {
        if (AppSettings.getInstance().isDarkMode()) {
            binding.line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps moreApp) {
        // A null entry leaves the view unchanged; an empty icon string keeps whatever image was
        // shown before.
        if (moreApp == null || binding == null) return;
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.iconImage);
        }
        binding.labelText.setText(moreApp.getTitle());
        binding.descText.setText(moreApp.getDescription());

        binding.container.setOnClickListener(v -> {
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
            // resolveActivity rejects a launch intent that no activity can handle; NEW_TASK is
            // added because startActivity needs it when the context is not an activity.
            if (intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                Intent intentMoreApp = new Intent(getContext(), MoreAppActivity.class);
                intentMoreApp.putExtra("more_app", moreApp);
                getContext().startActivity(intentMoreApp);
            }
        });

        updateColors();
    }

}
