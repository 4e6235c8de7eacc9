// Stand-in for ConvenientBanner's tap listener, which no registry serves: gets the tapped page index.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
