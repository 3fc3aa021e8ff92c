/*
 * Shows a paged, pull-to-refresh list of friend posts and acts as the FriendListContract view for
 * a FriendListPresenter. initViews asks for location permission, hooks swipe-down to reload and
 * swipe-up to loadMore, and sets up the adapter, the post button and the like callback. onResume
 * reloads again. The contract's getters expose coordinates, city, uid, list type and the liked
 * post. The callbacks fill the adapter or show the empty and error states.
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
import com.telvito.zhaojiajiao.base.BaseMvpFragment;
import com.telvito.zhaojiajiao.dynamic.dynamicdetail.CommentListActivity;
import com.telvito.zhaojiajiao.dynamic.pushdynamic.PushDynamicActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.dynamic.FriendListContract;
import app.dynamic.FriendListPresenter;
import app.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseMvpFragment<FriendListContract.View, FriendListContract.Presenter>
        implements FriendListContract.View {

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;
    @BindView(R.id.ivPush)
    public ImageView ivPush;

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



    /**
     * Collects whichever location permissions are not yet granted. If none are missing, it calls
     * getCityName at once; otherwise it requests them with code 2, which
     * onRequestPermissionsResult matches. Example: with only coarse granted, the array holds just
     * fine location.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkLocationPermission() {
        List<String> permissionList = new ArrayList<>();


        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        if (permissionList.size() == 0) {
            LocationHelper.getInstance().getCityName();
        } else {
            //请求权限方法
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
            requestPermissions(permissions, 2);
            Log.d("*************", "没有定位权限");


        }

    }
    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }




    /**
     * Needs the bound views. The refresh listeners are set before autoRefresh so that the refresh
     * it starts goes to reload.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews() {
        super.initViews();
        checkLocationPermission();
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().reload());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.autoRefresh();

        adapter = new DynamicListAdapter(new ArrayList<>());
        // Tapping a row opens the comment list for that post's id.
        adapter.setOnItemViewClickListener((position, model) -> {
            CommentListActivity.launch(getActivity(),model.getId());
        });
        adapter.setActivity(getActivity());
        adapter.setSource(filter);

        mRv.setAdapter(adapter);

        // 动态点击添加按钮
        ivPush.setOnClickListener(view -> {
            // Posting needs a signed-in user; otherwise the tap opens the mobile login screen.
            if (AppImpl.getInstance().isLoggedIn()) {
                startActivity(new Intent(getActivity(), PushDynamicActivity.class));
            } else {
                LoginByMobileActivity.startLoginByMobile(getActivity());
            }
        });
        // 点赞
        adapter.setOnGiveListener((position, id) -> {
            if (!AppImpl.getInstance().isLoggedIn()) {
                LoginByMobileActivity.startLoginByMobile(getActivity());
            } else {
                // The tapped post and give type "0" are stored before giveLike, so getDynId and
                // getGiveType report this tap.
                selectedPosition = position;
                selectedId = id;
                giveType = "0";
                getPresenter().giveLike();
            }
        });
    }

    @Override
    public FriendListContract.Presenter createPresenter() {
        return new FriendListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }


    /**
     * Returns the latitude as a decimal string, so 31.2 becomes "31.2". Returns an empty string
     * when no best location is known yet.
     */
    @Override
    public String getLat() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return LocationHelper.getInstance().getBestLocation().getLatitude() + "";
        }
        return "";
    }

    @Override
    public String getLocation() {
        return LocationHelper.getInstance().getCityName();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getGiveType() {
        return giveType;
    }

    @Override
    public String getDynId() {
        return selectedId;
    }

    @Override
    public String getLng() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return LocationHelper.getInstance().getBestLocation().getLongitude() + "";
        }
        return "";
    }

    /**
     * Fixed list type "0"; MyDynamicActivity returns "1" for the same call.
     */
    @Override
    public String getListType() {
        return "0";
    }

    /**
     * Hides only the status view; the rows stay until showList replaces them.
     */
    @Override
    public void clearData() {
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void finishLoadMore() {
        // A delay of 0 ms ends the load-more footer at once.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh(0);
    }

    @Override
    public void setNoMore(boolean hasNext) {
        mSrl.setNoMoreData(hasNext);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mSrl.setEnableLoadMore(enabled);
    }

    @Override
    public void showEmpty() {
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadFailure() {
        // The retry action on the network error view calls refresh on the presenter.
        mRrsv.showBadNetwork(() -> getPresenter().refresh()).setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<FriendListModel> list) {
        // Replaces the rows: a reload of 10 items over 30 shows 10, not 40.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendList(List<FriendListModel> list) {
        // Adds a page after the current rows, so 20 rows plus 10 gives 30; every row is then
        // rebound.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void markLiked() {

    }

    @Override
    public void setFriends(List<FriendListModel> list) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 2, and only the first result decides. A denied fine permission shows
        // the toast even if coarse was granted, and an empty array counts as denied.
        if (requestCode == 2) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)// 有权限了

            {
                LocationHelper.getInstance().getCityName();

            }else {
                Toast.makeText(getActivity(), "未同意获取定位权限,请前往应用设置进行设置", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, on top of the autoRefresh started in initViews.
        getPresenter().reload();
    }
}
