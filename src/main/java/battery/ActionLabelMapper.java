/*
 * Turns a BatteryAction into its localized title by resolving the action's string resource through
 * the captured Context; BatteryMode.describeItems passes it to joinToString as the per-item
 * transform.
 */
package battery;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionLabelMapper extends Lambda<CharSequence> implements Function1<BatteryAction, CharSequence> {
    final Context context;

    ActionLabelMapper(Context context) {
        // Arity 1 matches the single BatteryAction argument that invoke takes.
        super(1);
        this.context = context;
    }

    @Override
    public final CharSequence invoke(BatteryAction batteryAction) {
        Intrinsics.checkNotNullParameter(batteryAction, "batteryAction");
        String title = this.context.getString(batteryAction.getTitleRes());
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(it.action)");
        return title;
    }
}
