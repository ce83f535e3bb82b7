/*
 * Builds the profile screen: feedback, a simulated update check, a stored on/off switch, local
 * agreement and privacy pages, logout and account deletion. Login state comes from Sp, and
 * initLoginStatus rebuilds the account area after init, after logout or deletion, and after a
 * successful login dialog. Destructive actions go through showDialog, where only the positive
 * button runs the given action.
 */
package com.king.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.king.android.DialogUtils;
import com.king.android.data.Sp;
import com.king.android.data.User;
import com.king.android.databinding.FragmentMyBinding;
import com.king.android.tools.LeanUtils;
import com.king.base.activity.BaseActivity;
import com.king.base.dialog.LoadingDialog;
import com.king.base.fragment.BaseFragment;
import com.king.base.utils.VersionUtils;
import com.tencent.mmkv.MMKV;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    public void init() {
        binding.opinionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(FeedBackActivity.class).start();
            }
        });
        binding.appUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查更新
                LoadingDialog loadingDialog = new LoadingDialog(thisAtv);
                loadingDialog.show();
                // Nothing is contacted here: the loading dialog closes after 1000 ms and the toast
                // always says the app is up to date.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        Toast.makeText(thisAtv, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        });

        binding.modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag with the same default true as the startup display, inverts it,
                // updates the label, then writes the new value back; on a fresh install the first
                // tap reads true, shows the closed label and stores false.
                boolean model = !MMKV.defaultMMKV().decodeBool("model", true);//取反
                if (model) {
                    binding.modelTv.setText("已开启");
                } else {
                    binding.modelTv.setText("已关闭");
                }
                MMKV.defaultMMKV().encode("model", model);
            }
        });

        binding.xieyiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(WebActivity.class).add("title", "用户协议").add("url", "file:///android_asset/yonghuxieyi.html")
                        .start();
            }
        });
        binding.yinsiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(WebActivity.class).add("title", "隐私政策").add("url", "file:///android_asset/yinsi.html")
                        .start();
            }
        });

        binding.outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹一个确认的弹窗
                showDialog(thisAtv, "退出账号",
                        "确定退出账号？", new Runnable() {
                            @Override
                            public void run() {
                                Sp.outLogin();
                                initLoginStatus();
                            }
                        });
            }
        });
        binding.delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(thisAtv, "注销账号",
                        "注销账号将会删除所有个人信息，确定注销账号？", new Runnable() {
                            @Override
                            public void run() {
                                // The user must be read before outLogin, because afterwards
                                // getLoginUser returns an empty User and the username would be
                                // lost.
                                User loginUser = Sp.getLoginUser();
                                LeanUtils leanUtils = new LeanUtils();
                                // Username and password go to LeanUtils.delete before the local
                                // account is removed from user_list.
                                leanUtils.delete(thisAtv, loginUser.getUsername(), loginUser.getPassword());
                                Sp.outLogin();
                                Sp.delUser(loginUser.getUsername());
                                initLoginStatus();
                            }
                        });
            }
        });
        // The default true matches the toggle, so a flag never set shows as enabled.
        boolean model = MMKV.defaultMMKV().decodeBool("model", true);
        if (model) {
            binding.modelTv.setText("已开启");
        } else {
            binding.modelTv.setText("已关闭");
        }
        int versionCode = VersionUtils.getVersionCode(thisAtv);
        // Shows the integer version code, not a version name; code 12 appears as v12.
        binding.versionTv.setText("v" + versionCode);
        initLoginStatus();
    }

    /**
     * Switches the account area between its two states; each call replaces the listener on
     * loginTv, so running it again after any change leaves no stale handler.
     */
    private void initLoginStatus() {
        if (!Sp.isLogin()) {
            binding.delLayout.setVisibility(View.GONE);
            binding.outLayout.setVisibility(View.GONE);
            binding.loginTv.setText("登录/注册");
            binding.loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast assumes the host activity is a BaseActivity; the callback runs this
                    // method again so the screen updates once login succeeds.
                    DialogUtils.showLogin((BaseActivity) thisAtv, new Runnable() {
                        @Override
                        public void run() {
                            initLoginStatus();
                        }
                    });
                }
            });
        } else {
            User loginUser = Sp.getLoginUser();
            binding.delLayout.setVisibility(View.VISIBLE);
            binding.outLayout.setVisibility(View.VISIBLE);
            binding.loginTv.setText(loginUser.getUsername());
            // Clearing the listener stops a logged-in user from reopening the login dialog by
            // tapping the name.
            binding.loginTv.setOnClickListener(null);
        }
    }

    /**
     * Static so other screens can reuse it; a null positiveRunnable makes the confirm button only
     * close the dialog.
     */
    public static void showDialog(Context context, String title, String msg, Runnable positiveRunnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveRunnable != null) {
                    positiveRunnable.run();
                }
            }
        });

        // A null listener means cancel just dismisses, so the action never runs.
        builder.setNegativeButton("取消", null);
        builder.show();
    }


}
