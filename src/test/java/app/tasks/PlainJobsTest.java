/*
 * Plain JUnit checks, run without Robolectric, of TaskQueue deferral, ErrorMessages.rootMessage
 * and AudioUtils.computeFade.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.share.widget.ErrorMessages;
import c.d.a.a.display.AudioUtils;

public class PlainJobsTest {
    @Test
    public void queuedTasksRunInOrderWhenUpdateCloses() {
        final List<String> ran = new ArrayList<>();
        TaskQueue queue = new TaskQueue();
        // Between beginUpdate and notifyChanged, running a QueuedTask only holds it back, so
        // nothing has run at the size check.
        queue.beginUpdate();
        for (final String name : new String[]{"first", "second"})
            new QueuedTask(queue, new Runnable() {
                @Override
                public void run() {
                    ran.add(name);
                }
            }).run();
        assertEquals(0, ran.size());
        // notifyChanged runs the held tasks in the order they were queued and sets pendingTasks to
        // null, after which checkState throws IllegalStateException.
        queue.notifyChanged();
        assertEquals(Arrays.asList("first", "second"), ran);
        assertNull(queue.pendingTasks);
        assertThrows(IllegalStateException.class, queue::checkState);
    }

    @Test
    public void rootMessageUnwrapsRuntimeExceptions() {
        assertEquals("disk full", ErrorMessages.rootMessage(new RuntimeException(new IOException("disk full"))));
        // With no cause and no message, the exception's class name is returned.
        assertEquals("java.lang.IllegalStateException", ErrorMessages.rootMessage(new IllegalStateException()));
    }

    @Test
    public void fadeRisesFromZero() {
        // Worked values: 0 of 100 gives 0, 90 gives 0.5 and 99 gives 1, each within 1e-6.
        assertEquals(0, AudioUtils.computeFade(0, 100), 1e-6);
        assertEquals(0.5, AudioUtils.computeFade(90, 100), 1e-6);
        assertEquals(1, AudioUtils.computeFade(99, 100), 1e-6);
    }
}
