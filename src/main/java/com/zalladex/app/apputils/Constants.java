/*
 * Holds the server address, the signing key, and the request paths that PathMaker appends to the
 * address.
 */
package com.zalladex.app.apputils;

public class Constants {

    /**
     * The chat server's address, a setting: it points at this machine, where the chat server
     * stand-in listens.
     */
    public static final String SERVER_URL = "http://localhost:8089/";

    /**
     * The key that requests are signed with; MainActivity.getAnswer signs with the same.
     */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * The paths have no leading slash because the address already ends in one.
     */
    public static final String URL_GET_ANSWER = "getAnswer";
    public static final String URL_TEACH = "teach";
    public static final String URL_SEARCH_MEMORY = "searchMemory";
    public static final String URL_DELETE_MEMORY = "deleteMemory";
}
