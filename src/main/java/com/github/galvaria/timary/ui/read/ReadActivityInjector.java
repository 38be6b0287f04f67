/*
 * Puts the supplied TimaryParser into the ReadActivity's timaryParser field by direct assignment.
 */
package com.github.galvaria.timary.ui.read;

import com.github.galvaria.timary.util.TimaryParser;

public final class ReadActivityInjector {

    public static void injectTimaryParser(ReadActivity obj, TimaryParser timaryParser) {
        obj.timaryParser = timaryParser;
    }
}
