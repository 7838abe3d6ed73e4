/*
 * Keeps the application context in a static field and uses it for one private preferences file,
 * short toasts and the user id. init must run before any other call; otherwise the context is null
 * and those calls throw. Reads give 0 or an empty string for keys that were never saved.
 */
package com.zalladex.app.apputils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hht.lucky.R;

import java.util.UUID;

/**
 * 本地存储与提示
 * The context is the application's, handed in by LuckyApplication at start.
 */
public class PhoneUtil {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * The preferences are looked up on every call rather than kept in a field.
     */
    private static SharedPreferences preferences() {
        return context.getSharedPreferences("secretary", Context.MODE_PRIVATE);
    }

    /**
     * 读取整数，未保存时为0
     */
    public static int loadInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void saveInt(String key, int value) {
        // commit writes synchronously on the calling thread, so a load that follows sees the new
        // value.
        preferences().edit().putInt(key, value).commit();
    }

    /**
     * 读取字符串，未保存时为空
     */
    public static String loadString(String key) {
        return preferences().getString(key, "");
    }

    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义提示，layout由R.layout.custom生成
     */
    public static void showToast(Context c, View layout, boolean showGold, String msg) {
        // The layout must contain lb_toast_gold and lb_toast; the gold label is hidden unless
        // showGold is true.
        layout.findViewById(R.id.lb_toast_gold).setVisibility(showGold ? View.VISIBLE : View.GONE);
        ((TextView) layout.findViewById(R.id.lb_toast)).setText(msg);
        Toast toast = new Toast(c);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 金币提示
     */
    public static void showToastGold(Context c, View layout, String gold, String msg) {
        ((TextView) layout.findViewById(R.id.lb_toast_gold)).setText(gold);
        // The amount is set first, then the toast is shown with that label visible.
        showToast(c, layout, true, msg);
    }

    public static void hideSystemKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 没有用户id时生成一个
     */
    public static void checkUser() {
        // A random UUID is stored under user_id only when SecretaryUtil.getUserId gives null or
        // empty, so an existing id is never replaced.
        if (CommonUtil.isEmpty(SecretaryUtil.getUserId())) {
            saveString("user_id", UUID.randomUUID().toString());
        }
    }
}
