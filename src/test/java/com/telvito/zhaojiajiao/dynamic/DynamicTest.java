/*
 * Exercises the dynamics feed, the user's own list, publishing, comments and push notifications
 * against the backend. A granted location permission and a GPS fix are set up before each test.
 * The local await idles the main looper itself, so delayed work and animations run between checks.
 * pull waits for SmartRefreshLayout to settle before and after each refresh or load-more. row
 * loads further pages until a post is present, then scrolls it into view so its view holder
 * exists.
 */
package com.telvito.zhaojiajiao.dynamic;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.launch;
import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.startedBy;
import static com.telvito.zhaojiajiao.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrinex.data.model.FriendListModel;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.JPushATPReceiver;
import com.telvito.zhaojiajiao.JPushReceiver;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.dynamic.dynamicdetail.CommentListActivity;
import com.telvito.zhaojiajiao.dynamic.pushdynamic.PushDynamicActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushMessage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")   // a phone-sized screen: the detail header with a row of images leaves the comments room
public class DynamicTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
        // The phone has a location fix and the app holds the location permission.
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and a GPS fix stamped with the current time is
        // simulated, so location reads by the screens find one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.98);
        here.setLongitude(116.31);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void feedLikesPagesAndOpensImagesAndVideo() {
        AppTest.loginAs("13900000101");
        MainActivity main = launch(MainActivity.class);
        DynamicFragment feed = dynamicsTab(main);
        View d2 = row(feed, "终于把二次函数弄懂了。");
        String before = onMain(() -> ((TextView) d2.findViewById(R.id.tvZan)).getText().toString());
        // Non-digits are stripped from the label, so 点赞(5) gives 5 and the expected label becomes
        // 点赞(6).
        String liked = "点赞(" + (Integer.parseInt(before.replaceAll("\\D", "")) + 1) + ")";
        click(d2.findViewById(R.id.llZan));
        assertEquals(liked, onMain(() -> ((TextView) d2.findViewById(R.id.tvZan)).getText().toString()));
        // The second tap must leave the count as it was and show the refusal toast.
        click(d2.findViewById(R.id.llZan));   // a second tap is refused on the phone
        assertEquals("您已经点过赞", ShadowToast.getTextOfLatestToast());
        FriendListModel first = feed.adapter.getData().get(0);
        pull(feed.mSrl, true);
        // Compared by identity: the first item becomes a different object only once a new read has
        // replaced the list.
        await("the feed read again", () -> feed.adapter.getData().get(0) != first);
        // a read sent on opening the tab, before the like, may land after the pull's: pull again, as a user would
        for (int i = 0; i < 3 && !texts(row(feed, "终于把二次函数弄懂了。")).contains(liked); i++) pull(feed.mSrl, true);
        assertTrue(texts(row(feed, "终于把二次函数弄懂了。")).contains(liked));
        assertTrue(model(feed, "终于把二次函数弄懂了。").isGive());   // the server kept the like

        RecyclerView grid = row(feed, "今天的几何专题课，同学们表现很棒！").findViewById(R.id.dynamicRy);
        // Three thumbnails are expected. The third is a video, marked by ivVideo, and opens
        // VideoActivity instead of the gallery.
        await("the image grid", () -> grid.getChildCount() == 3);
        click(grid.getChildAt(0).findViewById(R.id.iv_thum));
        assertTrue(onMain(() -> ShadowDialog.getLatestDialog().isShowing()));   // the gallery
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.ivVideo).getVisibility());
        click(grid.getChildAt(2).findViewById(R.id.iv_thum));
        VideoActivity video = startedBy(main, VideoActivity.class);
        assertEquals("http://127.0.0.1/files/dyn-1c.mp4", shadowOf(video.videoView).getVideoPath());
        // The shadow plays nothing, so the listeners are called by hand: prepared hides the cover,
        // and completion finishes the screen.
        onMain(() -> shadowOf(video.videoView).getOnPreparedListener().onPrepared(null));
        assertEquals(View.GONE, video.bg.getVisibility());
        onMain(() -> shadowOf(video.videoView).getOnCompletionListener().onCompletion(null));
        assertTrue(video.isFinishing());

        // Nine more posts fill a first page of ten, newest first, so the older geometry post must
        // come from later pages.
        for (int i = 1; i <= 9; i++) {
            publish(main, feed.ivPush, "分页动态" + i, false);
        }
        pull(feed.mSrl, true);
        await("a first page of ten", () -> feed.adapter.getData().size() == 10
                && "分页动态9".equals(feed.adapter.getData().get(0).getTextContent()));
        row(feed, "今天的几何专题课，同学们表现很棒！");   // pulled up from the next pages
        assertTrue(feed.adapter.getData().size() > 10);
    }

    @Test
    public void myDynamicsListOnlyMine() {
        // setUp cleared any stored login, so this tap opens the login screen. next reduces the
        // intent's class to its simple name.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        await("the mine tab", () -> shows(main, "设置"));
        click(main.findViewById(R.id.myDynamic));
        assertEquals("LoginByMobileActivity", next(main));

        // After logging in, the same tap opens MyDynamicActivity.
        AppTest.loginAs("13900000102");
        click(main.findViewById(R.id.myDynamic));
        MyDynamicActivity mine = startedBy(main, MyDynamicActivity.class);
        await("an empty list", () -> shows(mine, "暂无数据"));
        publish(mine, mine.ivPush, "我的第一条动态", false);
        pull(mine.mSrl, true);
        // Only the post just published appears, not posts by other accounts already on the server.
        await("only my dynamic", () -> mine.adapter.getData().size() == 1 && shows(mine, "我的第一条动态"));
    }

    /**
     * Empty lists keep their layout (only paging is off), and 点赞 on a post whose details could not
     * be read does nothing.
     */
    @Test
    public void emptyListsStayAndAnUnreadPostTakesNoLike() {
        AppTest.loginAs("13900000105");
        MyDynamicActivity mine = launch(MyDynamicActivity.class);
        await("an empty list", () -> shows(mine, "暂无数据"));
        assertEquals(View.VISIBLE, mine.mSrl.getVisibility());

        // The detail screen is built directly with a post id the server lacks. The toast 动态不存在 and
        // the empty comments text are expected, with the list layout still visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("MODEL", "d404");
        CommentListActivity detail = onMain(() -> org.robolectric.Robolectric.buildActivity(CommentListActivity.class, intent).setup().get());
        await("the missing post", () -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()) && shows(detail, "暂无评论"));
        assertEquals(View.VISIBLE, detail.mSrl.getVisibility());
        // Liking a post whose details were never read leaves the label at plain 点赞, with no count.
        click(detail.llZan);
        assertEquals("点赞", onMain(() -> detail.tvZanNum.getText().toString()));
    }

    @Test
    public void publishesImagesAndShowsThePostInTheFeed() throws Exception {
        AppTest.loginAs("13900000103");
        MainActivity main = launch(MainActivity.class);
        DynamicFragment feed = dynamicsTab(main);
        // stay keeps the screen open, since the empty post is refused.
        PushDynamicActivity push = publish(main, feed.ivPush, "", true);
        await("the empty post refused", () -> "请输入动态内容".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView images = push.findViewById(R.id.rv_images);
        // At first the add cell is the grid's only child. Its tap starts the picture selector for
        // a result, which is answered by hand below.
        click(images.getChildAt(0).findViewById(R.id.iv_add));
        ShadowActivity.IntentForResult picker = onMain(() -> shadowOf(push).getNextStartedActivityForResult());
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.intent.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {   // two photos, as the selector hands them back
            File photo = new File(push.getCacheDir(), name);
            // Real 4 by 4 PNG files in the cache directory give the upload bytes to send.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setAndroidQToPath(photo.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        onMain(() -> shadowOf(push).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked)));
        // Two photos plus the add cell, which stays last, make three children.
        await("both uploaded into the grid, before the add button", () -> images.getChildCount() == 3
                && images.getChildAt(2).findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        // A copy of the first two URLs. The pattern allows an optional port and requires a numeric
        // prefix before each file name.
        List<String> urls = new ArrayList<>(push.imageUrls.subList(0, 2));
        assertTrue(urls.toString(), urls.get(0).matches("http://127\\.0\\.0\\.1(:\\d+)?/files/\\d+-a\\.png") && urls.get(1).endsWith("-b.png"));
        click(images.getChildAt(1).findViewById(R.id.iv_thum));
        assertTrue(onMain(() -> ShadowDialog.getLatestDialog().isShowing()));   // the preview

        onMain(() -> push.content.setText("周末一起去图书馆"));
        // Publishes through the toolbar menu's push item, as a tap on it would.
        onMain(() -> push.toolbar.getMenu().performIdentifierAction(R.id.push, 0));
        await("the post sent", push::isFinishing);
        pull(feed.mSrl, true);
        // The new post in the feed must carry the same image URLs, in the order they were picked.
        await("the new post in the feed", () -> model(feed, "周末一起去图书馆") != null
                && model(feed, "周末一起去图书馆").getImgs().equals(urls));
    }

    @Test
    public void commentsOnADynamicWithPaging() {
        AppTest.loginAs("13900000104");
        MainActivity main = launch(MainActivity.class);
        DynamicFragment feed = dynamicsTab(main);
        // the user leaves and comes back twice in a moment: two reads of page 1 are in flight at once,
        // and the next load-more still reads page 2
        onMain(() -> {
            com.telvito.zhaojiajiao.my.MineTest.pauseAndResume(main);
            com.telvito.zhaojiajiao.my.MineTest.pauseAndResume(main);
        });
        // Both reads must have returned before idling runs the tab's 400 ms delayed pull.
        await("both reads", () -> com.talrinex.data.http.HttpMgr.INSTANCE.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        onMain(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)));
        click(row(feed, "终于把二次函数弄懂了。"));
        CommentListActivity detail = startedBy(main, CommentListActivity.class);
        await("the dynamic's detail", () -> "张同学".equals(detail.tvName.getText().toString())
                && "终于把二次函数弄懂了。".equals(detail.tvContent.getText().toString()));
        // An empty send is refused with a toast before any text is typed.
        click(detail.tvSend);
        await("the empty comment refused", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));

        comment(detail, "讲得真清楚");
        await("the new comment in the list", () -> shows(detail, "讲得真清楚"));
        // Eleven comments in all: the first page holds ten and the label reads 评论(11). Loading
        // more adds 第10条评论 at index 10, so comments are listed oldest first.
        for (int i = 1; i <= 10; i++) {
            comment(detail, "第" + i + "条评论");
        }
        await("a first page of ten", () -> detail.commentAdapter.getData().size() == 10
                && detail.tvCount.getText().toString().equals("评论(11)"));
        pull(detail.mSrl, false);
        await("the second page", () -> detail.commentAdapter.getData().size() == 11
                && "第10条评论".equals(detail.commentAdapter.getData().get(10).getTextContent()));
    }

    @Test
    public void pushNotificationOpensTheDynamicsComments() {
        MainActivity main = launch(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // A non-JSON extra and a type 1 message come first; only the second opens anything,
        // MainActivity.
        broadcast(JPushReceiver.ACTION_NOTIFICATION_OPENED, "cn.jpush.android.EXTRA", "不是JSON");
        broadcast(JPushReceiver.ACTION_NOTIFICATION_OPENED, "cn.jpush.android.EXTRA", "{\"msgType\":\"1\"}");
        await("the home screen opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("MainActivity", next(main));   // the malformed one opened nothing
        assertNull(onMain(() -> shadowOf(main).getNextStartedActivity()));

        // A type 2 message with an id opens that post's comments.
        broadcast(JPushReceiver.ACTION_NOTIFICATION_OPENED, "cn.jpush.android.EXTRA", "{\"msgType\":\"2\",\"id\":\"d1\"}");
        await("the comments opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        CommentListActivity detail = startedBy(main, CommentListActivity.class);
        await("the dynamic and its comments", () -> shows(detail, "今天的几何专题课") && shows(detail, "老师讲得太好了！"));

        broadcast(JPushReceiver.ACTION_REGISTRATION, "cn.jpush.android.REGISTRATION_ID", "reg-42");
        broadcast(JPushReceiver.ACTION_MESSAGE_RECEIVED, "cn.jpush.android.MESSAGE", "上课提醒");
        broadcast(JPushReceiver.ACTION_NOTIFICATION_RECEIVED, "cn.jpush.android.ALERT", "新评论");
        // A null value makes broadcast put the key as boolean true, which the receiver logs as
        // connected: true.
        broadcast(JPushReceiver.ACTION_CONNECTION, "cn.jpush.android.CONNECTION_CHANGE", null);
        // With no key, only the action is sent.
        broadcast("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION", null, null);
        await("each action logged", () -> logged("JPushReceiver", "注册 ID: reg-42") && logged("JPushReceiver", "msg: 上课提醒")
                && logged("JPushReceiver", "content: 新评论") && logged("JPushReceiver", "connected: true")
                && logged("JPushReceiver", "NOTIFICATION_CLICK_ACTION"));
        new JPushATPReceiver().onTagOperatorResult(app, new JPushMessage());
        assertTrue(logged("JPushATPReceiver", "onTagOperatorResult -> "));
        // None of the later broadcasts started an activity.
        assertNull(onMain(() -> shadowOf(main).getNextStartedActivity()));
    }

    /**
     * Opens the dynamics tab and pulls it down once. (The feed is read on resume and the tab pulls
     * itself 400 ms later.)
     */
    private static DynamicFragment dynamicsTab(MainActivity main) {
        click(main.findViewById(R.id.dynamic_btn_group));
        DynamicFragment[] feed = new DynamicFragment[1];
        // Keeps the last DynamicFragment seen in feed[0] and waits until its adapter exists and
        // holds data.
        AppTest.waitFor("the feed", () -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicFragment && (feed[0] = (DynamicFragment) f).adapter != null)
                .anyMatch(f -> !feed[0].adapter.getData().isEmpty()));
        // Runs the tab's 400 ms delayed pull now, so it cannot start during the caller's next
        // pull.
        onMain(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)));
        pull(feed[0].mSrl, true);
        return feed[0];
    }

    private static FriendListModel model(DynamicFragment feed, String text) {
        // Matches the whole text exactly; null when no loaded post has it.
        return feed.adapter.getData().stream().filter(m -> text.equals(m.getTextContent())).findFirst().orElse(null);
    }

    /** The feed row showing the text, scrolled into view (pulling up further pages until it is there). */
    private static View row(DynamicFragment feed, String text) {
        int[] at = {-1};
        // The index sits in a one-element array so the lambdas can set it. Each pass that misses
        // loads one more page and waits for the list to grow; await fails after 15 s if no page
        // adds anything.
        while (onMain(() -> (at[0] = feed.adapter.getData().indexOf(model(feed, text))) < 0)) {
            int size = onMain(() -> feed.adapter.getData().size());
            pull(feed.mSrl, false);
            await("the next page", () -> feed.adapter.getData().size() > size);
        }
        onMain(() -> feed.mRv.scrollToPosition(at[0]));
        // Waits until the row has a view holder and no adapter change is pending, so the returned
        // view belongs to this position.
        await(text + " laid out", () -> feed.mRv.findViewHolderForAdapterPosition(at[0]) != null && !feed.mRv.hasPendingAdapterUpdates());
        return onMain(() -> feed.mRv.findViewHolderForAdapterPosition(at[0]).itemView);
    }

    /** Opens the publish screen from the push button, types the text and taps 发布. */
    private static PushDynamicActivity publish(Activity from, View pushButton, String text, boolean stay) {
        click(pushButton);
        PushDynamicActivity push = startedBy(from, PushDynamicActivity.class);
        onMain(() -> push.content.setText(text));
        onMain(() -> push.toolbar.getMenu().performIdentifierAction(R.id.push, 0));
        // stay lets a caller keep the screen open when the post is expected to be refused.
        if (!stay) {
            await("the post sent", push::isFinishing);
        }
        return push;
    }

    /** Waits as a user does, while the phone's clock runs on (the app's delayed work and animations). */
    private static void await(String what, BooleanSupplier condition) {
        AppTest.waitFor(what, () -> {
            // Unlike AppTest.await, which only moves the clock, this idles the main looper for 50
            // ms on each poll and runs the tasks that come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Pulls the list down (refresh) or up (next page) once it has settled, and waits for the read. */
    private static void pull(SmartRefreshLayout srl, boolean down) {
        await("the list settled", () -> srl.getState() == RefreshState.None);
        // The assertion checks that the layout accepted the request. The second wait sees the
        // state return to None once the read ends.
        assertTrue(onMain(() -> down ? srl.autoRefresh() : srl.autoLoadMore()));
        await("the list read", () -> srl.getState() == RefreshState.None);
    }

    /** Sends a comment and waits for the list to be read again (the count moves on). */
    private static void comment(CommentListActivity detail, String text) {
        String count = onMain(() -> detail.tvCount.getText().toString());
        onMain(() -> detail.editContent.setText(text));
        click(detail.tvSend);
        // The comment counts as sent once the field is cleared and the count label differs from
        // its value before the send.
        await("the comment sent", () -> detail.editContent.getText().length() == 0 && !detail.tvCount.getText().toString().equals(count));
    }

    private static String next(Activity from) {
        Intent intent = onMain(() -> shadowOf(from).getNextStartedActivity());
        // Strips everything up to the last dot, leaving the simple class name; null when nothing
        // was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Sends the broadcast as the JPush service does, to this app's receivers. */
    private static void broadcast(String action, String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's package is both the category and the target package, so only this app's
        // receivers get the broadcast.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        if (key != null && value == null) intent.putExtra(key, true);
        if (key != null && value != null) intent.putExtra(key, value);
        onMain(() -> app.sendBroadcast(intent));
    }

    private static boolean logged(String tag, String text) {
        // Searches every message logged under the tag, so a line from earlier in the test also
        // counts.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }
}
