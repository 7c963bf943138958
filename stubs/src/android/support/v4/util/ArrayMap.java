// Stand-in for the support library's ArrayMap (com.android.support, not on Maven Central), which the
// transitionseverywhere library was built against; see SimpleArrayMap beside it.
package android.support.v4.util;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {

    public ArrayMap() {
    }

    public ArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
