/*
 * Checks how IabResult builds its message from a response code: a one-space message yields just
 * the description, and a real message gets it appended in parentheses.
 */
package com.allarix.archa.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {
    @Test
    public void messagesDescribeTheResponseCode() {
        assertEquals("8:Item Not Owned", new IabResult(8, " ").getMessage());
        assertEquals("Refresh failed (response: 9:Unknown)", new IabResult(9, "Refresh failed").getMessage());
        assertEquals("-1:Unknown", IabHelper.getResponseDesc(-1));
        assertTrue(new IabResult(0, null).isSuccess());
        assertTrue(new IabResult(-1, null).isFailure());
    }
}
