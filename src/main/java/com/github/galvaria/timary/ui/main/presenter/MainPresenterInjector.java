package com.github.galvaria.timary.ui.main.presenter;

public final class MainPresenterInjector {

    /**
     * Writes the ArchiveAdapter straight into HomeFragment.adapter; a null value is stored as is.
     */
    public static void injectPresenter(HomeFragment obj, ArchiveAdapter presenter) {
        obj.adapter = presenter;
    }
}
