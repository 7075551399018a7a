package app.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LinkedCache<K, V> extends LinkedHashMap<K, V> {
    public LinkedCache() {
        List<V> intentList = new ArrayList<>();
    }
}
