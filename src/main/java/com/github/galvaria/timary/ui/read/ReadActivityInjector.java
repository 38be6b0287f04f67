package com.github.galvaria.timary.ui.read;

import com.github.galvaria.timary.util.TimaryParser;

public final class ReadActivityInjector {

    /**
     * Assigns the parser to ReadActivity.timaryParser, overwriting whatever was set before.
     */
    public static void injectNavigator(ReadActivity obj, TimaryParser navigator) {
        obj.timaryParser = navigator;
    }
}
