package unnamed;

import com.zenveria.app.update.UpdateActivity;

/**
 * Mode 0 applies the app theme around a mode 1 lambda. Any other mode renders the update card from
 * downloadState.
 */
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
                Composer2 composer = (Composer2) composerArg;
                int flags = (Integer) flagsArg;
                int stability = UpdateActivity.stability;
                // The low two bits of flags carry change state. When they equal 2, the composer
                // may skip this body instead of rendering.
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    this.activity.renderUpdateCard((UpdateState) SettingsItemsKt.collectAsState(this.activity.downloadState, composer, 0).getValue(), composer, 0);
                } else {
                    composer.skipRender();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 0: {
                Composer2 composer = (Composer2) composerArg;
                int flags = (Integer) flagsArg;
                int stability = UpdateActivity.stability;
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    ObservableState themeState = this.activity.appThemeStateFlow;
                    if (themeState == null) {
                        Intrinsics.throwUninitialized("appThemeStateFlow");
                        throw null;
                    }
                    // The lambda key must stay the same across recompositions for the lambda to be
                    // reused. A null theme state throws before rendering.
                    AppTheme.apply(themeState, false, false, ComposableLambdas.composableLambda(-1653037130, new UpdateActivityContent(this.activity, (byte) 1), composer), composer, 3072);
                } else {
                    composer.skipRender();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
