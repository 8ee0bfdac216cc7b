/*
 * A Robolectric test used as a manual run: it asserts nothing and only prints. Each step waits 4 s
 * of looper time before printing. GPIO writes and broadcasts are cleared once printed, so each
 * block shows only what that step caused.
 */
package com.dorrivan.tv.view.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemProperties;
import android.view.View;

import com.dorrivan.tv.board.BoardApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens PreViewActivity on a TV-sized screen with the board stand-ins of stubs/board,
 * clicks the list entries that -Dselect names (comma-separated, in order), and after each step
 * prints what the screen shows and what the board received. Not part of the test run:
 * mvn -B test -Dtest=PreviewStart [-Dselect="HDMI 1"]
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewStart {
    @Test
    public void start() {
        PreViewActivity activity = Preview.open();
        print(activity, "Started");
        // Without -Dselect the empty string splits into one blank name, which is skipped, so only
        // the Started block prints.
        for (String name : System.getProperty("select", "").split(",")) {
            if (!name.isBlank()) {
                // Names are trimmed, so "HDMI 1, OPS" works; a name with no entry throws from
                // Preview.click and ends the run.
                Preview.click(activity, name.trim());
                print(activity, "Selected " + name.trim());
            }
        }
    }

    private static void print(PreViewActivity activity, String step) {
        Preview.idle(4000); // past the 3 s signal check
        BoardApplication board = BoardApplication.get();
        System.out.println("== " + step);
        for (View entry : Preview.entries(activity)) {
            System.out.println((Preview.highlighted(entry) ? " [x] " : " [ ] ") + Preview.name(entry));
        }
        // Read after the 4 s wait, so this shows the outcome of the signal check.
        boolean noSignal = Preview.view(activity).getBinding().noSignalLayout.getVisibility() == View.VISIBLE;
        System.out.println("\"No signal\" showing: " + noSignal);
        System.out.println("persist.preview.signal: " + SystemProperties.get("persist.preview.signal"));
        System.out.println("tuned input: " + Preview.lastTuned());
        System.out.println("TV service other config: " + board.tvService.config.get(53)
                + ", PIP source: " + board.tvService.pipSource);
        System.out.println("dazzle.current.source: " + SystemProperties.get("dazzle.current.source"));
        System.out.println("GPIO lines written: " + board.hdmiHal.gpioWrites);
        board.hdmiHal.gpioWrites.clear();
        for (Intent intent : shadowOf(board).getBroadcastIntents()) {
            System.out.println("broadcast: " + intent.getAction() + " " + intent.getExtras());
        }
        shadowOf(board).clearBroadcastIntents();
    }
}
