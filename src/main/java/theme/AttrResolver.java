package theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Looks up attributes in a context's theme.
 */
public abstract class AttrResolver {

    /**
     * The attribute's value in the theme, references followed, or null when the theme does not
     * set it.
     */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // true follows references, so a value given as another attribute or resource comes back
        // resolved, not as a reference id.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * The data of the attribute's value. A theme that does not set the attribute is a mistake in
     * the app's themes, so this throws, naming requester (the class that needs the value) and the
     * attribute.
     */
    public static int resolveOrThrow(Context context, int attr, String requester) {
        TypedValue typedValue = resolve(context, attr);
        if (typedValue == null) {
            throw new IllegalArgumentException(requester + " needs the theme attribute "
                    + context.getResources().getResourceName(attr) + ", which the theme does not set.");
        }
        // data is the raw value: a colour, a packed dimension or a resource id, depending on the
        // attribute's type.
        return typedValue.data;
    }

    /**
     * As {@link #resolveOrThrow(Context, int, String)} in the view's theme, with the view's class
     * as the requester.
     */
    public static int resolveOrThrowForView(View view, int attr) {
        // getCanonicalName is null for anonymous and local classes, which then appear as "null" in
        // the message.
        return resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
