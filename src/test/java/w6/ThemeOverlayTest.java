/*
 * Checks MaterialThemeOverlay.wrap. With no materialThemeOverlay attribute and zero default attr
 * and style, it returns the given context itself. With the attribute, it wraps the context in a
 * ContextThemeWrapper holding that overlay style. Wrapping that result again with the same
 * attributes returns it unchanged.
 */
package w6;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    @Test
    public void wrapsInTheNamedOverlayOnce() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, MaterialThemeOverlay.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark")
                .build();
        Context wrapped = MaterialThemeOverlay.wrap(context, set, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Re-wrapping with the same overlay yields the same object, so repeated calls do not nest
        // wrappers.
        assertSame(wrapped, MaterialThemeOverlay.wrap(wrapped, set, 0, 0));
    }
}
