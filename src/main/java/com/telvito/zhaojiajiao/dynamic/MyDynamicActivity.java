/*
 * Shows the same paged friend-post list as DynamicFragment inside a toolbar activity, asking for
 * list type "1" and hiding the dynamicTitle header. initView requests location permission, wires
 * swipe-down to reload and swipe-up to loadMore, and builds the adapter plus the post and like
 * handlers. onResume reloads again. As the FriendListContract view for a FriendListPresenter, its
 * getters expose coordinates, city, uid and the liked post, and its callbacks fill the adapter or
 * show the empty and error states.
 */
package com.telvito.zhaojiajiao.dynamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.FriendListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.DynamicListAdapter;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.dynamic.dynamicdetail.CommentListActivity;
import com.telvito.zhaojiajiao.dynamic.pushdynamic.PushDynamicActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.dynamic.FriendListContract;
import app.dynamic.FriendListPresenter;
import app.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseToolbarMvpActivity<FriendListContract.View, FriendListContract.Presenter>
        implements FriendListContract.View {

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;
    @BindView(R.id.ivPush)
    public ImageView ivPush;
    @BindView(R.id.dynamicTitle)
    public View dynamicTitle;

    public DynamicListAdapter adapter;
    public String filter = "";
    public String giveType;//0代表点赞
    public String uid = "";//客户ID

    /**
     * selectedId, selectedPosition and giveType stay unset until the first like tap; -1 means no
     * position.
     */
    public String selectedId;// 选中项id

    public int selectedPosition = -1;

    public static MyDynamicActivity newInstance() {
        return new MyDynamicActivity();
    }

    @Override
    public String getToolbarTitle() {
        return "我的动态";
    }


    @Override
    public void showEmpty() {
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<FriendListModel> list) {
        // Clears and refills, so a reload replaces the rows instead of adding to them.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markLiked() {

    }

    @Override
    public void appendList(List<FriendListModel> list) {
        // Appends a page: 20 rows plus 10 gives 30, then every row is rebound.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        // Zero delay ends the load-more footer immediately.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void setNoMore(boolean hasNext) {
        // The flag is forwarded unchanged to setNoMoreData.
        mSrl.setNoMoreData(hasNext);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mSrl.setEnableLoadMore(enabled);
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh(0);
    }

    @Override
    public void setFriends(List<FriendListModel> list) {

    }

    @Override
    public String getListType() {
        // List type "1", where DynamicFragment sends "0".
        return "1";
    }

    @Override
    public String getLocation() {
        return LocationHelper.getInstance().getCityName();
    }

    /**
     * Lists the location permissions not yet granted. When none are missing, it calls getCityName
     * directly; otherwise it requests them with code 2, the code onRequestPermissionsResult
     * checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void requestLocationPermission() {
        List<String> permissionList = new ArrayList<>();


        if (ContextCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getSelf(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        // Example: fine denied and coarse granted leaves one entry, so only fine location is
        // requested.
        if (permissionList.size() == 0) {
            LocationHelper.getInstance().getCityName();
        } else {
            //请求权限方法
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
            requestPermissions(permissions, 2);
            Log.d("*************", "没有定位权限");


        }
    }

    @Override
    public String getLat() {
        // Returns the latitude as a decimal string, or "" while no best location exists, so the
        // result is never null.
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return LocationHelper.getInstance().getBestLocation().getLatitude() + "";
        }
        return "";
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getLng() {
        // Same rule as getLat for longitude: 121.5 becomes "121.5".
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return LocationHelper.getInstance().getBestLocation().getLongitude() + "";
        }
        return "";
    }

    @Override
    public String getDynId() {
        return selectedId;
    }

    @Override
    public String getGiveType() {
        return giveType;
    }

    /**
     * Needs API 23 because it calls requestLocationPermission. The listeners go on before
     * autoRefresh so its refresh reaches reload; the adapter is created afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        super.initView();
        // The header is hidden here because this screen shares the fragment_dynamic_list layout
        // with DynamicFragment.
        dynamicTitle.setVisibility(View.GONE);
        requestLocationPermission();

        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().reload());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.autoRefresh();

        adapter = new DynamicListAdapter(new ArrayList<>());
        // Row taps open the comment list for the tapped post's id.
        adapter.setOnItemViewClickListener((position, model) -> {
            CommentListActivity.launch(getSelf(),model.getId());
        });

        adapter.setActivity(getSelf());
        adapter.setSource(filter);

        mRv.setAdapter(adapter);

        // 动态点击添加按钮
        ivPush.setOnClickListener(view -> {
            // Without a login, the post button leads to the mobile login screen.
            if (AppImpl.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, PushDynamicActivity.class));
            } else {
                LoginByMobileActivity.startLoginByMobile(this);
            }
        });
        // 点赞
        adapter.setOnGiveListener((position, id) -> {
            if (!AppImpl.getInstance().isLoggedIn()) {
                LoginByMobileActivity.startLoginByMobile(getSelf());
            } else {
                // The tapped post is recorded before giveLike, so getDynId and getGiveType report
                // it; "0" is the only give type set here.
                selectedPosition = position;
                selectedId = id;
                giveType = "0";
                getPresenter().giveLike();
            }
        });
    }

    @Override
    public void showLoadFailure() {
        // The retry on the network error view asks the presenter to refresh.
        mRrsv.showBadNetwork(() -> getPresenter().refresh()).setVisibility(View.VISIBLE);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {

            // Only grantResults[0] decides. With fine denied and coarse granted, the toast still shows. An
            // empty array from an interrupted request counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)// 有权限了

            {
                LocationHelper.getInstance().getCityName();

            }else {
                Toast.makeText(getSelf(), "未同意获取定位权限,请前往应用设置进行设置", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, on top of the autoRefresh from initView.
        getPresenter().reload();
    }

    @Override
    public void clearData() {
        // Only the status view is hidden; the adapter rows are untouched.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public FriendListContract.Presenter createPresenter() {
        return new FriendListPresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_dynamic_list;
    }
}
