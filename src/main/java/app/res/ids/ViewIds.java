/*
 * Holds three view identifier constants, each assigned once in the static initializer below.
 */
package app.res.ids;

public abstract class ViewIds {
    public static final int titleId;
    public static final int iconId;
    public static final int listId;

    static {
        titleId = 2131362521;
        iconId = 2131363422;
        listId = 2131363803;
    }
}
