/*
 * Drives the home tab against the test backend started before each test. It waits for the three
 * lists and two banners to fill from the server, then taps rows to check which screen each one
 * starts and what that screen loads. Every view read and click goes through the AppTest helpers,
 * so the test thread never touches views directly and waits by polling. The second test lands a
 * grade tap inside a pending adapter update to check that the tap is ignored until layout has run
 * again.
 */
package com.telvito.zhaojiajiao.home;

import static com.telvito.zhaojiajiao.AppTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.question.PaperJobsTest;
import com.telvito.zhaojiajiao.recommend.RecommendTeachActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // Started fresh for every test, so each launch reads the same fixed data that the
        // assertions depend on, such as which categories have courses.
        AppTest.startBackend();
    }

    /** A new user sees the home tab from the server and opens what each part opens. */
    @Test
    public void homePartsComeFromTheServerAndOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        // The rows of these lists are bound only after the server answers, which is why every
        // check below waits instead of reading at once.
        RecyclerView courses = main.findViewById(R.id.ctcRy), tutors = main.findViewById(R.id.youxuanRy), recommended = main.findViewById(R.id.tuijianRy);
        // Polled, because the three lists fill asynchronously; the condition holds only once all
        // three have bound a known row.
        await("categories, tutors and recommended courses", () -> texts(courses).contains("物理")
                && texts(tutors).contains("陈老师") && texts(recommended).contains("小学英语小班课"));
        // The first banner must hold exactly one real page; the count is read on the main thread
        // like every other view read here.
        assertEquals(1, (int) onMain(() -> ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount()));
        // the second banner: one page per banner of types 0, 2 and 3, each loading its image
        Banner<?, ?> adv = main.findViewById(R.id.bannerAdv);
        await("the second banner's pages", () -> onMain(adv::getRealCount) == 2);
        // A set, so an image seen again on a later poll or page is not counted twice; its size
        // tells how many distinct pages have been bound so far.
        Set<Object> images = new HashSet<>();
        for (int page = 1; page <= 2; page++) {
            // Copied to an effectively final local so the lambdas below can capture it.
            int item = page;
            // Jumps without animation, so the page is bound on the next layout rather than after a
            // scroll.
            onMain(() -> adv.setCurrentItem(item, false));
            await("page " + page + " bound", () -> {
                // Images accumulate across polls and pages: after page 1 at least one distinct
                // image must be known, after page 2 at least two.
                images.addAll(onMain(() -> bannerImages(adv)));
                return images.size() >= item;
            });
        }
        // Comparing whole sets means that an extra or different image on either page also fails
        // the test.
        assertEquals(Set.of("http://127.0.0.1/files/banner-2.png", "http://127.0.0.1/files/banner-3.png"), images);

        // a category nobody teaches yet: the list says so
        click(rowOf(courses, "语文"));
        RecommendTeachActivity none = startedBy(main, RecommendTeachActivity.class);
        await("the empty list", () -> shows(none, "暂无数据"));
        click(rowOf(courses, "物理"));
        RecommendTeachActivity physics = startedBy(main, RecommendTeachActivity.class);
        await("the physics course", () -> shows(physics, "高中物理线上课"));
        // The other course in the data must be filtered out, so this list shows only the tapped
        // category's courses.
        assertFalse(shows(physics, "初中数学一对一辅导"));

        click(rowOf(tutors, "王老师"));
        TeacherInfoActivity tutor = startedBy(main, TeacherInfoActivity.class);
        // Waits until every section of the profile is rendered; the school line joins school,
        // dates, subject and degree with three spaces.
        await("王老师's page: school, case, honour, education, tags", () -> shows(tutor, "北京师范大学   2008-09-01 - 2012-07-01   数学与应用数学   硕士")
                && shows(tutor, "初三学生数学提分40分") && shows(tutor, "区级优秀教师") && shows(tutor, "北京市第一中学") && shows(tutor, "耐心细致"));
        click(rowOf(recommended, "小学英语小班课"));
        TeacherInfoActivity teacher = startedBy(main, TeacherInfoActivity.class);
        // A recommended course opens its teacher's profile rather than a course page, so the check
        // looks for one of that teacher's tags.
        await("李老师's page", () -> shows(teacher, "情景教学"));
    }

    /** Issue 29: a grade tapped while its list waits for an update is let be; a tap after it picks the grade. */
    @Test
    public void aGradeTappedWhileItsListUpdatesIsLetBe() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView courses = main.findViewById(R.id.ctcRy);
        await("the categories", () -> texts(courses).contains("物理"));
        click(rowOf(courses, "物理"));
        RecommendTeachActivity physics = startedBy(main, RecommendTeachActivity.class);
        await("the physics course", () -> shows(physics, "高中物理线上课"));
        // Opens the first tab of the drop-down menu, whose popup view is the grade list.
        click(physics.dropDownMenu.tabMenuView.getChildAt(0));
        RecyclerView grades = (RecyclerView) physics.popViews.get(0);
        await("the grades", () -> grades.getChildCount() > 0);
        // Both steps run in one main-thread block, so the click lands while the notify still has a
        // layout pending and no frame runs in between.
        onMain(() -> {
            physics.gradeAdapter.notifyDataSetChanged();
            grades.getChildAt(0).performClick();
        });
        // The tap during the pending update must leave gradeName as it started, empty.
        assertEquals("", physics.gradeName);
        // isLayoutRequested turns false once the list has laid out again after the notify; only
        // then are its rows current.
        await("the grades laid out again", () -> !grades.isLayoutRequested());
        // The first row is fetched again here, because the rows may have been rebound by the new
        // layout.
        click(grades.getChildAt(0));
        assertEquals(physics.gradeCourses.get(0).getName(), physics.gradeName);
    }

    /** The image each bound page of the banner asked Glide for. */
    private static Set<Object> bannerImages(View banner) {
        List<View> pages = new ArrayList<>();
        // PaperJobsTest.collect gathers into pages the descendants of the banner that carry the
        // ivBanner id.
        PaperJobsTest.collect(banner, R.id.ivBanner, pages);
        Set<Object> out = new HashSet<>();
        for (View v : pages) {
            // A new target only reads the request that Glide keeps on the view and starts no load;
            // a page not yet bound has no request and is skipped.
            Request r = new DrawableImageViewTarget((ImageView) v).getRequest();
            // Request offers no getter for the model passed to load, here the image URL, so the
            // field is read by reflection.
            if (r != null) out.add(ReflectionHelpers.getField(r, "model"));
        }
        return out;
    }
}
