/*
 * Runs as a critical section of the transport runtime's SynchronizationGuard. execute reads the
 * WorkInitializer's event store and work scheduler, loads every transport context that still has
 * events, and asks the scheduler to schedule each one.
 */
package ai.cuddle.adapters;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.lang.reflect.Field;

/** Schedules an upload for each transport context that still has stored events. */
public final class WorkInitializerCriticalSection implements SynchronizationGuard.CriticalSection<Object> {
    /**
     * Held only so that execute can read its two fields.
     */
    private final WorkInitializer initializer;

    public WorkInitializerCriticalSection(WorkInitializer initializer) {
        this.initializer = initializer;
    }

    // The initializer keeps its store and scheduler private: reached by their field names.
    @Override
    public Object execute() {
        try {
            EventStore store = (EventStore) field("store").get(initializer);
            WorkScheduler scheduler = (WorkScheduler) field("scheduler").get(initializer);
            // Each active context gets its own schedule call; an empty result schedules nothing.
            for (TransportContext context : store.loadActiveContexts()) {
                // 1 is the attempt number passed to WorkScheduler.schedule.
                scheduler.schedule(context, 1);
            }
        } catch (ReflectiveOperationException e) {
            // Missing or inaccessible fields surface as an unchecked exception, since execute
            // cannot declare checked ones.
            throw new IllegalStateException(e);
        }
        // There is nothing to return; the Object type only satisfies the interface.
        return null;
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on WorkInitializer itself, not inherited
        // ones, and the lookup is repeated on each call.
        Field field = WorkInitializer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
