/*
 * Callback interface told when a range of items, given by start and end positions, is inserted or
 * removed.
 */
package app.callback;

public interface RangeListener {

    void onItemRangeInserted(int start, int end);

    void onItemRangeRemoved(int start, int end);

}
