/*
 * Supplies a fixed list of twenty rows, each inflated from item_layout and labelled with its
 * index. Every holder gets the adapter's click listener when it is created and reports taps with
 * its position.
 */
package com.telvito.zhaojiajiao.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.zhaojiajiao.R;

public class BottomSheetAdapter extends RecyclerView.Adapter {

    /**
     * The default listener shows the tapped position as a long toast.
     */
    public OnItemClickListener listener = (view, position) -> {
        Toast.makeText(BottomSheetAdapter.this.context, position + "", Toast.LENGTH_LONG).show();
    };

    public Context context;

    public BottomSheetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the check always passes; row 3, for
        // example, shows "3item".
        if (holder instanceof BottomSheetViewHolder) {
            ((BottomSheetViewHolder) holder).tvItem.setText(position + "item");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
        // The listener is captured here, so replacing the adapter's listener field later only
        // affects holders created after that.
        return new BottomSheetViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    public class BottomSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item)
        public TextView tvItem;

        public OnItemClickListener listener;

        public BottomSheetViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // Skips the callback when the holder was given no listener.
            if (null != listener) {
                listener.onItemClick(view, this.getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
