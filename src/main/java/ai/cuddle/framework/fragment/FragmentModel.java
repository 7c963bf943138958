package ai.cuddle.framework.fragment;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * fragmentRef is weak, so the fragment can be collected while this model is still held, and get()
 * may then return null.
 */
public class FragmentModel {
    public WeakReference<Fragment> fragmentRef;
    public String tag;
    public int refCount = 0;

    public FragmentModel(String fragmentName, WeakReference<Fragment> fragmentRef, String tag) {
        this.fragmentRef = fragmentRef;
        this.tag = tag;
    }

    /**
     * @return returns boolean true if it is still used, false if all its clients have stopped using it.
     */
    public boolean decrementRefCount() {
        if (refCount > 1) {
            refCount--;
            return true;
        }
        return false;
    }
}
