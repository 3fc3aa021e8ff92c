/*
 * Shows the home screen's two banners and three lists, which the presenter fills through the
 * HomeContract.HomeView show methods. Each list method installs a new adapter when given a
 * non-empty list. Item taps go either to RecommendTeachActivity with a course id or to
 * TeacherInfoActivity with a member id. The fragment also supplies its coordinates to the
 * presenter as strings, empty when no location is known.
 */
package com.telvito.zhaojiajiao.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.OptimizingTutorModel;
import com.talrinex.data.model.TeacherCourseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.BannersAdapter;
import com.telvito.zhaojiajiao.adapter.GoldTeacherAdapter;
import com.telvito.zhaojiajiao.adapter.HomeCourseAdapter;
import com.telvito.zhaojiajiao.adapter.TeacherRecommendAdapter;
import com.telvito.zhaojiajiao.base.BaseMvpFragment;
import com.telvito.zhaojiajiao.recommend.RecommendTeachActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.home.HomeContract;
import app.home.HomePresenterImpl;
import app.location.LocationHelper;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeContract.HomeView, HomeContract.HomePresenter> implements HomeContract.HomeView {
    @BindView(R.id.ctcRy)
    public RecyclerView ctcRy;
    @BindView(R.id.youxuanRy)
    public RecyclerView youxuanRy;
    @BindView(R.id.tuijianRy)
    public RecyclerView tuijianRy;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.bannerAdv)
    public Banner bannerAdv;

    public HomeCourseAdapter courseAdapter;
    public GoldTeacherAdapter goldTeacherAdapter;
    public TeacherRecommendAdapter teacherRecommendAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both banners observe this fragment's lifecycle from the start; showPromoBanners
        // registers the top banner again when it sets its adapter.
        banner.addBannerLifecycleObserver(this);
        bannerAdv.addBannerLifecycleObserver(this);

        // The More link opens the recommendation list with an empty id, while a course tap passes
        // that course's id.
        tvMore.setOnClickListener(view -> RecommendTeachActivity.start(getActivity(), ""));
        // Nested scrolling is turned off for the recommendation list only.
        tuijianRy.setNestedScrollingEnabled(false);
    }

    @Override
    public HomeContract.HomePresenter createPresenter() {
        return new HomePresenterImpl();
    }

    @Override
    public void showBanners(List<BannerModel> bannerList) {
        // The adapter is set inside runOnUiThread, so this method can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list leaves the advert banner's current adapter in place.
                if (bannerList != null) {
                    bannerAdv.setAdapter(new BannersAdapter(getActivity(), bannerList));
                }
            }
        });
    }


    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public String getLatitude() {
        // Without a best location, both coordinate getters return an empty string rather than
        // reading a null location.
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLatitude();
        }
        return "";

    }

    @Override
    public String getLongitude() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLongitude();
        }
        return "";
    }


    @Override
    public void showHomeCourses(List<HomeTeachCourse> list) {
        // A null or empty list keeps the existing adapter; otherwise a fresh adapter replaces it
        // and gets its own click listener.
        if (list != null && list.size() > 0) {
            courseAdapter = new HomeCourseAdapter(list);
            ctcRy.setAdapter(courseAdapter);
            courseAdapter.setOnItemViewClickListener((position, data) -> {
                RecommendTeachActivity.start(getActivity(), data.getId());
            });
        }
    }

    @Override
    public void showPromoBanners(List<BannerModel> bannerList) {
        // Glide rounds each top banner image with a 30-pixel corner radius.
        banner.setAdapter(new BannerImageAdapter<BannerModel>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
                // Loads the item's show image into the holder's ImageView; Glide is keyed to the
                // item view so the request follows that view's lifecycle.
                Glide.with(holder.itemView).load(data.getShowImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));

    }

    @Override
    public void showOptimizingTutors(List<OptimizingTutorModel> tutorModelList) {
        // Same guard as showHomeCourses; a tutor tap opens that tutor's info page by member id.
        if (tutorModelList != null && tutorModelList.size() > 0) {
            goldTeacherAdapter = new GoldTeacherAdapter(tutorModelList);
            youxuanRy.setAdapter(goldTeacherAdapter);
            goldTeacherAdapter.setOnItemViewClickListener((position, data) -> {
                TeacherInfoActivity.launch(getActivity(), data.getMemberId());
            });
        }
    }

    @Override
    public void showTeacherCourses(List<TeacherCourseModel> courseModelList) {
        // Same guard again; a tap opens the teacher's info page by member id.
        if (courseModelList != null && courseModelList.size() > 0) {
            teacherRecommendAdapter = new TeacherRecommendAdapter(courseModelList, true);
            tuijianRy.setAdapter(teacherRecommendAdapter);
            teacherRecommendAdapter.setOnItemViewClickListener((position, data) -> {
                TeacherInfoActivity.launch(getActivity(), data.getMemberId());
            });
        }
    }
}
