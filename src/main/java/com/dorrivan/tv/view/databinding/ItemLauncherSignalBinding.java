/*
 * Holds typed references to the icon, name and tap views of one item_launcher_signal layout.
 * inflate creates the layout and passes it to bind. bind looks up each child by id and returns a
 * holder only when every one is found. The root must be a FrameLayout or the final cast fails.
 */
package com.dorrivan.tv.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivan.tv.view.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLauncherSignalBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView icon;

    public final AppCompatTextView name;

    public final LinearLayout tap;

    private ItemLauncherSignalBinding(FrameLayout rootView, AppCompatImageView icon,
            AppCompatTextView name, LinearLayout tap) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.tap = tap;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemLauncherSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLauncherSignalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_launcher_signal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLauncherSignalBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // Lookups run in the order icon, name, tap and stop at the first miss. Breaking out skips
        // the return, so control falls through to the error with id still naming the absent view.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tap;
            LinearLayout tap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tap == null) {
                break missingId;
            }

            return new ItemLauncherSignalBinding((FrameLayout) rootView, icon, name, tap);
        }
        // For example, if icon is found but name is not, id is R.id.name and the message carries
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
