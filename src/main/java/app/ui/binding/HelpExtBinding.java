/*
 * Wraps the floating_view_help_ext layout: a LinearLayout root holding three text views, tvStep1
 * to tvStep3. inflate builds the tree, with or without a parent, and delegates to bind. bind
 * checks the three ids in order and throws a NullPointerException that names the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class HelpExtBinding {
    private final LinearLayout root;

    public final TextViewExt step1Text;

    public final TextViewExt step2Text;

    public final TextViewExt step3Text;

    private HelpExtBinding(
            LinearLayout root,

            TextViewExt step1Text,

            TextViewExt step2Text,

            TextViewExt step3Text) {
        this.root = root;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
        this.step3Text = step3Text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The parent is null and attach is false, so the root has no layout params until whoever
     * displays it adds it to a container.
     */
    public static HelpExtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own; addView runs only when attachToParent is true, and then
     * parent must not be null.
     */
    public static HelpExtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_view_help_ext, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The steps are looked up from 1 to 3. All three are TextViewExt, so if the ids are swapped,
     * the code still compiles but shows the steps in the wrong places. The final cast needs the
     * layout root to be a LinearLayout.
     */
    public static HelpExtBinding bind(View rootView) {
        int id;
        
        id = R.id.tvStep1;
        TextViewExt step1Text = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (step1Text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvStep2;
        TextViewExt step2Text = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (step2Text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvStep3;
        TextViewExt step3Text = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (step3Text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new HelpExtBinding((LinearLayout) rootView,step1Text,step2Text,step3Text
        );
    }
}
