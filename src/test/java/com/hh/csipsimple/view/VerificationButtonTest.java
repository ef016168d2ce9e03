package com.hh.csipsimple.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerificationButtonTest {

    @Test
    public void sendingDisablesTheButtonUntilTheCountIsCancelled() {
        VerificationButton button = new VerificationButton(RuntimeEnvironment.getApplication());
        button.updateSendStatus("13812345678");
        assertEquals("发送中…", button.getText().toString());
        assertFalse(button.isEnabled());

        button.cancelCountSeconds();
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(VerificationButton.WAIT_TIME + 1, button.getRecLen());
    }
}
