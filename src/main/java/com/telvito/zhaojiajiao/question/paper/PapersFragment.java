/*
 * Switches a two-tab header between a practice screen and a past-paper screen, each shown as a
 * child fragment in R.id.main_container. The click listener ignores a tap on the tab that is
 * already selected. Otherwise it restyles the tabs, swaps the visible child and then records the
 * new selectedTabId. Each child is created on its first selection and after that is only hidden or
 * shown, so its state survives tab switches. initViews must run first, because it wires the
 * listeners and puts the practice child in place.
 */
package com.telvito.zhaojiajiao.question.paper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseFragment;
import com.telvito.zhaojiajiao.question.practice.PracticeFragment;

/**
 * 试卷
 */
public class PapersFragment extends BaseFragment {
    @BindView(R.id.tvPractice)
    public TextView tvPractice;
    @BindView(R.id.tvTrueTopic)
    public TextView tvTrueTopic;
    /**
     * Starts on the practice tab, which initViews shows. The click listener compares each tap
     * against this value to skip repeat taps.
     */
    public int selectedTabId = R.id.tvPractice;
    public QuestionFragment questionFragment;
    public PracticeFragment practiceFragment;
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A second tap on the current tab would otherwise hide and re-show the same child in a
            // new transaction for nothing.
            if (id == selectedTabId) {
                return;
            }

            updateTabStyles(id);
            showContent(id);
            selectedTabId = id;
        }
    };


    private void showContent(int id) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both children are hidden first so that only the chosen one stays visible. Without this,
        // both would stack in the same container.
        hideFragments(transaction);

        if (id == R.id.tvTrueTopic) {
            // Null means the child has never been shown, so add creates it in the container. Later
            // selections take the show branch.
            if (questionFragment == null) {
                questionFragment = new QuestionFragment();
                transaction.add(R.id.main_container, questionFragment);
            } else {
                transaction.show(questionFragment);
            }
        } else if (id == R.id.tvPractice) {
            if (practiceFragment == null) {
                practiceFragment = new PracticeFragment();
                transaction.add(R.id.main_container, practiceFragment);
            } else {
                transaction.show(practiceFragment);
            }
        }
        // Allows the commit even after the fragment's state has been saved, where a plain commit
        // would throw. In that case the change may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void updateTabStyles(int id) {
        // Both selected flags are cleared first so that only the tapped tab ends up selected. The
        // two backgrounds are swapped as a pair for the same reason.
        tvPractice.setSelected(false);
        tvTrueTopic.setSelected(false);

        if (id == R.id.tvPractice) {
            tvPractice.setBackgroundResource(R.drawable.shape_prictis_pressed);
            tvTrueTopic.setBackgroundResource(R.drawable.shape_topic_normal);
            tvPractice.setSelected(true);

        } else if (id == R.id.tvTrueTopic) {
            tvPractice.setBackgroundResource(R.drawable.shape_prictis_normal);
            tvTrueTopic.setBackgroundResource(R.drawable.shapetopic_pressed);
            tvTrueTopic.setSelected(true);
        }
    }


    private void hideFragments(FragmentTransaction transaction) {
        //隐藏所有Fragment
        if (questionFragment != null) {
            transaction.hide(questionFragment);
        }
        if (practiceFragment != null) {
            transaction.hide(practiceFragment);
        }

    }

    public static PapersFragment newInstance() {
        return new PapersFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_papers;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvPractice.setOnClickListener(tabClickListener);
        tvTrueTopic.setOnClickListener(tabClickListener);
        // Matches the default selectedTabId. Adding practiceFragment here means a later switch
        // back finds it non-null and only shows it. replace drops the children a recreated
        // fragment gets back, which the fields no longer hold.
        tvPractice.setSelected(true);
        practiceFragment = new PracticeFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.main_container, practiceFragment).commit();
    }
}
