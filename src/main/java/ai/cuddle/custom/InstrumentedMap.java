/*
 * A Map that passes every call to an insertion-ordered LinkedHashMap and evicts the oldest entries
 * on put and putAll to make room around 30 entries. The keySet, values and entrySet views come
 * straight from the backing map, so changes through them reach it.
 */
package ai.cuddle.custom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class InstrumentedMap<K, V> implements Map<K, V> {

    public final LinkedHashMap<K, V> backingMap;

    public InstrumentedMap() {
        this.backingMap = new LinkedHashMap<>();
    }


    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return backingMap.containsKey(key);
    }

    @Override
    public boolean containsValue(@Nullable Object value) {
        return backingMap.containsValue(value);
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return backingMap.entrySet();
    }

    @Nullable
    @Override
    public V get(@Nullable Object key) {
        return backingMap.get(key);
    }

    @Override
    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        return backingMap.keySet();
    }

    @Nullable
    @Override
    public V put(@NonNull K key, @NonNull V value) {
        // Evicts only when the map holds 30 entries and the key is new; replacing an existing key
        // keeps its position and the size. The iterator's first entry is the oldest insertion.
        if (backingMap.size() == 30 && !backingMap.containsKey(key)) {
            Entry<K, V> entry = backingMap.entrySet().iterator().next();
            backingMap.remove(entry.getKey());
        }

        return backingMap.put(key, value);
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> m) {
        // Direct path while the combined count stays under 30, e.g. 20 held plus 5 new.
        if (m.size() < 30 && backingMap.size() + m.size() < 30) {
            backingMap.putAll(m);
        } else {
            // Otherwise it removes as many of the oldest entries as m has, whether or not their
            // keys overlap, and then adds all of m: 25 held plus 10 new removes 10 and ends at 25
            // when there is no overlap.
            Iterator<Entry<K, V>> iterator = backingMap.entrySet().iterator();

            int count = m.size();
            int index = 0;

            while (iterator.hasNext() && index < count) {
                iterator.next();
                iterator.remove();
                index++;
            }
            backingMap.putAll(m);
        }
    }

    @Nullable
    @Override
    public V remove(@Nullable Object key) {
        return backingMap.remove(key);
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @NonNull
    @Override
    public Collection<V> values() {
        return backingMap.values();
    }
}
