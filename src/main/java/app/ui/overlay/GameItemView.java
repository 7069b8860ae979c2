/*
 * Row view for one game entry: setItem loads its icon with Picasso when the icon string is
 * non-empty, shows its title, and on tap opens MoreAppActivity with the game passed as the ig_game
 * extra.
 */
package app.ui.overlay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.MoreAppActivity;
import com.huyanh.base.dao.BaseConfig;
import com.squareup.picasso.Picasso;

import app.ui.binding.ViewIgItemBinding;

public class GameItemView extends FrameLayout {

    private ViewIgItemBinding binding;

    public GameItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = ViewIgItemBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
    }

    public void setItem(BaseConfig.ig_games game) {
        // A null game leaves the row unchanged, including any click listener set by an earlier
        // call; an empty icon string keeps the previous image.
        if (game == null || binding == null) return;
        if (!TextUtils.isEmpty(game.getIcon())) {
            Picasso.get().load(game.getIcon())
                    .into(binding.iv);
        }
        binding.tv.setText(game.getTitle());
        // Each setItem call replaces the click listener, so the tap always opens the most recently
        // set game.
        binding.rootContainer.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MoreAppActivity.class);
            intent.putExtra("ig_game", game);
            getContext().startActivity(intent);
        });
    }

}
