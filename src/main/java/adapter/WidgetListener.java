/*
 * Declares a refresh callback and a page-selected callback with the page index; theme list
 * fragments receive it as their scroll listener.
 */
package adapter;

public interface WidgetListener {
    void onRefresh();

    void onPageSelected(int index);
}
