// Stand-in for Firestore's FirebaseFirestore. No network: the database is the
// local JSON file localDataFile names, {"<collection>": {"<document id>": {"<field>": value, ...}}};
// with no file set, or a file that cannot be read, queries fail as an unreachable server would.
package com.google.firebase.firestore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseFirestore {

    /** The local database file; null = no connection. */
    public static File localDataFile = null;

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public Query collection(String collectionPath) {
        return new Query(collectionPath, this);
    }

    /** The documents of a collection, by id in id order (as a Firestore collection query returns them). */
    Map<String, Map<String, Object>> readCollection(String collectionPath) throws IOException, JSONException {
        File file = localDataFile;
        if (file == null) {
            throw new IOException("Firestore is unavailable: no local data file");
        }
        JSONObject database = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Map<String, Map<String, Object>> documents = new TreeMap<>();
        JSONObject collection = database.optJSONObject(collectionPath);
        if (collection == null) {
            return documents;
        }
        for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject document = collection.getJSONObject(id);
            Map<String, Object> data = new HashMap<>();
            for (Iterator<String> fields = document.keys(); fields.hasNext(); ) {
                String field = fields.next();
                Object value = document.get(field);
                data.put(field, value == JSONObject.NULL ? null : value);
            }
            documents.put(id, data);
        }
        return documents;
    }
}
