// Stand-in for Firestore's DocumentSet: field m = the documents' data by document id.
package com.google.firebase.firestore.model;

import java.util.Map;

public class DocumentSet {

    public final Map<String, Map<String, Object>> m;

    public DocumentSet(Map<String, Map<String, Object>> m) {
        this.m = m;
    }
}
