/*
 * Assigns the given ArchiveAdapter directly to the HomeFragment's adapter field.
 */
package com.github.galvaria.timary.ui.main.presenter;

public final class MainPresenterInjector {

    public static void injectAdapter(HomeFragment obj, ArchiveAdapter adapter) {
        obj.adapter = adapter;
    }
}
