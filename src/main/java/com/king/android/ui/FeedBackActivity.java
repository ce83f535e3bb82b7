/*
 * Feedback screen. On submit it rejects empty text with a toast; otherwise it stores the text
 * under one fixed "feedback" key in Sp's config preferences and closes.
 */
package com.king.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.king.android.R;
import com.king.android.data.Sp;
import com.king.base.activity.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        setContentView(R.layout.activity_feed_back);
        EditText contentEt = findViewById(R.id.contentEt);
        findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(FeedBackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // commit writes synchronously. Every submission overwrites the same key, so only
                // the latest feedback text is kept.
                Sp.getConfig().edit().putString("feedback", content).commit();
                Toast.makeText(FeedBackActivity.this, "提交成功，感谢反馈", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful save; the empty case above returns and
                // leaves it open.
                finish();
            }
        });
    }
}
