// Stand-in for Firestore's QuerySnapshot: the documents a query returned, under the shrunk field
// chain the app reads (n = view snapshot, n.b = its document set, n.b.m = the documents by id).
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;

import java.util.Iterator;
import java.util.Map;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    public final ViewSnapshot n;

    QuerySnapshot(ViewSnapshot n) {
        this.n = n;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        Iterator<Map<String, Object>> documents = n.b.m.values().iterator();
        return new Iterator<QueryDocumentSnapshot>() {
            @Override
            public boolean hasNext() {
                return documents.hasNext();
            }

            @Override
            public QueryDocumentSnapshot next() {
                return new QueryDocumentSnapshot(documents.next());
            }
        };
    }
}
