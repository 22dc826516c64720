// Adapter: androidx.compose.runtime.Composer under its minified name p53; every member hands on to the real composer.
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The code reads two composer properties as fields (S/inserting and T/compoundKeyHash), so they are
 * copied from the real composer after every call that goes through the adapter. Lambdas the runtime
 * calls get the adapter through ComposerShim; Kotlin composables take it as a plain Composer.
 */
public class p53 implements androidx.compose.runtime.Composer {
    public final androidx.compose.runtime.Composer real;
    public boolean S;
    public long T;

    protected p53(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The adapter for a composer the runtime hands over; adapters are passed through as they are. */
    public static Composer wrap(Object composer) {
        if (composer instanceof Composer) {
            return (Composer) composer;
        }
        if (composer instanceof p53) {
            return new Composer2(((p53) composer).real);
        }
        return new Composer2((androidx.compose.runtime.Composer) composer);
    }

    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof p53 ? ((p53) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    protected void sync() {
        S = real.getInserting();
        // Widened without sign extension so that Long.hashCode gives the key hash back.
        T = Integer.toUnsignedLong(real.getCompoundKeyHash());
    }

    // Minified names as the code calls them.

    public final void X(int key) {
        startRestartGroup(key);
    }

    public final t36 r() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new t36(scope);
    }

    public final boolean N(int changedBit, boolean parametersChanged) {
        boolean result = real.shouldExecute(parametersChanged, changedBit);
        sync();
        return result;
    }

    public final void Q() {
        skipToGroupEnd();
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void f0(Object value) {
        updateRememberedValue(value);
    }

    public final void W(int key) {
        startReplaceGroup(key);
    }

    /** End of a node (true) or of a replace group (false). */
    public final void p(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public final Object j(Object local) {
        return local instanceof LocalKey ? consume((LocalKey) local) : consume((CompositionLocal) local);
    }

    public final Object consume(LocalKey local) {
        return local.view(consume(local.local));
    }

    public final CompositionLocalMap l() {
        return getCurrentCompositionLocalMap();
    }

    public final void Z() {
        startReusableNode();
    }

    public final void k(Function0 factory) {
        createNode(factory);
    }

    public final void i0() {
        useNode();
    }

    // androidx.compose.runtime.Composer, handed on.

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    @Override public androidx.compose.runtime.Composer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope scope = real.endRestartGroup(); sync(); return scope; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); sync(); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); sync(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { Object value = real.rememberedValue(); sync(); return value; }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); sync(); }
    @Override public boolean changed(Object value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(boolean value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(char value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(byte value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(short value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(int value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(float value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(long value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changed(double value) { boolean result = real.changed(value); sync(); return result; }
    @Override public boolean changedInstance(Object value) { boolean result = real.changedInstance(value); sync(); return result; }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean result = real.shouldExecute(parametersChanged, flags); sync(); return result; }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { T value = real.consume(key); sync(); return value; }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext context = real.buildContext(); sync(); return context; }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
