/*
 * Sits in package com.parse so tests in other packages can reach Parse.destroy() through it.
 */
package com.parse;

/**
 * Parse keeps static state across tests in one Robolectric sandbox; tearing it down after each test
 * lets the next test's Application initialize Parse again.
 */
public class ParseReset {

    public static void destroy() {
        Parse.destroy();
    }
}
