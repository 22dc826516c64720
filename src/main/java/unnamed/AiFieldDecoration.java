package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The AI box's input field decoration: the hint ai_input_hint while the field is empty, then the
 * field itself, in one box. Moved from ToolbarContent (case 1; that merged file stays out of the
 * build, its other cases belong to other screens), with its names renamed in place as in
 * FindFieldDecoration (Composer2 =
 * Composer, MutableState2 = MutableState, LayoutKt.measurePolicy = Boxes.measurePolicy, TextKt.Text =
 * Texts.text, StyleReader.KEY = StyleReader.local, hintColor = hint).
 */
public final class AiFieldDecoration implements Function3<Object, Object, Object, Object> {
    public final MutableState state;

    public AiFieldDecoration(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int flagsFull = 4;
        MutableState state = this.state;
        Function2 content2 = (Function2) receiver;
        Composer composer4 = p53.wrap(composerArg);
        int intValue4 = ((Integer) changedArg).intValue();
        content2.getClass();
        if ((intValue4 & 6) == 0) {
            intValue4 |= !composer4.changedInstance(content2) ? 2 : flagsFull;
        }
        if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
            MeasurePolicy boxPolicy2 = Boxes.measurePolicy(Rect4.topStart, false);
            int hashCode3 = Long.hashCode(composer4.compoundKeyHash);
            CompositionLocalMap localMap3 = composer4.currentLocalMap();
            Modifier materialized3 = Closeables.materialize(composer4, Modifier.Companion);
            UiNodeInfo.companion.getClass();
            composer4.startNode();
            if (composer4.inserting) {
                composer4.createNode(NodeFactories.layoutNode);
            } else {
                composer4.useNode();
            }
            ProgressIndicator.set(Rect4.setMeasurePolicy, composer4, boxPolicy2);
            ProgressIndicator.set(Rect4.setLocalMap, composer4, localMap3);
            Integer integer3 = hashCode3;
            ProgressIndicator.set(Rect4.setCompositeHash, composer4, integer3);
            ProgressIndicator.updateKeyHash(composer4);
            ProgressIndicator.set(Rect4.setModifier, composer4, materialized3);
            // Placeholder shown only while the field is empty
            if (((String) state.getValue()).length() == 0) {
                composer4.startReplaceGroup(1184488157);
                Texts.text(ActivityExtensions.string(R.string.ai_input_hint, composer4), null, ((StyleState) composer4.consume(StyleReader.local)).hint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262138);
                composer4.endReplaceGroup(false);
            } else {
                composer4.startReplaceGroup(1184758880);
                composer4.endReplaceGroup(false);
            }
            // The field is composed after the hint, inside the same box; true closes the box's node.
            content2.invoke(composer4, intValue4 & 14);
            composer4.endReplaceGroup(true);
        } else {
            composer4.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
