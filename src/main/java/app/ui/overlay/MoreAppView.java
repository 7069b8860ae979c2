/*
 * List item for a promoted app with icon, title and arrow, tinted for the current dark or light
 * setting. On tap it launches the app when the package manager has a resolvable launch intent for
 * its package name; otherwise it opens MoreAppActivity with the entry as the more_app extra. Both
 * starts add FLAG_ACTIVITY_NEW_TASK.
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

import app.ui.binding.ViewMoreAppsItemBinding;

import app.launcher.util.AppSettings;

public class MoreAppView extends FrameLayout {
    public ViewMoreAppsItemBinding binding;

    public MoreAppView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = ViewMoreAppsItemBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * Tints the arrow and divider by the dark mode flag read at call time; setItem calls it after
     * binding, so a freshly bound item matches the current setting.
     */
    public void updateColors() {
        if (AppSettings.getInstance().isDarkMode()) {
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps moreApp) {
        // A null entry leaves the view unchanged; an empty icon string keeps whatever image was
        // shown before.
        if (moreApp == null || binding == null) return;
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.icon);
        }
        binding.text.setText(moreApp.getTitle());

        binding.container.setOnClickListener(v -> {
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
            if (intent != null && intent.resolveActivity(getContext().getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                Intent intentMoreApp = new Intent(getContext(), MoreAppActivity.class);
                intentMoreApp.putExtra("more_app", moreApp);
                // NEW_TASK lets startActivity run from a context that is not an activity, which
                // Android otherwise rejects.
                intentMoreApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intentMoreApp);
            }
        });

        updateColors();
    }

}
