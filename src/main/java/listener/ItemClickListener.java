/*
 * Single-method callback that receives a clicked item's position.
 */
package listener;

public interface ItemClickListener {
    void onItemClick(int position);
}
