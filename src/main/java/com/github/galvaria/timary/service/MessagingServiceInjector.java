/*
 * Sets the messaging service's preferenceStore field by direct assignment from the given store.
 */
package com.github.galvaria.timary.service;

import com.github.galvaria.timary.db.PreferenceStore;

public final class MessagingServiceInjector {

    public static void injectPreferenceStore(TimaryFirebaseMessagingService obj, PreferenceStore preferenceStore) {
        obj.preferenceStore = preferenceStore;
    }
}
