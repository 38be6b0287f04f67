/*
 * Fills two StoreActivity fields by direct assignment, and the StorePresenter argument goes into
 * the field named storeAdapter. Each setter works independently of the other.
 */
package com.github.galvaria.timary.ui.write.store;

import com.github.galvaria.timary.util.TimaryParser;

public final class StoreActivityInjector {

    public static void injectStoreAdapter(StoreActivity obj, StorePresenter adapter) {
        obj.storeAdapter = adapter;
    }

    public static void injectTimaryParser(StoreActivity obj, TimaryParser timaryParser) {
        obj.timaryParser = timaryParser;
    }
}
