/*
 * Sets two StatsFragment fields, a HomeAdapter and a TimaryParser, each by direct assignment
 * through its own static method.
 */
package com.github.galvaria.timary.ui.main.view;

import com.github.galvaria.timary.util.TimaryParser;

public final class MainViewInjector {

    public static void injectHomeAdapter(StatsFragment obj, HomeAdapter homeAdapter) {
        obj.homeAdapter = homeAdapter;
    }

    public static void injectTimaryParser(StatsFragment obj, TimaryParser timaryParser) {
        obj.timaryParser = timaryParser;
    }
}
