package com.github.galvaria.timary.db

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

class CapsuleMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {

        // Throws if Realm passes a null DynamicRealm.
        val scheme = realm!!.l()

        var version = oldVersion

        // Steps one version per pass. A version with no case is skipped unchanged, so each schema
        // bump needs its own case.
        while (version < newVersion) {
            when (version.toInt()) {
                // Version 0 to 1: CapsuleDetail data is moved into Capsule.
                0 -> {

                    //Remove User Model
                    scheme.b("User")

                    //Copy every CapsuleDetail into a Capsule with the same id
                    scheme
                            .a("CapsuleDetail")!!
                            .a(RealmObjectSchema.Function { capsuleDetail ->
                                val id = capsuleDetail.a("id")
                                val content = capsuleDetail.b("content")
                                val targetDate = capsuleDetail.a("targetDate")
                                val writtenDate = capsuleDetail.a("writtenDate")
                                // Looked up first so a Capsule that already has this id is
                                // overwritten rather than duplicated.
                                var newCapsule = realm.a("Capsule")
                                        .a("id", id)
                                        .b() as DynamicRealmObject?

                                if (newCapsule == null) {
                                    newCapsule = realm.a("Capsule", id)
                                }

                                // Only these three fields are carried over from CapsuleDetail.
                                newCapsule.a("content", content)
                                newCapsule.a("targetDate", targetDate)
                                newCapsule.a("writtenDate", writtenDate)

                            })
                    //Delete all remaining CapsuleDetail objects
                    realm.a("CapsuleDetail").a().a()

                }
            }
            // Incremented outside the when, so unmatched versions cannot loop forever.
            version++
        }


    }

}
