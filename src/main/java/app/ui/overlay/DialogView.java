/*
 * Overlay dialog with a title, a message and yes/no buttons, plus a disable button shown only when
 * type is 3. Each button forwards to the DialogActionListener given to setDialogTextListener, and
 * clicks are ignored while no listener is set.
 */
package app.ui.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import app.ui.binding.FloatingViewDialogBinding;

public class DialogView extends FrameLayout {

    /**
     * Chosen at construction and read once in initViews; changing it later would not change the
     * buttons.
     */
    private int type;
    private FloatingViewDialogBinding binding;
    private DialogActionListener listener;

    public DialogView(Context context, int type) {
        super(context);
        this.type = type;
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = FloatingViewDialogBinding.inflate(layoutInflater);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
        // On tablets the card width is fixed to the dialog_width dimension; the cast requires the
        // card's params to be RelativeLayout params.
        if (getResources().getBoolean(R.bool.isTablet)) {
            ((RelativeLayout.LayoutParams) binding.cvContent.getLayoutParams()).width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        }
        // The no button reports a neutral click, not a negative one; onNegativeClick is reachable
        // only through the disable button.
        binding.tvNo.setOnClickListener(v -> {
            if (listener != null)
                listener.onNeutralClick();
        });
        binding.tvYes.setOnClickListener(v -> {
            if (listener != null)
                listener.onPositiveClick();
        });

        if (type == 3) {
            binding.tvDisable.setVisibility(VISIBLE);
            binding.tvDisable.setOnClickListener(v -> {
                if (listener != null)
                    listener.onNegativeClick();
            });
        } else {
            binding.tvDisable.setVisibility(GONE);
        }
    }

    public void setTitleAndMessage(String title, String message) {
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);
    }

    public void setDialogTextListener(DialogActionListener listener) {
        this.listener = listener;
    }

}
