/*
 * Tests TvControlManager and TvFunctionManager against the board's HDMI HAL and TV service. It
 * checks GPIO levels and the HAL channel after channel switches and the values passing through the
 * service proxies. It also covers the fallbacks when the TV service is gone or the HAL does not
 * declare IHdmi.
 */
package com.zenvarel.app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import com.dorrivan.tv.board.BoardApplication;
import com.dorrivan.tv.board.HdmiHal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TvControlManagerTest {
    private final BoardApplication board = BoardApplication.get();
    private final HdmiHal hal = board.hdmiHal;

    /** Checks the level of each line of {line, level} pairs. */
    private void assertLevels(int... pairs) {
        // Expected levels are boxed, so a line never written reads null and fails.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals("line " + pairs[i], Integer.valueOf(pairs[i + 1]), hal.gpioLevels.get(pairs[i]));
        }
    }

    @Test
    public void channelSwitchRewritesPropertiesOnChangeAndRoutesUsbTouch() {
        TvControlManager tv = TvControlManager.getInstance();
        SystemProperties.set("dazzle.current.source", "2");
        SystemProperties.set("source.hdmi.on", "1");
        tv.TVChannelSwitch(2);
        // source.hdmi.on is reset only on a real change: switching to the current 2 leaves "1",
        // while switching to 4 writes "0".
        assertEquals("1", SystemProperties.get("source.hdmi.on"));
        tv.TVChannelSwitch(4);
        assertEquals("0", SystemProperties.get("source.hdmi.on"));
        assertEquals("4", SystemProperties.get("dazzle.current.source"));
        assertEquals("4", SystemProperties.get("dazzle.tvchannel.switch"));
        assertLevels(35, 0, 36, 1, 46, 0, 47, 1, 73, 0, 72, 1, 74, 0, 62, 1, 63, 1, 75, 0, 96, 0);
        // On the default board the switch only sets GPIO lines; the HAL's channel call is never
        // made, so it stays -1.
        assertEquals(-1, hal.channel);

        SystemProperties.set("ro.customer.peripheralboard.hdmi", "83");
        tv.TVChannelSwitch(9);
        // With peripheral board 83 the channel is also sent to the HAL.
        assertEquals(9, hal.channel);
        assertLevels(35, 1, 36, 1, 74, 1, 72, 0);

        SystemProperties.set("ro.customer.number", "13");
        SystemProperties.set("persist.sys.board.version", "1");
        tv.TVChannelSwitch(3);
        // Customer 13 on board version 1 drives GPIO 39 and 40 as well.
        assertLevels(39, 1, 40, 0, 72, 0);
    }

    @Test
    public void theTvServiceAndHalAnswerThroughTheProxies() throws Exception {
        TvFunctionManager functions = TvFunctionManager.getInstance();
        TvFunctionManager.setOtherConfig(4);
        assertEquals(4, TvFunctionManager.getOtherConfig());
        assertEquals(9, functions.getRealInputSource(9));
        assertTrue(functions.selectPIPSource(3));
        assertEquals(3, board.tvService.pipSource);
        TvFunctionManager.USBTouchScreenPortSwitch(2);
        assertEquals(2, board.tvService.touchPort);

        TvControlManager tv = TvControlManager.getInstance();
        assertEquals(1, tv.handleGPIO(20, 1, true));
        // handleGPIO returns the line's level: writing 1 gives 1, and a read ignores its level
        // argument and gives the stored 1.
        assertEquals(1, tv.handleGPIO(20, 0, false));
        tv.it6635SwitchPort(1, 2);
        assertEquals(Map.of(1, 2), hal.it6635Ports);
        assertEquals("rockchip.hardware.hdmi@1.0::IHdmi@Proxy", tv.hdmiService.toString());
    }

    @Test
    public void withoutTheTvServiceThereIsNoFunctionManager() {
        board.tvService = null;
        // Without a "tv" binder, getInstance gives null rather than failing.
        assertNull(TvFunctionManager.getInstance());
    }

    @Test
    public void aHalThatIsNotIHdmiIsLeftAlone() {
        // Removing IHdmi from the chain leaves only IBase, so the manager keeps no HDMI service:
        // GPIO calls give -1 and the HAL records nothing, while the channel property is still
        // written.
        hal.interfaceChain.remove(0);
        TvControlManager tv = TvControlManager.getInstance();
        assertNull(tv.hdmiService);
        assertEquals(-1, tv.handleGPIO(104, 0, false));
        tv.TVChannelSwitch(3);
        tv.it6635SwitchPort(0, 1);
        assertEquals("3", SystemProperties.get("dazzle.current.source"));
        assertTrue(hal.gpioWrites.isEmpty());
        assertTrue(hal.it6635Ports.isEmpty());
    }
}
