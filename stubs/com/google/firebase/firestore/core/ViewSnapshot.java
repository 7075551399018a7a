// Stand-in for Firestore's ViewSnapshot: field b = the documents of the query's result.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentSet;

public class ViewSnapshot {

    public final DocumentSet b;

    public ViewSnapshot(DocumentSet b) {
        this.b = b;
    }
}
