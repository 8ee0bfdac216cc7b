/*
 * Robolectric tests that open PreViewActivity through Preview and check two things. One is the
 * screen: entry names and highlight, the no-signal overlay and the list fade. The other is what
 * the board received: system properties, the TV service's config and PIP source, and the tuned
 * input ids. Delays are pinned to the millisecond by advancing the paused main looper with
 * Preview.idle.
 */
package com.dorrivan.tv.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.startup.StartupException;

import com.dorrivan.tv.board.BoardApplication;
import com.dorrivan.tv.view.R;
import com.dorrivan.tv.view.databinding.ItemLauncherSignalBinding;
import com.dorrivan.tv.view.databinding.ViewSignalPreviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreViewActivityTest {
    private final BoardApplication board = BoardApplication.get();

    private List<String> names(PreViewActivity activity) {
        List<String> names = new ArrayList<>();
        for (View entry : Preview.entries(activity)) {
            // A leading "*" marks the highlighted entry, so one list assertion checks both order
            // and selection.
            names.add(Preview.highlighted(entry) ? "*" + Preview.name(entry) : Preview.name(entry));
        }
        return names;
    }

    @Test
    public void opensOnTheBoardTableWithTheSavedChannelTuned() {
        // Set before open so the activity reads it while starting; the saved value 13 must
        // highlight TYPE-C and tune the input whose id ends in HW13.
        SystemProperties.set("persist.preview.signal", "13");
        PreViewActivity activity = Preview.open();
        View preview = Preview.view(activity);
        assertEquals(Arrays.asList(700, 700), Arrays.asList(preview.getWidth(), preview.getHeight()));
        assertEquals(Arrays.asList("OPS", "HDMI 1", "PreHDMI 1", "PreHDMI 2", "PreHDMI 3", "*TYPE-C"), names(activity));
        assertTrue(Preview.lastTuned().endsWith("/HW13"));
    }

    @Test
    public void pickingAChannelSavesRoutesAndTunesIt() {
        PreViewActivity activity = Preview.open();
        Preview.click(activity, "HDMI 1");
        // One click on HDMI 1 sends its value 7 to the saved property, the other config (function
        // 53) and the PIP source, while dazzle.current.source gets the channel "1".
        assertEquals("7", SystemProperties.get("persist.preview.signal"));
        assertEquals(Arrays.asList("OPS", "*HDMI 1", "PreHDMI 1", "PreHDMI 2", "PreHDMI 3", "TYPE-C"), names(activity));
        assertEquals(Integer.valueOf(7), board.tvService.config.get(53));
        assertEquals(7, board.tvService.pipSource);
        assertEquals("1", SystemProperties.get("dazzle.current.source"));
        assertTrue(Preview.lastTuned().endsWith("/HW7"));
        Preview.click(activity, "PreHDMI 2");
        // A second click retunes at once; PreHDMI 2 is expected on the input ending in HW1.
        assertTrue(Preview.lastTuned().endsWith("/HW1"));
    }

    @Test
    public void noSignalShowsThreeSecondsAfterASwitchUnlessTheBoardReportsOne() {
        PreViewActivity activity = Preview.open();
        View noSignal = Preview.view(activity).getBinding().noSignalLayout;
        Preview.click(activity, "HDMI 1");
        // The overlay is still hidden 2900 ms after the switch and shows by 3100 ms, so the signal
        // check runs once, between the two.
        Preview.idle(2900);
        assertEquals(View.GONE, noSignal.getVisibility());
        Preview.idle(200);
        assertEquals(View.VISIBLE, noSignal.getVisibility());

        Preview.click(activity, "OPS");
        // A new click hides the overlay at once; with source.hdmi.on at "1" the check after 3 s
        // finds a signal and keeps it hidden.
        assertEquals(View.GONE, noSignal.getVisibility());
        SystemProperties.set("source.hdmi.on", "1");
        Preview.idle(3100);
        assertEquals(View.GONE, noSignal.getVisibility());
    }

    @Test
    public void toggleFadesTheListOutAndBackIn() {
        SignalPreviewView view = Preview.view(Preview.open());
        View list = view.getBinding().cvListSignal;
        view.toggle();
        // 600 ms lets the fade-out finish, leaving the list GONE rather than only transparent;
        // toggling back makes it VISIBLE at once, and the fade-in brings alpha to 1.
        Preview.idle(600);
        assertEquals(View.GONE, list.getVisibility());
        view.toggle();
        assertEquals(View.VISIBLE, list.getVisibility());
        Preview.idle(600);
        assertEquals(1f, list.getAlpha(), 0f);
    }

    @Test
    public void updateTunesAgainLaterAndDetachingDropsWhatIsPending() {
        PreViewActivity activity = Preview.open();
        SignalPreviewView view = Preview.view(activity);
        int tunes = board.tvInputs.tuned.size();
        // The retune is delayed exactly 500 ms: nothing new at 499, one more tuned id at 500.
        view.update();
        Preview.idle(499);
        assertEquals(tunes, board.tvInputs.tuned.size());
        Preview.idle(1);
        assertEquals(tunes + 1, board.tvInputs.tuned.size());

        view.update();
        // Removing the view after update drops both the pending retune and the 3 s signal check,
        // so 4 s later neither has run.
        activity.getBinding().rootLayout.removeView(view);
        Preview.idle(4000);
        assertEquals(tunes + 1, board.tvInputs.tuned.size());
        assertEquals(View.GONE, view.getBinding().noSignalLayout.getVisibility());
    }

    @Test
    public void aSourceWithNoInputTunesTheSampleInput() {
        SignalPreviewView view = Preview.view(Preview.open());
        // "99" matches no entry of the table, so the sample TV input's HW0 id is tuned.
        view.setInputSource(view.getBinding().tvView, "99");
        assertEquals("com.example.partnersupportsampletvinput/.SampleTvInputService/HW0", Preview.lastTuned());
    }

    @Test
    public void bindingBeforeItIsSetThrows() {
        // Built but not set up, the activity has had no onCreate, and getBinding throws
        // StartupException.
        PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class).get();
        assertThrows(StartupException.class, activity::getBinding);
    }

    @Test
    public void aLayoutLackingABoundViewNamesIt() {
        FrameLayout item = new FrameLayout(board);
        AppCompatImageView icon = new AppCompatImageView(board);
        icon.setId(R.id.icon);
        item.addView(icon);
        // The item has the icon but no name view, so bind stops at name and puts its resource name
        // in the message; an empty RelativeLayout fails first at cv_list_signal.
        NullPointerException e = assertThrows(NullPointerException.class, () -> ItemLauncherSignalBinding.bind(item));
        assertEquals("Missing required view with ID: com.dorrivan.tv.view:id/name", e.getMessage());
        e = assertThrows(NullPointerException.class, () -> ViewSignalPreviewBinding.bind(new RelativeLayout(board)));
        assertEquals("Missing required view with ID: com.dorrivan.tv.view:id/cv_list_signal", e.getMessage());
    }
}
