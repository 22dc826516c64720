/*
 * Composable content that takes a composer and an int of change flags, with kind picking one of
 * several UI pieces and index supplying a count, resource id or pass-through value. Most kinds
 * test the flags and either draw or skip to the group end, while kinds 1 and 4 delegate straight
 * to another composable. Every branch returns the shared q28.a value.
 */
package unnamed;

import com.zenveria.app.global.R;
import com.zenveria.app.legal.LegalDocumentActivity;

public final class ArchiveProgressContent implements i43 {
    /**
     * Branch selector for n: values 0 to 6 have dedicated cases and any other value takes the
     * default label branch.
     */
    public final byte kind;
    /**
     * Meaning depends on kind: item count for kind 0, icon choice for kind 2, passed through for
     * kinds 1 and 4, string resource id for the label kinds.
     */
    public final int index;

    public ArchiveProgressContent(int i, byte b) {
        this.kind = b;
        this.index = i;
    }

    @Override // unnamed.i43
    public final Object n(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer2 composer2 = (Composer2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low flag bit and whether the two lowest bits differ from 2 decide between
                // drawing and skipping; flags of 2 pass 0 and false.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SizeModifiers modifier = Sizing.fillWidth(ColorPalette.EMPTY, 1.0f);
                    AlignmentValue alignment = Rect4.ROW_ALIGNMENT;
                    LayoutPolicy measurePolicy = RowLayouts.rowPolicy(Arrangements.DEFAULT, alignment, composer2, 48);
                    int keyHash = Long.hashCode(composer2.groupKey);
                    LocalValues currentCompositionLocalMap = composer2.currentLocals();
                    SizeModifiers nodeModifier = Closeables.resolve(composer2, modifier);
                    UiNodes.INSTANCE.getClass();
                    // The node is created while the composer is inserting and reused otherwise;
                    // both paths must sit between startNode and endNode.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, locals and key hash are applied before the flush and the
                    // modifier after it, all on the node just started.
                    ProgressIndicator.update(Rect4.SET_MEASURE_POLICY, composer2, measurePolicy);
                    ProgressIndicator.update(Rect4.SET_LOCALS, composer2, currentCompositionLocalMap);
                    ProgressIndicator.update(Rect4.SET_KEY_HASH, composer2, Integer.valueOf(keyHash));
                    ProgressIndicator.flush(composer2);
                    ProgressIndicator.update(Rect4.SET_MODIFIER, composer2, nodeModifier);
                    ProgressBars.linear(null, 0L, 0.0f, 0L, 0, 0.0f, composer2, 0, 63);
                    SizeModifiers textModifier = BrowserAction.padding(ColorPalette.EMPTY, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                    int i = this.index;
                    // Index serves both as the plural quantity and as the format argument, so
                    // index 3 picks the form for three with 3 inserted.
                    Labels.label(ActivityExtensions.getQuantityText(R.plurals.archive_extracting_count, i, new Object[]{Integer.valueOf(i)}, composer2), textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 48, 0, 262140);
                    // Closes the row node opened by startNode.
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return q28.a;
            case 1:
                Composer2 composer22 = (Composer2) obj;
                ((Integer) obj2).intValue();
                // Incoming flags do not gate this branch; render always receives index and
                // ColorUtils.flags(1).
                Closeables.render(this.index, ColorUtils.flags(1), composer22);
                return q28.a;
            case 2:
                Composer2 composer23 = (Composer2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Index 3 selects the vault lock icon; any other index shows the folder icon.
                    CaptionComposables.TextLine(ActivityExtensions.getPainter(this.index == 3 ? R.drawable.ic_vault_lock : R.drawable.ic_folder, 0, composer23), null, null, 0L, composer23, 56, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return q28.a;
            case 3:
                Composer2 composer24 = (Composer2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i1 = LegalDocumentActivity.DEFAULT_DOCUMENT;
                if (composer24.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Kinds 3, 5, 6 and the default all draw the text resource named by index as a
                    // plain label.
                    Labels.label(ActivityExtensions.getText(this.index, composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return q28.a;
            case 4:
                Composer2 composer25 = (Composer2) obj;
                ((Integer) obj2).intValue();
                RecoveryBackupHelper.LoadingIndicator(this.index, ColorUtils.flags(1), composer25);
                return q28.a;
            case 5:
                Composer2 composer26 = (Composer2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer26.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Labels.label(ActivityExtensions.getText(this.index, composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return q28.a;
            case 6:
                Composer2 composer27 = (Composer2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer27.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Labels.label(ActivityExtensions.getText(this.index, composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return q28.a;
            default:
                Composer2 composer28 = (Composer2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer28.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Labels.label(ActivityExtensions.getText(this.index, composer28), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return q28.a;
        }
    }

    public ArchiveProgressContent(int i, int i1, byte b) {
        this.kind = b;
        this.index = i;
    }
}
