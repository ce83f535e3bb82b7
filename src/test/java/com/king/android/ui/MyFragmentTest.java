/*
 * Robolectric end-to-end tests that drive MyFragment inside MainActivity by clicking its views and
 * dialogs. After each step they check visible text, toasts, stored Sp values and started
 * activities. Every click drains the main looper so that posted work and dialog handlers finish
 * before the assertions run. The tests rely on an existing account 13800000001 with password
 * 123456 and expect the version label to read v1.
 */
package com.king.android.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.king.android.R;
import com.king.android.data.Sp;
import com.king.base.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private Activity activity;

    private void start() {
        // setup runs create, start and resume, so the fragment's views exist afterwards. Calling
        // start again builds a fresh activity, which is how the tests check values that must
        // survive a new launch.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as dialog button handlers,
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private void confirm() {
        // Acts on the most recent dialog, so it must follow the click that opened the dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Opens the login dialog from loginTv, fills both fields and confirms; it assumes the latest
     * dialog is the one just opened.
     */
    private void login(String username, String password) {
        click(R.id.loginTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.usernameEt)).setText(username);
        ((TextView) dialog.findViewById(R.id.passwordEt)).setText(password);
        confirm();
    }

    private void open(int id, Class<? extends Activity> cls) {
        click(id);
        // Under Robolectric the started intent is only recorded. The target activity is therefore
        // built by hand from that intent, so its extras reach it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void startShowsLoggedOutScreen() {
        start();
        assertEquals("登录/注册", text(R.id.loginTv));
        assertEquals("已开启", text(R.id.modelTv));
        assertEquals("v1", text(R.id.versionTv));
    }

    @Test
    public void loginChecksFieldsAndPassword() {
        start();
        // An empty password is rejected first, then a wrong one for an existing account, and
        // neither logs the user in.
        login("13800000001", "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Sp.isLogin());
        login("13800000001", "123456");
        assertEquals("13800000001", text(R.id.loginTv));
        // After a successful login, the username replaces the login label and delLayout becomes
        // visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delLayout).getVisibility());
    }

    @Test
    public void loginRegistersNewAccount() {
        start();
        login("13900000000", "abc");
        assertEquals("abc", Sp.getUser("13900000000").getPassword());
        assertEquals("13900000000", text(R.id.loginTv));
    }

    @Test
    public void logout() {
        // Logging in through Sp before start makes the fragment open already signed in.
        Sp.login(Sp.getUser("13800000001"));
        start();
        click(R.id.outLayout);
        confirm();
        assertFalse(Sp.isLogin());
        assertEquals("登录/注册", text(R.id.loginTv));
    }

    @Test
    public void deleteAccount() {
        Sp.login(Sp.getUser("13800000002"));
        start();
        click(R.id.delLayout);
        confirm();
        // Exactly one LeanUtils log line shows that the account deletion call was made once.
        assertEquals(1, ShadowLog.getLogsForTag("LeanUtils").size());
        assertNull(Sp.getUser("13800000002"));
        assertFalse(Sp.isLogin());
    }

    @Test
    public void settingFlipsAndIsKept() {
        start();
        // The first tap switches the setting from its on label to off. The second start checks
        // that the new value survived a fresh activity.
        click(R.id.modelLayout);
        assertEquals("已关闭", text(R.id.modelTv));
        start();
        assertEquals("已关闭", text(R.id.modelTv));
        click(R.id.modelLayout);
        assertEquals("已开启", text(R.id.modelTv));
    }

    @Test
    public void checkForUpdate() {
        start();
        click(R.id.appUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // The update check is expected to finish within one second of simulated main-looper time:
        // the loading dialog closes and a toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedback() {
        start();
        open(R.id.opinionLayout, FeedBackActivity.class);
        // Submitting empty text only shows a prompt. Real text is then stored under "feedback",
        // and the activity finishes.
        click(R.id.submitBtn);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.contentEt)).setText("很好用");
        click(R.id.submitBtn);
        assertEquals("很好用", Sp.getConfig().getString("feedback", null));
        assertTrue(activity.isFinishing());
    }

    /**
     * Shared check for the static pages: the title extra becomes the activity title, the WebView
     * loads the file from android_asset, and the asset must exist and not be empty.
     */
    private void page(int id, String title, String file) throws Exception {
        start();
        open(id, WebActivity.class);
        assertEquals(title, activity.getTitle());
        // WebActivity's content view is the WebView itself, so its shadow reports the last URL
        // passed to loadUrl.
        WebView webView = (WebView) shadowOf(activity).getContentView();
        assertEquals("file:///android_asset/" + file, shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.getAssets().open(file).read() > 0);
    }

    @Test
    public void userAgreement() throws Exception {
        page(R.id.xieyiLayout, "用户协议", "yonghuxieyi.html");
    }

    @Test
    public void privacyPolicy() throws Exception {
        page(R.id.yinsiLayout, "隐私政策", "yinsi.html");
    }
}
