// Stands in for Realm Java on this machine: Realm ships Android-only native code, so this small
// in-memory replacement, written from the app's calls, is compiled in its place.
package io.realm;

import java.util.List;

/**
 * Declares far fewer methods than Realm Java's.
 */
public interface OrderedRealmCollection<E> extends List<E> {
    E first(E defaultValue);

    boolean deleteAllFromRealm();
}
