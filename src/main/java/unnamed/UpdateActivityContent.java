/*
 * Compose content lambda for UpdateActivity, with mode choosing the body. Mode 0 reads the
 * activity's theme StateFlow and passes a mode-1 instance to AppTheme.apply. Every other mode
 * collects downloadState as state and hands its current value to renderUpdateCard. Both bodies run
 * only when composer.N, given flags bit 0 and whether the low two bits differ from 2, returns
 * true; otherwise they call composer.Q.
 */
package unnamed;

import com.zenveria.app.update.UpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class UpdateActivityContent implements Function2 {
    public final byte mode;

    public final UpdateActivity activity;

    public UpdateActivityContent(UpdateActivity updateActivity, byte mode) {
        this.mode = mode;
        this.activity = updateActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            default: {
                p53 composer = (p53) composerArg;
                int flags = (Integer) flagsArg;
                int stability = UpdateActivity.$stable;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    this.activity.renderUpdateCard((UpdateState) SettingsItems.collectAsState(this.activity.downloadState, composer, 0).getValue(), composer, 0);
                } else {
                    composer.Q();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 0: {
                p53 composer = (p53) composerArg;
                int flags = (Integer) flagsArg;
                int stability = UpdateActivity.$stable;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    StateFlow themeState = this.activity.stateHolder;
                    // The theme StateFlow must be set before composition. A null field is reported
                    // as an uninitialized appThemeStateFlow.
                    if (themeState == null) {
                        Checks.throwUninitialized("appThemeStateFlow");
                        throw null;
                    }
                    // The mode-1 instance is wrapped through fi4.P with a fixed key and becomes
                    // the themed content, so rendering the update card always happens inside the
                    // theme.
                    AppTheme.apply(themeState, false, false, fi4.P(-1653037130, new UpdateActivityContent(this.activity, (byte) 1), composer), composer, 3072);
                } else {
                    composer.Q();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
