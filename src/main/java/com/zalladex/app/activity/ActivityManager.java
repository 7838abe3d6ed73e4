/*
 * Holds one eagerly made stack of open activities for the whole process. Each pop removes the
 * latest push, and a pop on an empty stack throws EmptyStackException.
 */
package com.zalladex.app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的界面栈
 */
public class ActivityManager {

    private static ActivityManager instance = new ActivityManager();

    private Stack<Activity> activities = new Stack<Activity>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void pop() {
        activities.pop();
    }
}
