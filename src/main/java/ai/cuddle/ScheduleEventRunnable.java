/*
 * Holds three untyped references whose meaning depends on which constructor built the object, and
 * casts them back in the matching method. Built with a text, a delimiter and a text view, it
 * consumes positions and places a dot span over the delimiter at each position. Built with a
 * scheduler, a transport context and an event, it is a critical section that stores the event and
 * then schedules its upload. Only the method that matches the constructor can be used; the other
 * one fails on its casts or field reads.
 */
package ai.cuddle;

import ai.cuddle.custom.span.AnswerQIDotSpan;
import ai.cuddle.sift.R;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.annimon.stream.function.Consumer;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Field;

/**
 * Two jobs under one name: for an interpretation text, at each segment end it draws a dot in place of
 * the delimiter that follows; for the transport scheduler, it persists an event and schedules its upload.
 */
public final class ScheduleEventRunnable implements Consumer<Integer>, SynchronizationGuard.CriticalSection<Object> {
    /**
     * These fields are untyped so that one object layout serves both roles; the constructor
     * decides what each slot holds.
     */
    private final Object first;
    private final Object second;
    private final Object third;

    public ScheduleEventRunnable(SpannableString text, String delimiter, TextView textView) {
        this.first = text;
        this.second = delimiter;
        this.third = textView;
    }

    public ScheduleEventRunnable(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        this.first = scheduler;
        this.second = transportContext;
        this.third = event;
    }

    @Override
    public void accept(Integer position) {
        SpannableString text = (SpannableString) first;
        String delimiter = (String) second;
        TextView textView = (TextView) third;
        // The span ends after the delimiter but is clamped to the text length. For example, a
        // 3-character delimiter at position 8 of a 10-character text gives min(11, 10), so the
        // span covers 8 to 10.
        int end = Math.min(position + delimiter.length(), text.length());
        // The dot is drawn in the text_03 colour at the text view's size, and the span is
        // inclusive at both ends.
        text.setSpan(new AnswerQIDotSpan(ContextCompat.getColor(textView.getContext(), R.color.text_03), delimiter, (int) textView.getTextSize()),
                position, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    // The scheduler keeps its event store and work scheduler private: reached by their field names.
    @Override
    public Object execute() {
        try {
            EventStore eventStore = (EventStore) field("eventStore").get(first);
            WorkScheduler workScheduler = (WorkScheduler) field("workScheduler").get(first);
            // The event is persisted before the upload is scheduled, so the work scheduled next
            // has a stored event to send.
            eventStore.persist((TransportContext) second, (EventInternal) third);
            // The second argument is the attempt number, here 1 for a first attempt.
            workScheduler.schedule((TransportContext) second, 1);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field is wrapped in an unchecked exception, because
            // execute declares no checked ones.
            throw new IllegalStateException(e);
        }
        // The critical section has no result to return.
        return null;
    }

    private static Field field(String name) throws NoSuchFieldException {
        // The field is looked up on DefaultScheduler itself, so it must be declared in that class
        // rather than inherited. The lookup is repeated on every call.
        Field field = DefaultScheduler.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
