/*
 * Holds a single private string constant naming the preview activity.
 */
package com.dorrivan.tv.view.ui;

public final class PreViewActivityKt {
    private static final String TAG = "PreViewActivity";
}
