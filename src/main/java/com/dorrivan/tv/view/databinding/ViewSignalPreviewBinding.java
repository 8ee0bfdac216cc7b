/*
 * Holds typed references to the five views of the view_signal_preview layout under a
 * RelativeLayout root: two CardViews, the signal RecyclerView, the no-signal LinearLayout and a
 * TvView. inflate builds the layout, may add it to parent, and passes it to bind, which resolves
 * each view by id before building the holder. A missing view stops binding with an exception
 * naming it, so callers get either every field non-null or no holder at all.
 */
package com.dorrivan.tv.view.databinding;

import android.media.tv.TvView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.tv.view.R;

import androidx.viewbinding.ViewBindings;

public final class ViewSignalPreviewBinding {
    private final RelativeLayout rootView;

    public final CardView cvListSignal;

    public final CardView cvTvView;

    public final RecyclerView listSignal;

    public final LinearLayout noSignalLayout;

    public final TvView tvView;

    private ViewSignalPreviewBinding(RelativeLayout rootView, CardView cvListSignal,
            CardView cvTvView, RecyclerView listSignal, LinearLayout noSignalLayout, TvView tvView) {
        this.rootView = rootView;
        this.cvListSignal = cvListSignal;
        this.cvTvView = cvTvView;
        this.listSignal = listSignal;
        this.noSignalLayout = noSignalLayout;
        this.tvView = tvView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewSignalPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSignalPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent provide layout params, and the
        // explicit addView then performs the attach.
        View root = inflater.inflate(R.layout.view_signal_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewSignalPreviewBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // Checks run cv_list_signal, cv_tv_view, list_signal, no_signal_layout, then tv_view. A
        // break at any step leaves id on that view, so only the first missing one is reported even
        // if several are absent.
        missingId: {
            id = R.id.cv_list_signal;
            CardView cvListSignal = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvListSignal == null) {
                break missingId;
            }

            id = R.id.cv_tv_view;
            CardView cvTvView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvTvView == null) {
                break missingId;
            }

            id = R.id.list_signal;
            RecyclerView listSignal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listSignal == null) {
                break missingId;
            }

            id = R.id.no_signal_layout;
            LinearLayout noSignalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noSignalLayout == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TvView tvView = (TvView) ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a RelativeLayout.
            return new ViewSignalPreviewBinding((RelativeLayout) rootView, cvListSignal, cvTvView,
                    listSignal, noSignalLayout, tvView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
