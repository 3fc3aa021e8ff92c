/*
 * Centred popup that lists HomeTeachCourse items in a RecyclerView and reports the one the user
 * picks. updateCourses replaces the adapter's rows and clears the marked row. Tapping a row marks
 * it and records its name and id. Confirm passes the recorded pair to the listener and dismisses.
 * Close empties the list, then dismisses.
 */
package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.HomeTeachCourse;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.SelectTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc CenterSelectPop  筛选pop
 */
public class CenterSelectPop extends CenterPopupView {

    public interface OnCourseSelectListener{
        /**
         * Gets the tapped item's name as areaDesc and its id as areaCode.
         */
        void onSelect( String areaDesc,String areaCode);
    }
    public static final int POSITION_NONE = 0;
    public static final int POSITION_ALL = 1;
    public RecyclerView recyclerView;
    public View closeView;
    public TextView confirmView;
    public StringBuffer nameBuffer = new StringBuffer();
    public StringBuffer idBuffer = new StringBuffer();
    public List<HomeTeachCourse> courses;
    /**
     * Built with an empty list at construction, so updateCourses can fill it before onCreate
     * attaches it to recyclerView.
     */
    public SelectTagAdapter adapter = new SelectTagAdapter(new ArrayList<>());
    public OnCourseSelectListener listener;
    /**
     * Both start empty. Confirm without any tap sends two empty strings, and updateCourses does
     * not reset them.
     */
    public String selectedName = "";
    public String selectedId="";

    public CenterSelectPop(@NonNull Context context) {
        super(context);
    }


    public void updateCourses(List<HomeTeachCourse> courses, int position){
        nameBuffer = new StringBuffer();
        idBuffer = new StringBuffer();
        this.courses= courses;
        // -1 matches no row of the new list, so nothing is marked until a tap.
        adapter.setSelectedIndex(-1);
        // The adapter's own list is emptied and refilled. The passed list must therefore not be
        // that same list, or clear() empties it before addAll.
        adapter.getData().clear();
        adapter.getData().addAll(courses);
        adapter.notifyDataSetChanged();
    }

    public void setOnCourseSelectListener(OnCourseSelectListener listener){
        this.listener = listener;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.ivClose);
        recyclerView = findViewById(R.id.drawRy);
        confirmView = findViewById(R.id.tvOk);

        recyclerView.setAdapter(adapter);

        // position is the tapped row's index. It is passed back to the adapter so that row is
        // marked.
        adapter.setOnItemViewClickListener((position, item)->{
            adapter.setSelectedIndex(position);
            selectedName = item.getName();
            selectedId = item.getId();
        });


        confirmView.setOnClickListener((v)->{
            listener.onSelect(selectedName, selectedId);
            dismiss();
        });


        closeView.setOnClickListener((v)->{
            // An empty list is passed so the popup holds no rows if it is shown again without a
            // new updateCourses call.
            updateCourses(new ArrayList<>(), 0);
            dismiss();
        });


    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }
}
