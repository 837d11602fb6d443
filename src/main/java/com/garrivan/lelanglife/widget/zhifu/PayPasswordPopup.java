/*
 * Collects a six-digit password from a twelve-cell keypad grid. The constructor fills in the
 * amount, builds six bordered boxes and the key labels for KeyboardAdapter, and sends every grid
 * tap to onKey by its position. onKey edits the shared digit buffer and redraws the boxes from its
 * length. On the sixth digit it hands the digits to the listener, if one is set, then dismisses.
 */
package com.garrivan.lelanglife.widget.zhifu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.adapter.keyboard.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Bottom popup for the six-digit wallet password: the amount, six boxes and a keypad. The sixth
 * digit hands the password to the listener and closes the popup.
 */
public class PayPasswordPopup extends PopupWindow {

    public interface PasswordListener {
        /**
         * Called from onKey with all six digits, just before the popup dismisses itself.
         */
        void myFinsh(String password);
    }

    private PasswordListener passwordListener;
    private StringBuilder password = new StringBuilder();
    private TextView[] boxes = new TextView[6];

    public PayPasswordPopup(Activity activity, String amount) {
        // The fourth argument makes the popup focusable, so it takes touches and the back key
        // while shown.
        super(View.inflate(activity, R.layout.popup_pay_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.amountTv)).setText("￥" + amount);

        LinearLayout boxLayout = (LinearLayout) view.findViewById(R.id.passwordLayout);
        for (int i = 0; i < boxes.length; i++) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(1, Color.parseColor("#CCCCCC"));
            boxes[i] = new TextView(activity);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackground(frame);
            // Width 0 with weight 1 splits the row into six equal boxes.
            boxLayout.addView(boxes[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        ArrayList<Map<String, String>> keys = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            // Positions 0 to 8 get "1" to "9", position 10 gets "0", and positions 9 and 11 stay
            // blank, the keypad layout that onKey relies on by position.
            key.put("name", i < 10 ? String.valueOf(i) : i == 11 ? "0" : "");
            keys.add(key);
        }
        GridView keyboard = (GridView) view.findViewById(R.id.keyboardGv);
        keyboard.setAdapter(new KeyboardAdapter(activity, keys));
        keyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onKey(position);
            }
        });
    }

    private void onKey(int position) {
        // Position 11, the blank bottom-right cell, deletes the last digit; on an empty password
        // it does nothing.
        if (position == 11) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (position != 9 && password.length() < 6) {
            // Other positions append their digit, e.g. position 4 appends "5" and position 10
            // appends "0"; position 9 and any key after the sixth digit are ignored.
            password.append(position == 10 ? "0" : String.valueOf(position + 1));
        }
        for (int i = 0; i < boxes.length; i++) {
            // Redrawn after every key, deletes included, so the dots match the length.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == 6) {
            if (passwordListener != null) {
                passwordListener.myFinsh(password.toString());
            }
            dismiss();
        }
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }
}
