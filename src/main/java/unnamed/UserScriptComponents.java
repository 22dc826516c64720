/*
 * Builds the user-script screens in Jetpack Compose: the script list page with its delete and
 * add-address dialogs, a per-script card, a details view with cancel and confirm buttons, an
 * editor scaffold and an update-status scaffold. ScriptPage owns the page-level UI state. That
 * state is the script chosen for deletion, whether the address input is shown, and whether the
 * menu is open. ScriptPage passes it with its callbacks to top-bar and body content objects, then
 * overlays ScriptTabs or the delete dialog when the state asks. ScriptDetails builds its info list
 * from repeated InfoRow calls. Each body depends on the composer's slot table, so group keys, the
 * order of remembered values and the node start/end pairs must stay aligned across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable screens for user scripts. Every method has the same shape: it opens a restart group,
 * folds per-argument change bits into flags, skips when nothing changed, and registers a restart
 * block that calls the method again with the same arguments. Compose names are renamed in place
 * (Composer2 = Composer, Disposable = Function0, Callback2 = Function1, TwoArgCallback = Function2,
 * MutableValue = MutableState, ScriptEntry = ScriptMatch, ComposableLambdas.lambda = composableLambda,
 * or the body's content where a Kotlin page takes it, ComposeSupport.scaffold = NodeUpdater.scaffold or
 * UserScriptCompose.scaffold, FlowUtilsKt.dialog = UserScriptCompose.dialog, Lerp.rememberSaved =
 * Saveables.rememberSaveable, RoundedShape = Shape, ShapeFactory.rounded = ComposeCalls.rounded,
 * StyleKeys.sectionIcon = UserScriptContents.back, Rect4 = UiConstants, ColumnLayouts/RowLayouts =
 * Columns/Rows, TextViews = Texts, the other Compose calls = UserScriptCalls, UpdateState =
 * ScriptUpdateState, a restart block = its lambda). The top bars' PreferenceRepository is the activity's.
 * The install page's primary label is ScriptDetails' third argument. The lambda bodies the tree
 * lacks are in ScriptListParts.kt (the list) and UserScriptPages.kt (the editor and the update page);
 * the dialogs' field, confirm and dismiss that the tree holds are SettingsItemsContent 14
 * (AddressField), ComposeContentLambda 22 (ScriptDeleteConfirm) and SettingsItemsContent 13
 * (ScriptDialogDismiss); the editor's field is ToolbarContent 0 (ScriptEditorField).
 */
public abstract class UserScriptComponents {
    /**
     * Rounded shape with corners of 12, shared by ScriptHeader for the card's border, clip and
     * surface so all three outlines match.
     */
    public static final Shape SectionSpacing = ComposeCalls.rounded(12.0F);

