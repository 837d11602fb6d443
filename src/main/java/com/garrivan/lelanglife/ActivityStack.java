/*
 * Keeps a process-wide stack of activities that can be searched by exact class or finished from
 * the top or by class. The stack is static and only getInstance creates it, so reach the methods
 * through getInstance. Finishing always removes the activity from the stack before calling finish.
 */
package com.garrivan.lelanglife;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private static Stack<Activity> activities;


    private ActivityStack(){}
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        return instance;
    }
    public Activity findActivity(Class<?> cls) {
        if (activities != null) {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                // Matches the exact runtime class, not subclasses; iteration starts at the oldest
                // pushed entry, so the earliest match wins.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }
    public void push(Activity activity) {
        activities.add(activity);
    }
    public void finishTop() {
        // On an empty stack lastElement throws NoSuchElementException.
        Activity activity = activities.lastElement();
        finishActivity(activity);
    }
    public void finishActivity(Activity activity) {
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
            activity.finish();
        }
    }
    public void finishActivityOfClass(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // finishActivity has already removed an element, so advancing this iterator
                // further would throw ConcurrentModificationException.
                break;
            }
        }
    }
}
