// Stand-in for the quick adapter's row holder: finds views in its row.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }
}
