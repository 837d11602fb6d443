/*
 * Opens the test screen and taps its WeChat pay button, expecting exactly two toasts: the one for
 * fetching the order, then the SDK call's result. Because no WeChat app is installed, no activity
 * may be started.
 */
package com.garrivan.lelanglife.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrivan.lelanglife.AppTestRunner;
import com.garrivan.lelanglife.Phone;
import com.garrivan.lelanglife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J49: the WeChat pay test screen hands its fixed PayReq to the WeChat SDK; no WeChat is installed here. */
@RunWith(AppTestRunner.class)
public class WeChatPayTest {

    @Test
    public void payButtonSendsTheRequestWithoutWeChat() {
        TestActivity screen = Phone.start(TestActivity.class);
        Phone.click(screen, R.id.weixinPayBtn);

        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("获取订单中..."));
        assertEquals("正常调起支付", Phone.toast());
        // Null means the tap handed nothing to another app or screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
