/*
 * Holds mode and size int constants, along with several int arrays of attribute identifiers, each
 * array grouped under its own name.
 */
package app.res.ids;

public abstract class StyleableAttrs {
    /**
     * Mode values are off 0, on 1 and auto 2; the size values below are small 0 and large 1.
     */
    public static final int modeAuto = 2;
    public static final int modeOff = 0;
    public static final int modeOn = 1;

    public static final int sizeLarge = 1;
    public static final int sizeSmall = 0;

    /**
     * Some identifiers are shared between arrays: the first entries of attrsBasic and attrsSpacing
     * are equal, and attrsCheckable repeats the first and last entries of attrsSize.
     */
    public static final int[] attrsBasic = { 16843173, 16843551, 16844359, 2130968668, 2130969209 };

    public static final int[] attrsAppearance = { 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078 };

    public static final int[] attrsSpacing = { 16843173, 16844052 };

    public static final int[] attrsTextAppearance = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] attrsTextView = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969070, 2130969079, 2130969080, 2130969081, 2130969835 };

    public static final int[] attrsSize = { 16842755, 16842960, 16842961 };

    public static final int[] attrsCheckable = { 16842755, 16842961 };
}
