/*
 * Tests publishing and editing a teacher's course, and how empty course lists look, against the
 * test backend. PlaceGeocoder is installed as a Robolectric shadow for the whole class, and
 * phoneAt grants location permissions and simulates a GPS fix. Together they let the map screen
 * list exactly one nearby address. The publish test fills the form through its popups and refuses
 * a submit with no teaching type. Because Robolectric does not deliver the map screen's result by
 * itself, the test hands it back to the form by hand. The course list is refreshed after each save
 * to check what the backend now returns.
 */
package com.telvito.zhaojiajiao.push;

import static com.telvito.zhaojiajiao.AppTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.map.LocationAmapActivity;
import com.telvito.zhaojiajiao.push.list.CourseListActivity;
import com.telvito.zhaojiajiao.push.list.PushCourseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The shadow applies to every test in this class, replacing Geocoder behaviour in all app code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushCourseTest.PlaceGeocoder.class)
public class PushCourseTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    /** A teacher publishes a course (a missing field refused first), finds it pending in my published courses, and edits it. */
    @Test
    public void publishAndEditACourse() {
        // The fix is simulated before any screen opens, so it is already available when the map
        // screen asks for it.
        phoneAt(39.9042, 116.4074);
        AppTest.loginAs("13800000002");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        await("the mine tab", () -> main.findViewById(R.id.myPush) != null);
        click(main.findViewById(R.id.myPush));
        PushCourseListActivity mine = startedBy(main, PushCourseListActivity.class);
        // The backend starts this teacher with one course that has already been reviewed.
        await("my course", () -> mine.adapter.getItemCount() == 1 && shows(mine, "小学英语小班课") && shows(mine, "已审核"));

        click(mine.addPush);
        AddPushCourseActivity form = startedBy(mine, AddPushCourseActivity.class);
        // Title, description and price are filled, but no teaching type, so the first submit is
        // refused with a toast asking for one.
        onMain(() -> {
            form.edtTitle.setText("小学英语自然拼读");
            form.edtDesc.setText("二十六个字母的发音与拼读规则。");
            form.edtPrice.setText("90");
        });
        click(form.addPush);
        await("the refusal", () -> "请选择教学类型".equals(ShadowToast.getTextOfLatestToast()));
        click(form.llType);
        // Three teaching types must be bound before a row can be picked.
        await("the teaching types", () -> form.teachTypePop.recyclerView.getChildCount() == 3);
        click(rowOf(form.teachTypePop.recyclerView, "小班课"));
        click(form.llGrade);
        click(rowOf(form.centerSelectPop.recyclerView, "小学"));
        // The grade popup needs an explicit confirm after the row click; the same popup is reused
        // for the subject below.
        click(form.centerSelectPop.confirmView);
        click(form.llSubject);
        click(rowOf(form.centerSelectPop.recyclerView, "英语"));
        click(form.centerSelectPop.confirmView);
        click(form.llLocation);
        LocationAmapActivity map = startedBy(form, LocationAmapActivity.class);
        // A single nearby address, since PlaceGeocoder always returns exactly one.
        await("addresses nearby", () -> map.adapter.getItemCount() == 1);
        click(rowOf(map.mLvAddressNews, "东长安街"));
        // Takes the pending for-result intent from the form and feeds it the map screen's result
        // code and data, standing in for the delivery Robolectric does not perform.
        onMain(() -> shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent()));
        // The location text is the address line PlaceGeocoder returned, passed back through the
        // map screen's result.
        assertEquals("小班课 小学 英语 北京市东城区东长安街", onMain(() -> form.tvTeachType.getText() + " " + form.tvGrade.getText() + " " + form.tvSubject.getText() + " " + form.tvLocation.getText()));
        click(form.addPush);
        // A successful publish finishes the form.
        await("published", form::isFinishing);

        refresh(mine.mSrl);
        // The new course comes first in the list, pending review, with the price shown from the
        // "90" entered.
        await("the new course, pending review", () -> mine.adapter.getItemCount() == 2 && texts(mine.mRv.getChildAt(0)).containsAll(java.util.Arrays.asList("小学英语自然拼读", "审核中", "小学", "¥90元起")));
        click(mine.mRv.getChildAt(0));
        AddPushCourseActivity edit = startedBy(mine, AddPushCourseActivity.class);
        // Opening a course in the list reopens the same form, prefilled with its title and
        // location.
        assertEquals("小学英语自然拼读 北京市东城区东长安街", onMain(() -> edit.edtTitle.getText() + " " + edit.tvLocation.getText()));
        onMain(() -> edit.edtTitle.setText("小学英语自然拼读进阶"));
        click(edit.addPush);
        await("saved", edit::isFinishing);
        refresh(mine.mSrl);
        // The edit keeps the count at two, updating the course rather than adding one.
        await("the edited course", () -> mine.adapter.getItemCount() == 2 && texts(mine.mRv.getChildAt(0)).contains("小学英语自然拼读进阶"));
    }

    /** A member with no published courses, and a teacher's 更多 with none: the empty list keeps its layout, only paging is off. */
    @Test
    public void emptyCourseListsStay() {
        AppTest.loginAs("13800000009");
        // Opens the more-courses screen directly, with only the "id" extra it reads.
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("id", "m5");
        CourseListActivity more = onMain(() -> org.robolectric.Robolectric.buildActivity(CourseListActivity.class, open).setup().get());
        await("no courses of 赵老师", () -> shows(more, "暂无数据"));
        // Even with no data, the refresh layout stays visible rather than being hidden.
        assertEquals(View.VISIBLE, more.mSrl.getVisibility());
        PushCourseListActivity mine = launch(PushCourseListActivity.class);
        await("no courses of mine", () -> shows(mine, "暂无数据"));
        assertEquals(View.VISIBLE, mine.mSrl.getVisibility());
    }

    /** The phone knows where it is, and its geocoder names the place. */
    static void phoneAt(double lat, double lng) {
        onMain(() -> {
            Context app = org.robolectric.RuntimeEnvironment.getApplication();
            // Both location permissions are granted so the app's permission checks pass.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // The GPS provider is enabled before the fix is simulated.
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(lat);
            here.setLongitude(lng);
            here.setAccuracy(10);
            // A current timestamp and 10 m accuracy make the fix a recent, precise one.
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(here);
        });
    }

    /** The phone's geocoder: one named place at the point asked about. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks first still calls
            // getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("天安门");
            a.setAddressLine(0, "北京市东城区东长安街");
            a.setLatitude(lat);
            a.setLongitude(lng);
            return Collections.singletonList(a);
        }
    }


}
