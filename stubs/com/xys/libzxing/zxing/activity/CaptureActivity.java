// Stand-in for the libzxing camera scanner CaptureActivity (a device): the code is typed into a
// field; the button finishes with result code 101 and the text in the String extra "result".
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText codeEdit = new EditText(this);
        codeEdit.setHint("请输入二维码内容");
        Button okButton = new Button(this);
        okButton.setText("确定");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(101, new Intent().putExtra("result", codeEdit.getText().toString()));
                finish();
            }
        });
        layout.addView(codeEdit);
        layout.addView(okButton);
        setContentView(layout);
    }
}
