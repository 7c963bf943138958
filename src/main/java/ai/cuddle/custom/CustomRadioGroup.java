/*
 * Holds the item names and a listener for a LinearLayout-based radio group; the names are read
 * back through getNameOfItems.
 */
package ai.cuddle.custom;

import ai.cuddle.AskApplication;
import ai.cuddle.sift.R;

import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.annimon.stream.Stream;

import java.util.List;

public class CustomRadioGroup extends LinearLayout {
    public static final int DEFAULT_ID = 0x0;

    static {
        new ContextThemeWrapper(AskApplication.context, R.style.MultiTrackboardListItemTextStyle);
    }

    public List<String> itemNames;
    public IOnCustomRadioGroupListener listener;

    protected CustomRadioGroup() {
        super(null);
    }

    private void setSelectionToView(String singleDisplayString){
        Stream.ofNullable((Object) null);
        throw null;
    }

    public void setListener(IOnCustomRadioGroupListener listener) {
        this.listener = listener;
    }


    public List<String> getNameOfItems() {
        // Returns the stored list itself, so callers share it with this view.
        return itemNames;
    }

    public void setNameOfItems(List<String> itemNames) {
        this.itemNames = itemNames;
        throw null;
    }

    public interface IOnCustomRadioGroupListener {
    }

}
