package unnamed;

import android.widget.FrameLayout;

import androidx.compose.runtime.EffectsKt;

import com.zenveria.app.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The browser window's Compose content, moved from ComposeContentLambda (case 8; that merged file
 * stays out of the build). Names the moved lines used for library types and for other merged
 * classes are renamed in place: Composer2 = Composer, OkHttpHolder = EdgeSwipeLayout,
 * ObservableValue = StateFlow, ActivityExtensions#17 = BrowserStateMapper, ScreenContent#8 =
 * BrowserStateReducer, StateCollector#9 = BrowserStateCollector, LayoutSupport.launchEffect =
 * LaunchedEffect, ComposableLambdas.rememberLambda = fi4.P.
 */
public final class BrowserScreenContent implements Function2<Object, Object, Object> {

	public final Object captured1;
	public final Object captured2;
	public final Object captured3;
	public final byte kind;

	/**
	 * Stores the three values in the same order they are passed.
	 */
	public BrowserScreenContent(Object captured1, Object captured2, Object captured3, byte kind) {
		this.kind = kind;
		this.captured1 = captured1;
		this.captured2 = captured2;
		this.captured3 = captured3;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
		boolean defaultFlag = false;
		Object thirdValue = captured3;
		Object secondValue = captured2;
		Object firstValue = captured1;
		switch (kind) {
			case 8: {
				// Collects the activity state and shows the browser content inside the app theme
				BrowserActivity activity =
					(BrowserActivity) firstValue;
				EdgeSwipeLayout holder =
					(EdgeSwipeLayout) secondValue;
				FrameLayout layout = (FrameLayout) thirdValue;
				Composer composer = (Composer) arg1;
				int changedFlags = (Integer) arg2;
				int stability = BrowserActivity.STABILITY;
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : defaultFlag)) {
					StateFlow source = activity.getViewModel().state;
					// The mapper and reducer are remembered without keys, so each is built once
					// and reused across recompositions.
					Object mapperValue = composer.rememberedValue();
					if (mapperValue == empty) {
						mapperValue = new BrowserStateMapper((byte) 17);
						composer.updateRememberedValue(mapperValue);
					}
					Function1 mapper = (Function1) mapperValue;
					Object reducerValue = composer.rememberedValue();
					if (reducerValue == empty) {
						reducerValue = new BrowserStateReducer((byte) 8);
						composer.updateRememberedValue(reducerValue);
					}
					Function2 reducer = (Function2) reducerValue;
					Object initial = composer.rememberedValue();
					// The initial value is mapped once from the state current at first run. Later
					// values of source don't recompute it here.
					if (initial == empty) {
						initial = mapper.invoke(source.getValue());
						composer.updateRememberedValue(initial);
					}
					// A new collector is built on first run, or when source or initial is a
					// different instance.
					boolean changed = composer.changedInstance(source) | composer.changedInstance(initial);
					Object collector = composer.rememberedValue();
					Object snapshot;
					// Both branches use initial as the snapshot. Only whether a new collector is
					// stored differs.
					if (!changed && collector != empty) {
						snapshot = initial;
					} else {
						snapshot = initial;
						BrowserStateCollector newCollector = new BrowserStateCollector(source, reducer, snapshot, null, (byte) 9);
						composer.updateRememberedValue(newCollector);
						collector = newCollector;
					}
					// The collector is launched as an effect with a null key.
					EffectsKt.LaunchedEffect((Object) null, (Function2) collector, composer, 0);
					StateSnapshot stateSnapshot = (StateSnapshot) snapshot;
					AppTheme.apply(
						activity.getSettings(),
						false,
						false,
						fi4.P(1215606505, new BrowserContent(activity, stateSnapshot, holder, layout, (byte) 1), composer),
						composer,
						3072
					);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			default:
				throw new IllegalArgumentException("BrowserScreenContent kind " + kind);
		}
		return Unit.INSTANCE;
	}
}
