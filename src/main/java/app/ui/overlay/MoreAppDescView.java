/*
 * List item for a promoted app with icon, title, description and arrow, tinted for the current
 * dark or light setting. On tap it launches the app when the package manager has a resolvable
 * launch intent for its package name; otherwise it opens MoreAppActivity with the entry as the
 * more_app extra. setItem binds the data and then applies colors, so a freshly bound item matches
 * the setting.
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

import app.ui.binding.ViewMoreToolsItemBinding;

import app.launcher.util.AppSettings;

public class MoreAppDescView extends FrameLayout {
    public ViewMoreToolsItemBinding binding;

    public MoreAppDescView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = ViewMoreToolsItemBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRootLayout(), layoutParams);
    }

    /**
     * Dark mode uses Dark_TextColorSec for the description, Dark_TextColor for the arrow and
     * white10 for the divider; light mode uses black60, Light_TextColor and black10. The flag is
     * read at call time, so rerun this after the setting changes.
     */
    public void updateColors() {
        if (AppSettings.getInstance().isDarkMode()) {
            binding.tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.Dark_TextColorSec));
            binding.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.Dark_TextColor));
            binding.lineDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10));
        } else {
            binding.tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.black60));
            binding.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.Light_TextColor));
            binding.lineDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black10));
        }
    }

    public void setItem(BaseConfig.more_apps moreApp) {
        // A null entry leaves the view unchanged; an empty icon string keeps whatever image was
        // shown before.
        if (moreApp == null || binding == null) return;
        if (!TextUtils.isEmpty(moreApp.getIcon())) {
            Picasso.get().load(moreApp.getIcon()).into(binding.ivIcon);
        }
        binding.tvTitle.setText(moreApp.getTitle());
        binding.tvDescription.setText(moreApp.getDescription());

        binding.rootContent.setOnClickListener(v -> {
            // getLaunchIntentForPackage returns null when the package has no launcher entry, as
            // when it is not installed; that case and an unresolvable intent both take the
            // MoreAppActivity branch, which adds no flags, unlike the direct launch.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(moreApp.getPackagename());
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
