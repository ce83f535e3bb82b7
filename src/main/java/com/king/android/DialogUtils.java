/*
 * Shows a combined sign-in and sign-up dialog. Typed credentials are checked against accounts kept
 * by Sp, and an unknown username is registered on the spot. The caller's callback runs only after
 * a login succeeds.
 */
package com.king.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.king.android.data.Sp;
import com.king.android.data.User;
import com.king.base.activity.BaseActivity;

public class DialogUtils {

    public static void showLogin(BaseActivity activity, Runnable loginRunnable) {
        View view = View.inflate(activity, R.layout.dialog_login, null);
        EditText usernameEt = view.findViewById(R.id.usernameEt);
        EditText passwordEt = view.findViewById(R.id.passwordEt);
        new AlertDialog.Builder(activity)
                .setTitle("登录/注册")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = usernameEt.getText().toString();
                        String password = passwordEt.getText().toString();
                        // Empty fields stop here with a toast. The AlertDialog button still
                        // dismisses the dialog, so the user has to reopen it to try again.
                        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                            Toast.makeText(activity, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The username lookup picks the path: no stored user means registration,
                        // otherwise the typed password must match.
                        User user = Sp.getUser(username);
                        if (user == null) {
                            // A new account is saved with the typed password and then logged in
                            // below, so for example "13900000000"/"abc" both registers and signs
                            // in.
                            user = new User();
                            user.setUsername(username);
                            user.setPassword(password);
                            Sp.saveUser(user);
                        } else if (!password.equals(user.getPassword())) {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Sp.login(user);
                        // The callback runs after Sp.login, so the caller can refresh from the new
                        // login state.
                        loginRunnable.run();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
