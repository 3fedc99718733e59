/*
 * Checks CoroutinesKt's coroutine helpers from Java by running receiver blocks whose completion is
 * a Continuation that records every resumeWith value. One test shows that a created coroutine does
 * nothing until it is resumed and then delivers the block's return value. The other test has a
 * block that returns the suspension marker and saves its continuation. Nothing is delivered until
 * that saved continuation is resumed, and intercepted hands back the coroutine itself when the
 * context is only a CoroutineName.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesKtTest {
    /**
     * Completion continuation passed to createCoroutine: it reports the given context and appends
     * each value passed to resumeWith to results, so the list shows both whether and with what the
     * coroutine finished.
     */
    private static Continuation<Object> recorder(CoroutineContext context, List<Object> results) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return context; }
            public void resumeWith(Object result) { results.add(result); }
        };
    }

    @Test
    public void unstartedCoroutineRunsOnResume() {
        List<Object> results = new ArrayList<>();
        // The block returns its value directly instead of the suspension marker, so one resume
        // runs it to completion: receiver "hi" yields "hi!".
        Function2<String, Continuation<? super Object>, Object> block = (receiver, c) -> receiver + "!";
        Continuation<Unit> coroutine = CoroutinesKt.createCoroutine(block, "hi", recorder(EmptyCoroutineContext.INSTANCE, results));
        // Creating the coroutine must not run the block; only the resume below does.
        assertTrue(results.isEmpty());
        coroutine.resumeWith(Unit.INSTANCE);
        assertEquals(List.of("hi!"), results);
    }

    @Test
    public void suspendedCoroutineResumesLaterAndInterceptsToItself() {
        List<Object> results = new ArrayList<>();
        List<Continuation<? super Object>> saved = new ArrayList<>();
        Function2<String, Continuation<? super Object>, Object> block = (receiver, c) -> {
            saved.add(c);
            // Returning the marker tells the coroutine machinery that the block has suspended, so
            // completion waits on the saved continuation c.
            return CoroutinesKt.getCOROUTINE_SUSPENDED();
        };
        Continuation<Unit> coroutine = CoroutinesKt.createCoroutine(block, "x", recorder(new CoroutineName("x"), results));
        assertSame(coroutine, CoroutinesKt.intercepted(coroutine));
        coroutine.resumeWith(Unit.INSTANCE);
        assertTrue(results.isEmpty());
        // Resuming the saved continuation with "later" completes the coroutine with that value,
        // which reaches the recorder.
        saved.get(0).resumeWith("later");
        assertEquals(List.of("later"), results);
        // Identity, not equality, is compared because Kotlin's machinery recognises the marker by
        // reference.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutinesKt.getCOROUTINE_SUSPENDED());
    }
}
