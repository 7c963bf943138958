// Stand-in for the support library's SimpleArrayMap (com.android.support, not on Maven Central), which the
// transitionseverywhere library that the app's transitions use was built against. androidx.collection's maps do
// the work: this one is androidx's ArrayMap (its SimpleArrayMap that is also a java.util.Map), so that the support
// ArrayMap, which the library uses as both, can extend it.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    public SimpleArrayMap() {
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
