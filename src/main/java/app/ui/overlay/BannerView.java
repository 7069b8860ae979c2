/*
 * Shows one full-size banner image chosen by slot index. setPosition reads the remote banner URL
 * list from the base config and, for slots 0 to 5, loads the URL at that same index with Glide,
 * showing that slot's bundled drawable while it loads. When the list is too short, the bundled
 * drawable is shown directly.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import app.ui.binding.SmBannerItemBinding;

import java.util.ArrayList;

import app.core.BaseApplication;

public class BannerView extends FrameLayout {

    private SmBannerItemBinding binding;

    public BannerView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = SmBannerItemBinding.inflate(inflater);
        // The banner fills the whole container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

    public void setPosition(int position) {
        ArrayList<String> listUrl = new ArrayList<>();
        // Any failure while reading the config is swallowed and leaves the list empty, so every
        // slot falls back to its bundled image.
        try {
            listUrl.addAll(BaseApplication.getInstance().getBaseConfig().getReferer_link().getBanner());
        } catch (Exception ignored) {
        }

        // Each nested branch handles one slot: slot n uses listUrl.get(n) only when the list holds
        // more than n entries, and otherwise uses drawable sm_banner(n+1). For example, slot 3
        // with three URLs shows sm_banner4. A position outside 0 to 5 leaves the current image
        // unchanged.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            if (position == 5) {
                                if (listUrl.size() > 5) {
                                    Glide.with(getContext()).load(listUrl.get(5)).placeholder(R.drawable.sm_banner6).into(binding.ivBanner);
                                } else {
                                    binding.ivBanner.setImageResource(R.drawable.sm_banner6);
                                }
                            }
                        } else if (listUrl.size() > 4) {
                            Glide.with(getContext()).load(listUrl.get(4)).placeholder(R.drawable.sm_banner5).into(binding.ivBanner);
                        } else {
                            binding.ivBanner.setImageResource(R.drawable.sm_banner5);
                        }
                    } else if (listUrl.size() > 3) {
                        Glide.with(getContext()).load(listUrl.get(3)).placeholder(R.drawable.sm_banner4).into(binding.ivBanner);
                    } else {
                        binding.ivBanner.setImageResource(R.drawable.sm_banner4);
                    }
                } else if (listUrl.size() > 2) {
                    Glide.with(getContext()).load(listUrl.get(2)).placeholder(R.drawable.sm_banner3).into(binding.ivBanner);
                } else {
                    binding.ivBanner.setImageResource(R.drawable.sm_banner3);
                }
            } else if (listUrl.size() > 1) {
                Glide.with(getContext()).load(listUrl.get(1)).placeholder(R.drawable.sm_banner2).into(binding.ivBanner);
            } else {
                binding.ivBanner.setImageResource(R.drawable.sm_banner2);
            }
        } else if (listUrl.size() > 0) {
            Glide.with(getContext()).load(listUrl.get(0)).placeholder(R.drawable.sm_banner1).into(binding.ivBanner);
        } else {
            binding.ivBanner.setImageResource(R.drawable.sm_banner1);
        }
    }
}
