/*
 * Wraps the inflated activity_preview layout, whose root is itself a FrameLayout, so the activity
 * can reach it as rootLayout. inflate builds the view and may attach it, then hands it to bind,
 * which casts the root and builds the holder.
 */
package com.dorrivan.tv.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrivan.tv.view.R;

public final class ActivityPreviewBinding {
    private final FrameLayout rootView;

    public final FrameLayout rootLayout;

    private ActivityPreviewBinding(FrameLayout rootView, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so a parent only supplies layout params here, and the
     * add happens separately when attachToParent is set.
     */
    public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPreviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new ActivityPreviewBinding((FrameLayout) rootView, rootLayout);
    }
}
