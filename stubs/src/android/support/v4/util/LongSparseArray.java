// Stand-in for the support library's LongSparseArray (com.android.support, not on Maven Central), which the
// transitionseverywhere library was built against: androidx.collection's class of the same name does the work.
package android.support.v4.util;

public class LongSparseArray<E> extends androidx.collection.LongSparseArray<E> {
}
