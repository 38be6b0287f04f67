/*
 * Puts the supplied TimaryParser into the WriteActivity's timaryParser field by direct assignment.
 */
package com.github.galvaria.timary.ui.write.content;

import com.github.galvaria.timary.util.TimaryParser;

public final class WriteActivityInjector {

    public static void injectTimaryParser(WriteActivity obj, TimaryParser timaryParser) {
        obj.timaryParser = timaryParser;
    }
}
