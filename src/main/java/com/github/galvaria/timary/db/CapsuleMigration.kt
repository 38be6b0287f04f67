/*
 * Upgrades the capsule Realm file one schema version at a time, from the stored version to the
 * configured one. Step 0 drops the User class, folds each CapsuleDetail row into a Capsule with
 * the same id, and then deletes every CapsuleDetail row.
 */
package com.github.galvaria.timary.db

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

class CapsuleMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        val scheme = realm.schema

        var version = oldVersion

        // Each pass applies one step. Versions with no case only advance, so going from 0 to 1
        // runs the step-0 block exactly once.
        while (version < newVersion) {
            when (version.toInt()) {
                0 -> {

                    //Remove User Model
                    scheme.remove("User")

                    //Copy every CapsuleDetail into a Capsule with the same id
                    scheme
                            .get("CapsuleDetail")!!
                            .transform(RealmObjectSchema.Function { capsuleDetail ->
                                val id = capsuleDetail.getLong("id")
                                val content = capsuleDetail.getString("content")
                                val targetDate = capsuleDetail.getLong("targetDate")
                                val writtenDate = capsuleDetail.getLong("writtenDate")
                                // An existing Capsule with this id is updated rather than created,
                                // because createObject fails on a duplicate primary key.
                                var newCapsule = realm.where("Capsule")
                                        .equalTo("id", id)
                                        .findFirst()

                                if (newCapsule == null) {
                                    newCapsule = realm.createObject("Capsule", id)
                                }

                                newCapsule.set("content", content)
                                newCapsule.set("targetDate", targetDate)
                                newCapsule.set("writtenDate", writtenDate)

                            })
                    //Delete all remaining CapsuleDetail objects
                    realm.where("CapsuleDetail").findAll().deleteAllFromRealm()

                }
            }
            version++
        }


    }

}
