package com.github.galvaria.timary.ui.main.view;

import com.github.galvaria.timary.util.TimaryParser;

/**
 * Each method sets one StatsFragment field directly. The calls touch different fields, so their
 * order does not matter.
 */
public final class MainViewInjector {

    public static void injectPresenter(StatsFragment obj, HomeAdapter presenter) {
        obj.homeAdapter = presenter;
    }

    public static void injectNavigator(StatsFragment obj, TimaryParser navigator) {
        obj.timaryParser = navigator;
    }
}
