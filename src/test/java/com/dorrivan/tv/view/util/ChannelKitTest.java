/*
 * Tests ChannelKit's source table and selectSource against the board classes of BoardApplication.
 * It checks the routed channel in dazzle.current.source, USB touch broadcasts, GPIO writes, it6635
 * ports and TV service state. Calls go by reflection so they also reach a copy loaded again in its
 * own class loader.
 */
package com.dorrivan.tv.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;

import com.dorrivan.tv.board.BoardApplication;
import com.zenvarel.app.tv.TvFunctionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ChannelKitTest {
    private final BoardApplication board = BoardApplication.get();

    /** Selects each source of {source, channel} pairs and checks the channel the board got. */
    private void assertChannels(Object kit, int... pairs) throws Exception {
        // pairs must have even length; a trailing source without a channel throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            select(kit, String.valueOf(pairs[i]));
            assertEquals("source " + pairs[i], String.valueOf(pairs[i + 1]), SystemProperties.get("dazzle.current.source"));
        }
    }

    private void select(Object kit, String source) throws Exception {
        // Reflection is needed because a freshly loaded copy is a different class, which cannot be
        // cast to this test's ChannelKit.
        kit.getClass().getMethod("selectSource", Context.class, String.class).invoke(kit, board, source);
    }

    /** Action and tosource of each broadcast sent, then forgets them. */
    private List<String> broadcasts() {
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(board).getBroadcastIntents()) {
            sent.add(intent.getAction() + " " + intent.getIntExtra("tosource", -1));
        }
        shadowOf(board).clearBroadcastIntents();
        return sent;
    }

    @Test
    public void theTableFollowsTheChannelTypeProperty() {
        SystemProperties.set("persist.channel.type.3588", "PRE_V2_5_1");
        List<String> names = new ArrayList<>();
        for (ChannelItem item : ChannelKit.INSTANCE.getChannelItems()) {
            names.add(item.getName() + "=" + item.getValue());
        }
        assertEquals(Arrays.asList("OPS=5", "HDMI 1=7", "PreHDMI=6"), names);
        // The property is read again on each call; the lowercase spelling is rejected with
        // IllegalArgumentException, so the value must match case exactly.
        SystemProperties.set("persist.channel.type.3588", "pre_v2_5_1");
        assertThrows(IllegalArgumentException.class, ChannelKit.INSTANCE::getChannelItems);
    }

    @Test
    public void theDefaultBoardMapsSourcesToChannelsByPeripheralBoard() throws Exception {
        // Read as source to channel: 6 to 0, 8 to 2, 7 to 1, 14 to 3, 2 to 0.
        assertChannels(ChannelKit.INSTANCE, 6, 0, 8, 2, 7, 1, 14, 3, 2, 0);
        // Each selection sends one USB touch broadcast whose tosource is the channel just routed.
        assertEquals(Arrays.asList(TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 0", TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 2",
                TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 1", TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 3",
                TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 0"), broadcasts());
        assertEquals(Integer.valueOf(2), board.tvService.config.get(53));
        SystemProperties.set("ro.customer.peripheralboard.hdmi", "83");
        // With peripheral board 83, sources 6 and 8 keep their channels while 7, 2, 3 and 14 move
        // to 5, 6, 7 and 8.
        assertChannels(ChannelKit.INSTANCE, 6, 0, 8, 2, 7, 5, 2, 6, 3, 7, 14, 8);
    }

    @Test
    public void sourceSixPowersTheOpsOnOnlyWhileItReadsOff() {
        board.hdmiHal.gpioLevels.put(104, 1); // persist.sys.ops.powerofflevel's default: off
        ChannelKit.INSTANCE.selectSource(board, "6");
        // GPIO 104 reading 1 makes selectSource pulse GPIO 105 to 1 then 0; once 104 reads 0,
        // nothing is written to 105.
        assertEquals(Arrays.asList("105=1", "105=0"), opsPowerWrites());
        board.hdmiHal.gpioLevels.put(104, 0);
        board.hdmiHal.gpioWrites.clear();
        ChannelKit.INSTANCE.selectSource(board, "6");
        assertEquals(Arrays.asList(), opsPowerWrites());
    }

    private List<String> opsPowerWrites() {
        return board.hdmiHal.gpioWrites.stream().filter(write -> write.startsWith("105=")).collect(Collectors.toList());
    }

    @Test
    public void boardVersionOneRoutesThroughTheIt6635() throws Exception {
        Object loaded = ChannelKit.INSTANCE; // the app's copy keeps version "0"
        // Set before the copy is loaded, so that the copy's static initialisation reads it.
        SystemProperties.set("ro.dazzle.board.version", "1");
        Object kit = freshlyLoaded(ChannelKit.class).getField("INSTANCE").get(null);
        select(kit, "9");
        // Source 9 on board version 1 sets it6635 port 0 to 2 and port 1 to 0, routes channel 3
        // with hdmiin.type "0", and moves the touch port to 9.
        assertEquals(Map.of(0, 2, 1, 0), board.hdmiHal.it6635Ports);
        assertEquals("3", SystemProperties.get("dazzle.current.source"));
        assertEquals("0", SystemProperties.get("tvinput.hdmiin.type"));
        assertEquals(9, board.tvService.touchPort);
        assertEquals(Arrays.asList(TvFunctionManager.ACTION_USB_TOUCH_ONOFF + " 3", TvFunctionManager.ACTION_INPUTSOURCE_CHANGE + " 3"),
                broadcasts());
        select(kit, "7");
        // Source 7 puts port 0 back to 0 and sets hdmiin.type "1".
        assertEquals(Map.of(0, 0, 1, 0), board.hdmiHal.it6635Ports);
        assertEquals("1", SystemProperties.get("tvinput.hdmiin.type"));
        assertChannels(kit, 21, 1, 6, 2, 15, 4, 14, 5, 10, 6, 8, 7, 2, 8, 3, 0);
        SystemProperties.set("ro.customer.peripheralboard.hdmi", "83");
        // Peripheral board 83 moves sources 3 and 4 to channels 9 and 11, and the HAL's own
        // channel switch receives 11.
        assertChannels(kit, 3, 9, 4, 11);
        assertEquals(11, board.hdmiHal.channel);
    }

    /** Class-load time state such as boardVersion is read again by a copy of the class in a loader of its own. */
    private static Class<?> freshlyLoaded(Class<?> type) throws ClassNotFoundException {
        ClassLoader parent = type.getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only names starting with the class's name, which takes in its nested classes,
                // are defined here from the parent's class bytes; all else goes to the parent and
                // is shared with the test.
                if (!name.startsWith(type.getName())) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    // A name this loader already defined is returned as is, since defining it
                    // twice would throw LinkageError.
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        byte[] bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        }.loadClass(type.getName());
    }
}
