/*
 * Hosts two fragments in one container and switches between them with two tab views. initView
 * shows the practice fragment first. The shared click listener ignores a tap on the tab already
 * selected. Otherwise it restyles both tabs, then, in one transaction, hides every fragment
 * created so far and shows or lazily adds the chosen one. selectedTabId holds the current tab and
 * starts on the tab that initView shows.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseActivity;

public class PracticeActivity extends BaseActivity {


    @BindView(R.id.tvPractice)
    public TextView tvPractice;
    @BindView(R.id.tvTrueTopic)
    public TextView tvTrueTopic;
    @BindView(R.id.back)
    public View back;


    /**
     * Each field stays null until its tab is first shown, and a non-null value tells
     * switchFragment the fragment is already added, so later it is only shown.
     */
    public MyZhenTiFragment zhenTiFragment;
    public MyPracticeFragment practiceFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice;
    }

    /**
     * Starts on tvPractice to match the fragment initView shows, so a first tap on that tab is
     * ignored.
     */
    public int selectedTabId = R.id.tvPractice;

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A repeat tap on the current tab returns before any restyle or transaction.
            if (v.getId() == selectedTabId) return;
            updateTabStyle(v.getId());
            switchFragment(v.getId());
            selectedTabId = v.getId();
        }
    };

    private void switchFragment(int viewId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every created fragment first leaves only the chosen one visible after the commit.
        hideAllFragments(transaction);
        if (viewId == R.id.tvTrueTopic) {
            if (zhenTiFragment == null) {
                zhenTiFragment = new MyZhenTiFragment();
                transaction.add(R.id.main_container, zhenTiFragment);
            } else {
                transaction.show(zhenTiFragment);
            }

        } else if (viewId == R.id.tvPractice) {
            if (practiceFragment == null) {
                practiceFragment = new MyPracticeFragment();
                transaction.add(R.id.main_container, practiceFragment);
            } else {
                transaction.show(practiceFragment);
            }
        }
        // This commit goes through even after the activity state is saved; a switch made then may
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * For an unknown id both tabs end up deselected and their backgrounds stay unchanged.
     */
    private void updateTabStyle(int viewId) {
        tvPractice.setSelected(false);
        tvTrueTopic.setSelected(false);

        if (viewId == R.id.tvPractice) {
            tvPractice.setBackgroundResource(R.drawable.shape_prictis_pressed);
            tvTrueTopic.setBackgroundResource(R.drawable.shape_topic_normal);
            tvPractice.setSelected(true);
        } else if (viewId == R.id.tvTrueTopic) {
            tvPractice.setBackgroundResource(R.drawable.shape_prictis_normal);
            tvTrueTopic.setBackgroundResource(R.drawable.shapetopic_pressed);
            tvTrueTopic.setSelected(true);

        }

    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (zhenTiFragment != null) {
            transaction.hide(zhenTiFragment);
        }
        if (practiceFragment != null) {
            transaction.hide(practiceFragment);
        }
    }



    @Override
    public void initView() {
        super.initView();
        tvPractice.setOnClickListener(tabClickListener);
        tvTrueTopic.setOnClickListener(tabClickListener);
        // Only the selected flag is set here; the backgrounds stay as the layout gives them until
        // the first switch.
        tvPractice.setSelected(true);
        // Created here so that switchFragment later shows this instance instead of adding a second
        // one. replace drops the fragments a recreated activity gets back, which the fields no
        // longer hold, so the screen starts again on this tab.
        practiceFragment = new MyPracticeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, practiceFragment).commit();
        back.setOnClickListener(v -> finish());

    }


}
