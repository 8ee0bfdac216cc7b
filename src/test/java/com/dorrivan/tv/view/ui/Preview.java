/*
 * Static helpers around one opened PreViewActivity. open builds and sets it up, then advances the
 * main looper 500 ms. The list helpers read the RecyclerView's attached children, so only entries
 * that are laid out are seen. click matches an entry by its name text, and lastTuned reads the
 * board's record of tuned input ids.
 */
package com.dorrivan.tv.view.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.tv.board.BoardApplication;
import com.dorrivan.tv.view.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens PreViewActivity and works its list as a user would, for the tests and the start. */
final class Preview {
    private Preview() {}

    static PreViewActivity open() {
        PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class).setup().get();
        idle(500); // past the retune that follows the first layout
        return activity;
    }

    static SignalPreviewView view(PreViewActivity activity) {
        // Assumes the preview view is the root layout's first child; anything else there fails the
        // cast.
        return (SignalPreviewView) activity.getBinding().rootLayout.getChildAt(0);
    }

    static List<View> entries(PreViewActivity activity) {
        RecyclerView list = view(activity).getBinding().listSignal;
        List<View> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            entries.add(list.getChildAt(i));
        }
        return entries;
    }

    static String name(View entry) {
        return ((TextView) entry.findViewById(R.id.name)).getText().toString();
    }

    /** Entries are cleared to a colour, and the selected one gets the launcher_signal_s art. */
    static boolean highlighted(View entry) {
        return !(entry.getBackground() instanceof ColorDrawable);
    }

    static void click(PreViewActivity activity, String name) {
        for (View entry : entries(activity)) {
            if (name(entry).equals(name)) {
                entry.performClick();
                // idle(0) runs only tasks already due, leaving delayed ones such as the 3 s signal
                // check pending.
                idle(0);
                return;
            }
        }
        throw new IllegalArgumentException("No entry " + name);
    }

    static String lastTuned() {
        List<String> tuned = BoardApplication.get().tvInputs.tuned;
        // Throws IndexOutOfBoundsException if no input has been tuned yet.
        return tuned.get(tuned.size() - 1);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that comes due
        // meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
