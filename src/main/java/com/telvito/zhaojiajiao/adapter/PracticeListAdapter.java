package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.PracticeTabModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

/**
 * An accordion list where tapping a group with children expands or collapses it. The adapter
 * registers itself as its own item click handler.
 */
public class PracticeListAdapter extends BaseAdapter<PracticeTabModel, BaseViewHolder> implements BaseAdapter.OnItemViewClickListener<PracticeTabModel> {
    /**
     * -1 means no row has been tapped.
     */
    public int selectedPosition = -1;
    public interface OnPracticeSelectListener {
        void onPracticeSelect(String title, String id, int position, List<String> catalogIds, String option);
    }
    public PracticeListAdapter.OnPracticeSelectListener onPracticeSelectListener;

    /**
     * -1 means no row is open. Only one row can be open, because only selectedPosition can expand.
     */
    public int expandedPosition = -1; // 用于跟踪已经展开的位置

    public PracticeListAdapter(List<PracticeTabModel> dataList) {
        super(dataList);
        super.setOnItemViewClickListener(this);
    }

    @Override
    public void onClick(int position, PracticeTabModel model) {
        // Rows without children ignore taps and never become selected.
        if (getData().get(position).getChild() != null && getData().get(position).getChild().size() > 0) {
            setSelectedPosition(position);
        }
    }

    public void setSelectedPosition(int position) {
        // A tap on the open row closes it; a tap on any other row opens that one.
        expandedPosition = expandedPosition == position ? -1 : position;
        selectedPosition = position;
        // A full refresh rebinds every row, so the previously open row collapses in the else
        // branch below.
        notifyDataSetChanged();
    }

    public void setOnPracticeSelectListener(PracticeListAdapter.OnPracticeSelectListener onPracticeSelectListener) {
        this.onPracticeSelectListener = onPracticeSelectListener;
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_practice;
    }

    @Override
    public BaseViewHolder getViewHolder(int itemViewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        PracticeTabModel item = getData().get(position);
        holder.setText(R.id.tv_course_name, item.getTitle());
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.itemChildRy);
        ImageView imageView = holder.itemView.findViewById(R.id.iv_status);
        // The open/closed toggle runs on a tap (setSelectedPosition), so a rebind of the selected
        // row keeps it as it was.
        if (selectedPosition == position) {
            if (expandedPosition != selectedPosition) {
                recyclerView.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.ic_pra_1_normal);
            } else {
                // An open row with no children leaves the list and icon as they were.
                if (item.getChild() != null && item.getChild().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_pra_1_pressed);
                    // A new child adapter is built on every bind of the open row from the row's
                    // current children.
                    PracticeSecondListAdapter childAdapter = new PracticeSecondListAdapter(getData().get(position).getChild());
                    recyclerView.setAdapter(childAdapter);
                }
            }
        } else {
            imageView.setImageResource(R.mipmap.ic_pra_1_normal);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
