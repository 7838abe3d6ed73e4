/*
 * Builds full server addresses and sends signed POST requests through FinalHttp. The reply or the
 * failure arrives later on the given AjaxCallBack.
 */
package com.zalladex.app.apputils;

import com.zalladex.framework.Sign;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.util.Map;

public class PathMaker {

    /**
     * 服务器上的完整地址
     */
    public static String makePath(String path) {
        return Constants.SERVER_URL + path;
    }

    /**
     * Posts the pairs with their sign, the way MainActivity.getAnswer builds its request.
     */
    public static void post(String path, Map<String, Object> pairs, AjaxCallBack<String> callBack) {
        AjaxParams params = new AjaxParams();
        for (Map.Entry<String, Object> pair : pairs.entrySet()) {
            // String.valueOf turns a null value into the text null, which matches how Sign appends
            // values.
            params.put(pair.getKey(), String.valueOf(pair.getValue()));
        }
        // The sign covers only the given pairs and is added afterwards, so it is not part of its
        // own input.
        params.put("sign", Sign.buildParams(pairs, Constants.SIGN_KEY));
        new FinalHttp().post(makePath(path), params, callBack);
    }
}
