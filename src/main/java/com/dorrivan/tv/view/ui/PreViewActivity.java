/*
 * Shows a screen with an empty FrameLayout and places one SignalPreviewView in it at a fixed size
 * and offset. onCreate must store the binding before anything calls getBinding, which throws while
 * binding is still null.
 */
package com.dorrivan.tv.view.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.startup.StartupException;

import com.dorrivan.tv.view.databinding.ActivityPreviewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreViewActivity extends ComponentActivity {
    public ActivityPreviewBinding binding;

    public final ActivityPreviewBinding getBinding() {
        ActivityPreviewBinding activityPreviewBinding = binding;
        if (activityPreviewBinding != null) {
            return activityPreviewBinding;
        }
        StartupException exception = new StartupException("lateinit property binding has not been initialized");
        throw exception;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityPreviewBinding inflate = ActivityPreviewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().rootLayout);

        SignalPreviewView signalPreviewView = new SignalPreviewView(this);

        // setX stores x minus the current left edge as translation. Before layout, left is 0, so
        // the translation is 300. After layout applies the 32 margin, the view sits at 332, 332.
        signalPreviewView.setX(300.0f);
        signalPreviewView.setY(300.0f);

        // Sizes are raw pixels, 700 square, not scaled by screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(700, 700);
        layoutParams.leftMargin = 32;
        layoutParams.topMargin = 32;

        getBinding().rootLayout.addView(signalPreviewView, layoutParams);
    }

    public final void setBinding(ActivityPreviewBinding activityPreviewBinding) {
        Intrinsics.checkNotNullParameter(activityPreviewBinding, "<set-?>");
        binding = activityPreviewBinding;
    }
}
