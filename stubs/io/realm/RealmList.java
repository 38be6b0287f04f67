// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

/** Only named by the app (as a reference-count key type); nothing builds one. */
public class RealmList<E> {
}
