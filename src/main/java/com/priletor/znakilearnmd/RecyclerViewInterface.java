/*
 * Row-click callback that MainActivity implements, reading models at position.
 */
package com.priletor.znakilearnmd;

public interface RecyclerViewInterface {
   void onItemClick(int position);

}