    /**
     * Icon button that draws UserScriptContents.back and invokes onClick. Only onClick is tracked,
     * in the three bits just above the force bit of flags.
     */
    public static final void Section(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(496304467);
        // 4 marks onClick as a different instance from the last composition and 2 as the same one.
        // ORing in changed keeps any bits the caller supplied, including the force bit 1.
        int flags = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        // Mask 3 keeps the force bit and onClick's "same" bit. The value 2 means not forced and
        // unchanged, so exactly 2 lets the composer skip and anything else runs the body.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // flags & 0xe hands onClick's change bits to iconButton's first parameter slot so it
            // can skip in turn. The remaining constant carries flags for its fixed arguments.
            Buttons.iconButton(onClick, null, false, null, null, UserScriptContents.back, composer, flags & 0xe | 0x180000, 62);
        } else {
            composer.skipToGroupEnd();
        }
        // Null when nothing read inside the body can invalidate this scope, in which case no
        // restart block is registered.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                // ORing 1 sets the force bit, so the restarted call executes the body instead of
                // skipping, even though onClick is the same instance.
                Section(onClick, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Vertical column with label as a heading followed by one text per entry of values, in list
     * order. An empty list leaves only the label.
     */
    public static final void InfoRow(String label, List values, Composer composer, int changed) {
        composer.startRestartGroup(1016767539);
        // label uses bits 4/2 and values uses 32/16. composer.changed compares by equality, so a
        // new list with equal contents counts as unchanged.
        int flags = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(values) ? 32 : 16);
        // 0x13 keeps the force bit and both "same" bits. 18 (2 + 16) means both arguments
        // unchanged and no force, the only case that skips.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            // The compound key hash identifies this position in the composition and is written
            // onto the node below together with the locals.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier root = Modifier.Companion;
            Modifier modifier = Closeables.materialize(composer, root);
            ComposeUiNode.Companion.getClass();
            // Opens a layout node: while the composer is inserting, a new node is created from the
            // factory, otherwise the existing one is reused. The four set calls then apply policy,
            // locals, key hash and modifier, and the endGroup(true) after the texts closes this
            // node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, policy, UiConstants.setMeasurePolicy);
            ComposeCalls.set(composer, locals, UiConstants.setLocals);
            NodeUpdates.applyKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
            ComposeCalls.set(composer, modifier, UiConstants.setModifier);
            // Type scale and colors are read from composition locals, so a theme change recomposes
            // this row.
            TextStyle titleStyle = ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).titleStyle;
            Texts.text(label, null, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).content, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, flags & 0xe, 0, 131066);
            // The loop sits in its own replace group so a different number of values replaces this
            // group's contents as one unit instead of shifting the slots that follow.
            composer.startReplaceGroup(1876328731);
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                // The default mask 13 leaves three padding sides at their defaults and supplies
                // only the second, giving each value 4 of top spacing. Values use the body style
                // rather than the label's title style.
                Texts.text((String) iterator.next(), Paddings.paddingSides(root, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 2,
                        false, 2, 0, ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle, composer, 48, 24960, 110588);
            }
            // Closes the replace group around the loop.
            composer.endGroup(false);
            // endGroup(true) closes the column node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures label, values and the caller's changed bits so Compose can re-run this row
            // alone.
            scope.block = new ScriptPartsRestart(label, values, changed, (byte) 21);
        }
    }

    /**
     * Empty-state screen: a full-size column padded by 32 and centered both ways. It holds a
     * 40-square script icon, the empty message, an import button for onPrimaryClick and an
     * update-all text button for onSecondaryClick.
     */
    public static final void EmptyScripts(Function0 onPrimaryClick, Function0 onSecondaryClick, Composer composer, int changed) {
        composer.startRestartGroup(1574505029);
        int flags = changed | (composer.changedInstance(onPrimaryClick) ? 4 : 2) | (composer.changedInstance(onSecondaryClick) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Modifier padded = Paddings.paddingAll(UserScriptCalls.fillMaxSize(Modifier.Companion), 32.0F);
            MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getCenter(), UiConstants.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifier = Closeables.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, policy, UiConstants.setMeasurePolicy);
            ComposeCalls.set(composer, locals, UiConstants.setLocals);
            NodeUpdates.applyKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
            ComposeCalls.set(composer, modifier, UiConstants.setModifier);
            Modifier root = Modifier.Companion;
            Modifier iconModifier = Sizes.size(root, 40.0F);
            // The painter loads R.drawable.ic_menu_script and is tinted with the content color.
            // The null content description gives the icon no accessibility label.
            ComposeCalls.icon(ActivityExtensions.painter(R.drawable.ic_menu_script, 0, composer), null, iconModifier,
                    ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).content, p53.unwrap(composer), 0);
            Modifier textModifier = Paddings.paddingSides(root, 0.0F, 16.0F, 0.0F, 0.0F, 13);
            String message = ActivityExtensions.string(R.string.userscripts_empty, composer);
            // The muted color sets the message apart from the icon and buttons.
            Texts.text(message, textModifier, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle, composer, 48, 0, 130040);
            // flags & 0xe forwards onPrimaryClick's change bits into the button's first slot. The
            // top padding of 16 separates the button from the message.
            UserScriptCalls.button(onPrimaryClick, Paddings.paddingSides(root, 0.0F, 16.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null,
                    UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_import, composer)), composer, flags & 0xe | 0x30000030, 508);
            // No change bits are forwarded for onSecondaryClick, so textButton judges on its own
            // whether the lambda changed.
            UserScriptCompose.textButton(onSecondaryClick, UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_update_all, composer)), p53.unwrap(composer), 0);
            // Closes the centered column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                // Restarts with the force bit set and both click handlers unchanged.
                EmptyScripts(onPrimaryClick, onSecondaryClick, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Details view for a script match: a scrolling column of header text and info rows above a
     * fixed bottom row of two buttons. A non-null draftContent is shown as the installed version,
     * and errorMsg becomes the primary button's label.
     */
    public static final void ScriptDetails(ScriptMatch info, String draftContent, String errorMsg, Function0 onPrimaryClick, Function0 onSecondaryClick, Composer composer, int changed) {
        // The four node setters are read once into locals because all four nested nodes below use
        // them.
        Function2 setModifier = UiConstants.setModifier;
        Function2 setKeyHash = UiConstants.setKeyHash;
        Function2 setLocals = UiConstants.setLocals;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        composer.startRestartGroup(1105041036);
        // Five slots of three bits each from bit 1: info 4/2, draftContent 32/16, errorMsg
        // 256/128, onPrimaryClick 2048/1024 and onSecondaryClick 16384/8192.
        int flags = changed | (composer.changed(info) ? 4 : 2) | (composer.changed(draftContent) ? 32 : 16) | (composer.changed(errorMsg) ? 256 : 128)
                | (composer.changedInstance(onPrimaryClick) ? 2048 : 1024) | (composer.changedInstance(onSecondaryClick) ? 16384 : 8192);
        // 0x2493 keeps the force bit and every slot's "same" bit. 9362 is the sum of the five
        // "same" bits, so the body skips only when all five are unchanged and no force was
        // requested.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ScriptMetadata meta = info.metadata;
            String sourceUrl = info.sourceUrl;
            Modifier fillMaxSize = UserScriptCalls.fillMaxSize(Modifier.Companion);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = UiConstants.start;
            // The outer column holds, in order, the scrolling body, the divider and the button
            // row.
            MeasurePolicy policy = Columns.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifier = Closeables.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutNodes.factory;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, policy, setMeasurePolicy);
            ComposeCalls.set(composer, locals, setLocals);
            NodeUpdates.applyKeyHash(keyHash, composer, setKeyHash, composer);
            ComposeCalls.set(composer, modifier, setModifier);
            // Scrollable body that takes the remaining height
            Modifier scrollModifier = Paddings.paddingAll(UserScriptCalls.verticalScroll(new LayoutWeightElement(1.0F, true), composer), 16.0F);
            // Children of the scrolling column are spaced 16 apart.
            MeasurePolicy scrollPolicy = Columns.measurePolicy(UserScriptCalls.spacedBy(16.0F), start, composer, 6);
            int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap scrollLocals = composer.currentLocals();
            Modifier scrollMaterialized = Closeables.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, scrollPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, scrollLocals, setLocals);
            NodeUpdates.applyKeyHash(scrollKeyHash, composer, setKeyHash, composer);
            ComposeCalls.set(composer, scrollMaterialized, setModifier);
            // The header column groups title, details line and optional description, so the 16
            // spacing falls between the header and the rows but not inside the header.
            MeasurePolicy headerPolicy = Columns.measurePolicy(top, start, composer, 0);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentLocals();
            Modifier root = Modifier.Companion;
            Modifier headerModifier = Closeables.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, headerPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, headerLocals, setLocals);
            NodeUpdates.applyKeyHash(headerKeyHash, composer, setKeyHash, composer);
            ComposeCalls.set(composer, headerModifier, setModifier);
            String title = ScriptMetadata.displayName(meta);
            ArrayList requires = meta.requires;
            ArrayList grants = meta.grants;
            LocalKey typeLocal = UserScriptCalls.typeScale;
            TextStyle headlineStyle = ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).headlineStyle;
            Texts.text(title, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 0, 131006);
            String version = meta.version;
            // An empty version becomes null and drops out of the details line. Otherwise it is
            // prefixed with "v", so "1.2" shows as "v1.2".
            int length = version.length();
            List connects = null;
            if (length <= 0) {
                version = null;
            }
            String versionLabel = version != null ? "v".concat(version) : null;
            String author = meta.author;
            if (author.length() <= 0) {
                author = null;
            }
            String installedLabel;
            // Each branch opens a replace group with its own key so the slot table records which
            // branch ran. The null branch opens an empty group to keep the structure balanced.
            if (draftContent == null) {
                composer.startReplaceGroup(1690302581);
                composer.endGroup(false);
                installedLabel = null;
            } else {
                composer.startReplaceGroup(1690302582);
                // stringResource formats the installed-version string with draftContent as its
                // only argument.
                installedLabel = StringResources_androidKt.stringResource(R.string.userscripts_installed_version, new Object[]{draftContent}, p53.unwrap(composer), 0);
                composer.endGroup(false);
            }
            // filterNotNull drops missing parts, and joinToString joins the rest with " · ", with
            // no prefix, no postfix and no limit. Version "1.2", an empty author and a null
            // draftContent give "v1.2", and all three missing give an empty line.
            String details = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{versionLabel, author, installedLabel}), " \u00b7 ", "", "", -1, "...", null);
            TextStyle bodyStyle = ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).bodyStyle;
            LocalKey colorsLocal = UserScriptCalls.colors;
            Texts.text(details, null, ((UserScriptCalls.Colors) composer.consume(colorsLocal)).mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            String description = ScriptMetadata.description(meta);
            // An empty description is treated as absent and its text is skipped entirely.
            if (description.length() <= 0) {
                description = null;
            }
            if (description == null) {
                composer.startReplaceGroup(1690647239);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1690647240);
                Texts.text(description, Paddings.paddingSides(root, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).bodyStyle, composer, 48, 0, 131068);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The warning fills the width on warningContainer with an 8-corner rounded shape.
            // Padding is applied after the background, so the 12 of padding sits inside the
            // colored area.
            Modifier warningModifier = Paddings.paddingAll(ComposeCalls.background(Sizes.fillMaxWidth(root, 1.0F), ((UserScriptCalls.Colors) composer.consume(colorsLocal)).warningContainer, Shapes.rounded(8.0F)), 12.0F);
            String warning = ActivityExtensions.string(R.string.userscripts_warning, composer);
            TextStyle smallStyle = ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).smallStyle;
            Texts.text(warning, warningModifier, ((UserScriptCalls.Colors) composer.consume(colorsLocal)).onWarningContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
            // Site patterns are matches followed by includes.
            List urlPatterns = CollectionsKt.plus((Collection) meta.matches, (Iterable) meta.includes);
            List sites = urlPatterns;
            String runsOnLabel = ActivityExtensions.string(R.string.userscripts_runs_on, composer);
            // An empty list, or one containing "*" or "<all_urls>", is replaced by a single "all
            // sites" string. A list with one specific pattern keeps that pattern as the row's only
            // value.
            if (urlPatterns.isEmpty() || urlPatterns.contains("*") || urlPatterns.contains("<all_urls>")) {
                sites = null;
            }
            // Two keys record which branch ran, and the shared endGroup below closes whichever
            // group was opened.
            if (sites == null) {
                composer.startReplaceGroup(-1563580522);
                sites = Collections.singletonList(ActivityExtensions.string(R.string.userscripts_all_sites, composer));
            } else {
                composer.startReplaceGroup(-1563583405);
            }
            composer.endGroup(false);
            InfoRow(runsOnLabel, sites, composer, 0);
            String permissionsLabel = ActivityExtensions.string(R.string.userscripts_permissions, composer);
            // The permission list is built in its own replace group because the empty case reads a
            // string resource.
            composer.startReplaceGroup(-1563572949);
            ArrayList permissions = new ArrayList<>();
            List permissionList = permissions;
            int size = grants.size();
            int index = 0;
            while (index < size) {
                Object grant = grants.get(index);
                index++;
                // The literal "none" is left out, so grants ["none"] end up empty and show the
                // no-permissions string.
                if (!Equality.areEqual((String) grant, "none")) {
                    permissions.add(grant);
                }
            }
            // permissionList refers to the same ArrayList as permissions.
            List shownPermissions = permissions.isEmpty() ? Collections.singletonList(ActivityExtensions.string(R.string.userscripts_no_permissions, composer)) : permissionList;
            composer.endGroup(false);
            InfoRow(permissionsLabel, shownPermissions, composer, 0);
            // The "connects" row is only shown for scripts granted cross-origin requests
            connectsRow: {
                // Scans grants in order and stops at the first of the two request grants, so the
                // row appears at most once even when both spellings are listed.
                if (!grants.isEmpty()) {
                    int grantCount = grants.size();
                    int grantIndex = 0;
                    while (grantIndex < grantCount) {
                        Object entry = grants.get(grantIndex);
                        grantIndex++;
                        String grant = (String) entry;
                        if (!Equality.areEqual(grant, "GM_xmlhttpRequest") && !Equality.areEqual(grant, "GM.xmlHttpRequest")) {
                            continue;
                        }
                        composer.startReplaceGroup(-1225897682);
                        String connectsLabel = ActivityExtensions.string(R.string.userscripts_connects, composer);
                        ArrayList connectHosts = meta.connects;
                        // Hosts are shown as declared unless the list is empty or contains "*". In
                        // that case connects keeps the null it was declared with, and the "any
                        // site" string is used.
                        if (!connectHosts.isEmpty() && !connectHosts.contains("*")) {
                            connects = connectHosts;
                        }
                        if (connects == null) {
                            composer.startReplaceGroup(-1563558891);
                            connects = Collections.singletonList(ActivityExtensions.string(R.string.userscripts_any_site, composer));
                        } else {
                            composer.startReplaceGroup(-1563561557);
                        }
                        composer.endGroup(false);
                        InfoRow(connectsLabel, connects, composer, 0);
                        composer.endGroup(false);
                        // Leaves the labeled block, so the fallback group below is opened only
                        // when no request grant was found.
                        break connectsRow;
                    }
                }
                // Empty group with its own key that stands in for the absent connects row.
                composer.startReplaceGroup(-1225601694);
                composer.endGroup(false);
            }
            // The requires row appears only when the script lists at least one entry.
            if (!requires.isEmpty()) {
                composer.startReplaceGroup(-1225549149);
                InfoRow(ActivityExtensions.string(R.string.userscripts_requires, composer), requires, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225427102);
                composer.endGroup(false);
            }
            // The source row shows sourceUrl as its single value when it is non-empty.
            if (sourceUrl.length() > 0) {
                composer.startReplaceGroup(-1225373348);
                InfoRow(ActivityExtensions.string(R.string.userscripts_source, composer), Collections.singletonList(sourceUrl), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225244574);
                composer.endGroup(false);
            }
            // Closes the scrolling column. The header column closed earlier, and the outer column
            // stays open for the divider and buttons.
            composer.endGroup(true);
            UserScriptCalls.divider(null, 0.0F, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).outline, composer, 0, 3);
            // Full-width row padded 16 horizontally and 12 vertically, with children 12 apart and
            // centered vertically.
            Modifier rowModifier = UserScriptCalls.paddingSymmetric(Sizes.fillMaxWidth(root, 1.0F), 16.0F, 12.0F);
            MeasurePolicy rowPolicy = Rows.measurePolicy(UserScriptCalls.spacedBy(12.0F), UiConstants.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeCalls.set(composer, rowPolicy, setMeasurePolicy);
            ComposeCalls.set(composer, rowLocals, setLocals);
            NodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeCalls.set(composer, rowMaterialized, setModifier);
            // flags >> 12 & 0xe shifts onSecondaryClick's bits (8192/16384) down to 2/4 for the
            // button's onClick slot. Both buttons take the same fill weight and so share the row
            // equally.
            UserScriptCalls.outlinedButton(onSecondaryClick, Weights.fill(), false, null, null, null, null, UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_cancel, composer)), composer, flags >> 12 & 0xe | 0x30000000, 508);
            // flags >> 9 & 0xe shifts onPrimaryClick's bits (1024/2048) down to 2/4 in the same
            // way.
            UserScriptCalls.button(onPrimaryClick, Weights.fill(), false, null, null, null, null, null, UserScriptCalls.label(errorMsg), composer,
                    flags >> 9 & 0xe | 0x30000000, 508);
            // Closes the button row.
            composer.endGroup(true);
            // Closes the outer column.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures all five arguments and the caller's changed bits for re-running this view
            // alone.
            scope.block = new ScriptItemRestart(info, draftContent, errorMsg, onPrimaryClick, onSecondaryClick, changed);
        }
    }

    /**
     * Card for one script: a full-width surface with a 1-wide outline border in SectionSpacing. It
     * is clipped to the same shape and clickable through onClick, and its content is delegated to
     * ScriptCardContent with the state, callbacks and an expanded flag.
     */
    public static final void ScriptHeader(ScriptMatch state, Function1 onToggleChange, Function0 onClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Composer composer, int changed) {
        composer.startRestartGroup(-106133756);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onToggleChange) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onPrimaryAction) ? 2048 : 1024) | (composer.changedInstance(onSecondaryAction) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // The expanded flag starts false and lives in the slot table, so it survives
            // recomposition. Being plain remember rather than saveable state, it is lost when the
            // card leaves the composition.
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            ScriptMetadata metadata = state.metadata;
            Modifier modifier = Sizes.fillMaxWidth(Modifier.Companion, 1.0F);
            long outline = ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).outline;
            Shape shape = UserScriptComponents.SectionSpacing;
            // The modifier order is border, then clip, then clickable. The outline is drawn on the
            // outer bounds, and the click indication is confined to the rounded shape.
            Surfaces.surface(UserScriptCompose.clickable(UserScriptCompose.clip(UserScriptCompose.border(modifier, 1.0F, outline, shape), shape), onClick), shape,
                    ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).surface, 0L, 0.0F, 1.0F,
                    new ScriptCardContent(state, onToggleChange, metadata, expanded, onClick, onPrimaryAction, onSecondaryAction).content, composer, 12779568, 88);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the card's five arguments and changed bits for restart.
            scope.block = new ScriptItemRestart(state, onToggleChange, onClick, onPrimaryAction, onSecondaryAction, changed, (byte) 12);
        }
    }

    /**
     * Add-address dialog: a saveable text input state feeds the field and the confirm action,
     * which also receives onTabSelected. The dialog's dismiss request and its dismiss button both
     * go to onDismiss.
     */
    public static final void ScriptTabs(Function0 onDismiss, Function1 onTabSelected, Composer composer, int changed) {
        composer.startRestartGroup(-1038389468);
        // Only onTabSelected's bits (32/16) are folded in, and onDismiss relies on the caller's
        // bits. ScriptPage passes 6, which sets bits 2 and 4 of slot 0, so skipping then depends
        // on onTabSelected alone.
        int flags = changed | (composer.changedInstance(onTabSelected) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            // The initializer is created once and remembered so rememberSaveable always sees the
            // same factory. The empty inputs array means no key change resets the saved value.
            if (remembered == ComposerCompanion.empty) {
                remembered = new RememberedStateLambda((byte) 28);
                composer.updateRememberedValue(remembered);
            }
            MutableState inputState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) remembered, composer, 48);
            UserScriptCompose.dialog(onDismiss, new AddressConfirm(onTabSelected, inputState).content, new DismissButton(onDismiss).content,
                    ActivityExtensions.string(R.string.userscripts_add_address, composer), (Function2) new AddressField(inputState), p53.unwrap(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScriptPartsRestart(onDismiss, onTabSelected, changed, (byte) 20);
        }
    }

    /**
     * Editor scaffold: the top bar is built from toggleEnabled, isEnabled, the export and delete
     * callbacks and the text state. The body is the editor field bound to that same state, so the
     * top bar's actions can see the field's edits.
     */
    public static final void ScriptSwitch(boolean isEnabled, String title, PreferenceRepository toggleEnabled, Function0 exportScript, Function1 onDeleteRequest, Composer composer, int changed) {
        // getClass() throws NullPointerException when one of these arguments is null, before any
        // group is opened.
        title.getClass();
        exportScript.getClass();
        onDeleteRequest.getClass();
        composer.startRestartGroup(237747998);
        int flags = changed | (composer.changed(isEnabled) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(toggleEnabled) ? 256 : 128)
                | (composer.changedInstance(exportScript) ? 2048 : 1024) | (composer.changedInstance(onDeleteRequest) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Object[] inputs = new Object[0];
            // The saved text state is recreated whenever the title changes
            int titleChanged = (flags & 0x70) != 32 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (titleChanged != 0 || remembered == ComposerCompanion.empty) {
                remembered = new TextStateLambda(title, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) Saveables.rememberSaveable(inputs, (Function0) remembered, composer, 0);
            // composableLambda ties each content object to a fixed key, so the lambda keeps its
            // place in the slot table while its captured values are updated.
            NodeUpdater.scaffold(null, ComposableLambdas.composableLambda(926435546, new EditorContent(toggleEnabled, isEnabled, exportScript, onDeleteRequest, textState), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(-760935441, new ScriptEditorField(textState), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptSwitch(isEnabled, title, toggleEnabled, exportScript, onDeleteRequest, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Update page: the status yields the update record, the installed version and whether the
     * fetched script is newer. The top bar gets the update and the newer flag, and the body gets
     * the raw status with installedVersion and newer.
     */
    public static final void UpdateStatus(ScriptUpdateState status, PreferenceRepository onUpdateClick, Function0 onClose, Function1 onDismiss, Composer composer, int changed) {
        // Fails with NullPointerException on a null onClose or onDismiss before composing
        // anything.
        onClose.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1778768733);
        int flags = changed | (composer.changed(status) ? 4 : 2) | (composer.changed(onUpdateClick) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // Any status other than UpdateAvailable leaves update and installedVersion null and
            // newer false.
            boolean available = status instanceof UpdateAvailable;
            String installedVersion = null;
            UpdateAvailable update;
            if (available) {
                update = (UpdateAvailable) status;
            } else {
                update = null;
            }
            if (update != null) {
                ScriptMatch installed = update.installed;
                if (installed != null) {
                    ScriptMetadata installedMeta = installed.metadata;
                    if (installedMeta != null) {
                        installedVersion = installedMeta.version;
                    }
                }
            }
            boolean newer;
            // installedVersion is set only inside the update != null branch, so the update.fetched
            // dereference below runs only when update exists.
            if (installedVersion != null) {
                VersionComparator comparator = ScriptMetadata.versionComparator;
                // newer is true only when the comparator puts the fetched version strictly after
                // the installed one, so equal versions give false.
                if (VersionComparator.compare(update.fetched.metadata.version, installedVersion) > 0) {
                    newer = true;
                } else {
                    newer = false;
                }
            } else {
                newer = false;
            }
            NodeUpdater.scaffold(null, ComposableLambdas.composableLambda(-1063816345, new UpdateTopBar(onUpdateClick, update, newer, onClose), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(128678322, new UpdateBody(status, installedVersion, newer, onDismiss, onClose), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures all four arguments and changed bits for restart.
            scope.block = new ScriptUpdateRestart((byte) 15, changed, status, onUpdateClick, onClose, onDismiss);
        }
    }

    /**
     * List page: holds three pieces of UI state, passes them with its callbacks to the top bar and
     * body, then overlays the delete dialog and the address dialog when their state asks.
     */
    public static final void ScriptPage(List scripts, PreferenceRepository onToggleChange, Function0 onBack, Function2 onDetailChange, Function1 onManifestChange, Function1 onDraftChange,
            Function1 onDetailRevert, Function0 onPrimaryAction, Function1 callback, Function0 onSecondaryAction, Function0 onFirstMenuAction, Function0 onSecondMenuAction, Composer composer,
            int changed) {
        onBack.getClass();
        onDetailChange.getClass();
        onManifestChange.getClass();
        onDraftChange.getClass();
        onDetailRevert.getClass();
        onPrimaryAction.getClass();
        callback.getClass();
        onSecondaryAction.getClass();
        onFirstMenuAction.getClass();
        onSecondMenuAction.getClass();
        composer.startRestartGroup(513960430);
        // Ten arguments fill the first flags word at three bits each from bit 1. The last two go
        // into extraFlags, where onSecondMenuAction's test is negated but still yields 32 for
        // changed and 16 for same.
        int flags = changed | (composer.changed(scripts) ? 4 : 2) | (composer.changed(onToggleChange) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changedInstance(onDetailChange) ? 2048 : 1024) | (composer.changedInstance(onManifestChange) ? 16384 : 8192)
                | (composer.changedInstance(onDraftChange) ? 131072 : 65536) | (composer.changedInstance(onDetailRevert) ? 1048576 : 524288)
                | (composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304) | (composer.changedInstance(callback) ? 67108864 : 33554432)
                | (composer.changedInstance(onSecondaryAction) ? 536870912 : 268435456);
        int extraFlags = (composer.changedInstance(onFirstMenuAction) ? 4 : 2) | (!composer.changedInstance(onSecondMenuAction) ? 16 : 32);
        // Runs when forced, when any of the first ten slots departs from the all-"same" pattern
        // 306783378, or when either extra slot changed.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (extraFlags & 0x13) != 18)) {
            // The three remembered states occupy consecutive slots, so their order must stay the
            // same between compositions. The selected script starts null and both flags start
            // false.
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedScript = (MutableState) remembered;
            Object rememberedInput = composer.rememberedValue();
            if (rememberedInput == empty) {
                rememberedInput = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedInput);
            }
            MutableState showInput = (MutableState) rememberedInput;
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            UserScriptCompose.scaffold(new ScriptListTopBar(onToggleChange, onBack, onSecondaryAction, menuExpanded, onPrimaryAction, onSecondMenuAction, scripts, onFirstMenuAction, showInput).content,
                    new ScriptListBody(scripts, onSecondaryAction, onPrimaryAction, onDetailChange, onManifestChange, onDraftChange, selectedScript).content, p53.unwrap(composer), 0);
            // Reading selectedScript here subscribes this scope, so setting it opens the delete
            // dialog for that script and clearing it removes the dialog.
            ScriptMatch value = (ScriptMatch) selectedScript.getValue();
            if (value == null) {
                composer.startReplaceGroup(-158715504);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-158715503);
                // The dismiss handler is built from selectedScript and null and remembered once,
                // so the dialog receives the same instance every time.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ClearState(selectedScript, null);
                    composer.updateRememberedValue(dismiss);
                }
                // The confirm content gets onDetailRevert, the script and selectedScript. The
                // dialog text comes from ScriptDialogText for the same script.
                UserScriptCompose.dialog((Function0) dismiss, (Function2) new ScriptDeleteConfirm(onDetailRevert, value, selectedScript), (Function2) new ScriptDialogDismiss(selectedScript),
                        ActivityExtensions.string(R.string.userscripts_delete, composer), new ScriptDialogText(value).content, p53.unwrap(composer), 0);
                composer.endGroup(false);
            }
            // Reading showInput subscribes this scope, so toggling it adds or removes the address
            // dialog.
            if ((Boolean) showInput.getValue()) {
                composer.startReplaceGroup(-158037564);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ClearState(showInput, Boolean.FALSE);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onInputDismiss = (Function0) dismiss;
                // 0xe000000 isolates callback's slot (bits 25–27), and 67108864 means callback
                // changed. That forces a new ManifestInputHandler, so submission always goes
                // through the current callback.
                int callbackChanged = (flags & 0xe000000) != 67108864 ? 0 : 1;
                Object submit = composer.rememberedValue();
                if (callbackChanged != 0 || submit == empty) {
                    submit = new ManifestInputHandler(callback, showInput);
                    composer.updateRememberedValue(submit);
                }
                // 6 marks onInputDismiss as static for ScriptTabs, since the remembered instance
                // never changes.
                ScriptTabs(onInputDismiss, (Function1) submit, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-157837676);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                // Restarts with all twelve arguments and the force bit set.
                ScriptPage(scripts, onToggleChange, onBack, onDetailChange, onManifestChange, onDraftChange, onDetailRevert, onPrimaryAction, callback, onSecondaryAction, onFirstMenuAction,
                        onSecondMenuAction, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Writes a boxed boolean into the state. Compose readers of the state are invalidated when the
     * new value differs under the state's equality policy.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }
}
