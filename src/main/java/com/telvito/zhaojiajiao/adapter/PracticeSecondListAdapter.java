/*
 * Lists second-level practice entries, each row showing a title and a nested list of its children
 * that opens under the row. A row tap reaches onClick through the base adapter's item listener,
 * and rows with children go on to setSelectedPosition, which updates selectedPosition and
 * expandedPosition and rebinds every row. onBindBaseViewHolder then opens only the row that is
 * both selected and expanded, filling its nested list with a PracticeChildAdapter, and closes
 * every other row.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ChildBeanX;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class PracticeSecondListAdapter extends BaseAdapter<ChildBeanX, BaseViewHolder> implements BaseAdapter.OnItemViewClickListener<ChildBeanX> {

    public int selectedPosition = -1;//当前选中的position
    /**
     * -1 means no row is expanded. Only setSelectedPosition changes this value.
     */
    public int expandedPosition = -1;//当前展开的position

    public PracticeSecondListAdapter(List<ChildBeanX> data) {
        super(data);

        // Registering itself here is what routes row taps from the base adapter into onClick
        // below.
        super.setOnItemViewClickListener(this);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_second_practice;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        ChildBeanX item = getData().get(position);

        viewHolder.setText(R.id.tv_course_name, item.getTitle());
        // itemChildRy holds the row's children and is made visible only while this row is open.
        RecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.itemChildRy);
        ImageView ivStatus = viewHolder.itemView.findViewById(R.id.iv_status);

        // 判断是否选中
        if (selectedPosition == position) {
            // A tap flips the selected row's state (setSelectedPosition), so clicking the same row
            // again alternates between open and closed, and a rebind keeps it as it was.
            if (this.expandedPosition != selectedPosition) {
                recyclerView.setVisibility(View.GONE);
                ivStatus.setImageResource(R.mipmap.ic_pra_normal);
            } else {
                if (item.getChild() != null && item.getChild().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ic_pra_pressed);
                    // A new child adapter is built every time the open row is bound.
                    PracticeChildAdapter practiceChildAdapter = new PracticeChildAdapter(getData().get(position).getChild());
                    recyclerView.setAdapter(practiceChildAdapter);
                    practiceChildAdapter.setOnItemViewClickListener((pos, data) -> {
                    });
                }
            }
        } else {
            //非选中的重置
            ivStatus.setImageResource(R.mipmap.ic_pra_normal);
            recyclerView.setVisibility(View.GONE);
        }

    }


    //设置选中某条数据
    public void setSelectedPosition(int selectedPosition) {
        // Example: with nothing open, tapping row 2 sets expandedPosition to 2 and the row opens.
        // Tapping row 2 again sets it to -1 while selectedPosition stays 2, so the row closes.
        // Tapping row 5 after that opens row 5.
        this.expandedPosition = this.expandedPosition == selectedPosition ? -1 : selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged(); // 通知数据发生变化，重新绑定数据
    }

    @Override
    public void onClick(int position, ChildBeanX data) {
        // 处理点击事件，更新选中状态
        if (getData().get(position).getChild() != null && getData().get(position).getChild().size() > 0) {
            setSelectedPosition(position);
        }
    }

    //监听选中的某一个进行 三级数据
    public void setChildListener(OnChildSelectedListener childListener) {
        this.childListener = childListener;
    }

    public OnChildSelectedListener childListener;

    //三级数据选中回调
    public interface OnChildSelectedListener {
        void onChildSelected(String id, String title, int pos, List<String> ids, String name);
    }
}
