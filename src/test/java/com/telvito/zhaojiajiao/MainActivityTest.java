/*
 * Logs in, launches MainActivity and waits for the home tab to show a subject and a tutor. It then
 * taps each other bottom-bar group in turn, ending on the conversation tab, and after each tap
 * waits for a text that tab shows.
 */
package com.telvito.zhaojiajiao;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.launch;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.waitFor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    @Test
    public void opensOnHomeAndSwitchesBetweenTheFiveTabs() {
        AppTest.loginAs("13800000003");
        MainActivity main = launch(MainActivity.class);
        waitFor("the home tab's categories and tutors", () -> shows(main, "数学") && shows(main, "王老师"));
        tab(main, R.id.shiti_btn_group, "第一章 万以内的加法和减法");
        tab(main, R.id.dynamic_btn_group, "今天的几何专题课");
        tab(main, R.id.order_btn_group, "一次函数精讲");
        tab(main, R.id.myself_btn_group, "设置");
        tab(main, R.id.conversation_btn_group, "王老师");
    }

    private static void tab(MainActivity main, int id, String content) {
        click(main.findViewById(id));
        // The description holds the screen's texts from just after the tap, so a timeout shows
        // what was there instead.
        waitFor(content + " in tab " + id + ": " + AppTest.texts(main.getWindow().getDecorView()), () -> shows(main, content));
    }
}
