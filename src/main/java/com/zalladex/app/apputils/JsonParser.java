/*
 * Turns a dictation result into plain text.
 */
package com.zalladex.app.apputils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser {

    /**
     * 听写结果：{"ws":[{"cw":[{"w":"…"}]},…]}，各词按顺序连起来；读不懂时为空
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Only the first candidate of each word is kept. A missing field makes the whole
                // result an empty string, even if some words were already read.
                ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            return "";
        }
        return ret.toString();
    }
}
