// Stand-in for Firestore's QuerySnapshot: the documents a query returned.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.Map;

/**
 * Unlike Firestore's QuerySnapshot, this holds only the documents, with no metadata, query or
 * document changes.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final Map<String, Map<String, Object>> documents;

    QuerySnapshot(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        Iterator<Map<String, Object>> values = documents.values().iterator();
        return new Iterator<QueryDocumentSnapshot>() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public QueryDocumentSnapshot next() {
                return new QueryDocumentSnapshot(values.next());
            }
        };
    }
}
