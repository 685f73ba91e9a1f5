// Stand-in for the quick adapter's row click listener.
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position);
}
