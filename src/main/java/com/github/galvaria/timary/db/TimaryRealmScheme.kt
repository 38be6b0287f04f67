/*
 * Realm module that StorageModule registers as the configuration's only schema module.
 */
package com.github.galvaria.timary.db

import io.realm.annotations.RealmModule

@RealmModule
class TimaryRealmScheme
