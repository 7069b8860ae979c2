/*
 * Wraps one activity_settings_transformer_item row: a checkbox and a name label under a
 * RelativeLayout root. inflate builds the row and may attach it, then passes it to bind. bind
 * finds cb and then tvName, throws a NullPointerException that names the first missing id, and
 * finally casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TransformerItemBinding {
    private final RelativeLayout root;

    public final AppCompatCheckBox checkBox;

    public final TextViewExt nameText;

    private TransformerItemBinding(
            RelativeLayout root,

            AppCompatCheckBox checkBox,

            TextViewExt nameText) {
        this.root = root;
        this.checkBox = checkBox;
        this.nameText = nameText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * This is the only way in to inflation. The parent supplies the layout params, attach is
     * always false, and addView runs when attachToParent is true, which needs a parent that is not
     * null.
     */
    public static TransformerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_transformer_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * cb must be an AppCompatCheckBox or a subclass of it. A checkbox of another type fails with a
     * ClassCastException rather than the NullPointerException used for missing ids.
     */
    public static TransformerItemBinding bind(View rootView) {
        int id;
        
        id = R.id.cb;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvName;
        TextViewExt nameText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new TransformerItemBinding((RelativeLayout) rootView,checkBox,nameText
        );
    }
}
