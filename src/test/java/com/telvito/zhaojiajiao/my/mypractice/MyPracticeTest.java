package com.telvito.zhaojiajiao.my.mypractice;

import static com.telvito.zhaojiajiao.AppTest.*;
import static com.telvito.zhaojiajiao.question.PaperJobsTest.*;
import static org.junit.Assert.*;

import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.question.ParsingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPracticeTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    @Test
    public void myPracticeRecordsAndPapers() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> main.findViewById(R.id.myLianXi) != null);
        // not signed in: the app asks for a sign-in first
        click(main.findViewById(R.id.myLianXi));
        startedIntent(LoginByMobileActivity.class);
        AppTest.loginAs("13800000003");
        click(main.findViewById(R.id.myLianXi));
        PracticeActivity pa = started(PracticeActivity.class);
        MyPracticeFragment records = pa.practiceFragment;
        waitFor("ten records", () -> records.adapter != null && records.adapter.getData().size() == 10 && row(records.mRv, "2024-03-12 20:00:00") != null);
        loadMore(records.mSrl);
        waitFor("the eleventh record", () -> records.adapter.getData().size() == 11);
        // the latest record: a multiple choice answered A and C where A and B are right
        click(row(records.mRv, "2024-03-12 20:00:00"));
        PracticeHistoryDetailActivity detail = started(PracticeHistoryDetailActivity.class);
        waitFor("the record's topic", () -> page(detail.recyclerView, 0) != null && shows(detail, "个位相加满十要进位。"));
        android.view.View topic = page(detail.recyclerView, 0);
        assertEquals(R.mipmap.icon_parsing_true, resId(numOf(topic, "26 + 17")));
        assertEquals(R.mipmap.icon_parsing_false, resId(numOf(topic, "41 + 23")));
        assertEquals("B", onMain(() -> ((android.widget.TextView) numOf(topic, "58 + 35")).getText().toString()));
        click(pa.tvTrueTopic);
        waitFor("my papers", () -> pa.zhenTiFragment != null && pa.zhenTiFragment.adapter != null && row(pa.zhenTiFragment.mRv, "2022年上海市七年级英语期末卷") != null);
        click(row(pa.zhenTiFragment.mRv, "2022年上海市七年级英语期末卷"));
        ParsingActivity parsing = started(ParsingActivity.class);
        waitFor("the paper's topics", () -> parsing.adapter.getItemCount() == 2 && shows(parsing, "答案：C"));
    }
}
