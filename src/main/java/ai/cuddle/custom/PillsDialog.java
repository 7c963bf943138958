/*
 * A full-screen bottom sheet dialog listing pills in a RecyclerView and registering itself as the
 * adapter's selection listener. On creation it removes the dim behind the window, fills the screen
 * and sets up the list, and a tap that lands on no item closes the dialog.
 */
package ai.cuddle.custom;

import ai.cuddle.AskApplication;
import ai.cuddle.adapters.PillsAdapterNew;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.sift.R;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog showing a list of pills.
 */
public class PillsDialog extends BottomSheetDialog implements PillsAdapterNew.pillItemSelectedListener{

    public interface PillDialogCallback{


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView below, or the window rejects
        // them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window w = getWindow();
        WindowManager.LayoutParams attr = w.getAttributes();
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet at full brightness.
        attr.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        w.setAttributes(attr);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(R.layout.pills_layout);
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.slidingDeck);
        // The adapter starts with null data, with the first index marked as selected.
        PillsAdapterNew pillsAdapter = new PillsAdapterNew(null,this);
        pillsAdapter.selectedIndex = 0;
        // The third argument, true, reverses the layout, so item 0 sits at the bottom and later
        // items stack upward.
        recyclerView.setLayoutManager(new LinearLayoutManager(AskApplication.context,RecyclerView.VERTICAL,true));
        recyclerView.setAdapter(pillsAdapter);
        pillsAdapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only the finger-lift is checked, so a tap is judged where it ends.
                if(e.getAction()==MotionEvent.ACTION_UP){

                    View child = rv.findChildViewUnder(e.getX(),e.getY());
                    if(child != null ) {
                        // Returning false lets the item under the finger receive the tap as usual.
                        return false;
                    }
                    // a tap outside every item closes the dialog
                    dismiss();
                    // Returning true consumes the gesture, so no item reacts while the dialog
                    // closes.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void onPillSelected(PillsDomain pillsDomain, int position) {

    }

    protected PillsDialog() {
        super(null, 0);
    }
}
