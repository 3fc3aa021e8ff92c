/*
 * Binds a teacher's honor entries into item_honor rows showing a date, content text and a nested
 * image list. The comma-separated honorImg string is split into paths and handed to a fresh
 * HonorImgAdapter on each bind. Tapping the row's root opens GloryActivity for that HonorInfo,
 * using the activity given to the constructor.
 */
package com.telvito.zhaojiajiao.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.my.userinfo.glory.GloryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HonorListAdapter extends BaseAdapter<LoginTeacherInfo.HonorInfo, BaseViewHolder> {
    public Activity activity;

    public HonorListAdapter(List<LoginTeacherInfo.HonorInfo> datas,Activity activity) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_honor;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView imageRecycler = holder.getView(R.id.itemRy);
        TextView title = holder.getView(R.id.title);
        TextView tvTime = holder.getView(R.id.tvTime);
        View root = holder.getView(R.id.root);
        if(getData() != null){
            tvTime.setText(getData().get(position).getCreateDate());
            title.setText(getData().get(position).getContent());
            String honorImages = getData().get(position).getHonorImg();
            List<String> imageList =new ArrayList<>();
            // A new HonorImgAdapter is built on each bind; its constructor adds an empty entry,
            // which the clear() below removes before the real paths are added.
            final BaseAdapter<String, BaseViewHolder> adapter = new HonorImgAdapter(new ArrayList<>());
            // A null or empty honorImg hides the nested list and attaches no new adapter.
            if (TextUtils.isEmpty(honorImages)) {
                imageRecycler.setVisibility(View.GONE);
            } else {
                imageRecycler.setVisibility(View.VISIBLE);
                // A comma makes the string split, e.g. "a.jpg,b.jpg" gives two paths and "a.jpg,"
                // gives one because String.split drops trailing empty strings; without a comma the
                // whole string is one path.
                if(!TextUtils.isEmpty(honorImages)&&honorImages.contains(",")){
                    imageList=Arrays.asList(honorImages.split(","));

                }else {
                    imageList.add(honorImages);
                }
                adapter.getData().clear();
                adapter.getData().addAll(imageList);
                imageRecycler.setAdapter(adapter);
            }
        }

        // The click reads the entry again from the data list, using the position captured at bind
        // time.
        root.setOnClickListener(v -> {
            GloryActivity.launch(activity,getData().get(position));
        });
    }
}
