package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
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
import kotlin.jvm.functions.Function2;

/**
 * The user-script install page: UserScriptComponents.ScriptDetails and its InfoRow, moved here
 * unchanged but for their Compose names, renamed in place (Composer2 = Composer, Disposable =
 * Function0, Rect4 = UiConstants, ColumnLayouts/RowLayouts = Columns/Rows, TextViews = Texts,
 * ScriptEntry = ScriptMatch, the others = UserScriptCalls). The rest of UserScriptComponents stays
 * out of the build. The primary button's label is the third argument.
 */
public final class ScriptDetailsPage {
    private ScriptDetailsPage() {
    }

    public static final void InfoRow(String label, List values, Composer composer, int changed) {
        composer.startRestartGroup(1016767539);
        // label uses bits 1-3 (2 or 4) and values uses bits 4-6 (16 or 32).
        int flags = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(values) ? 32 : 16);
        // 0x13 keeps bit 0 and both arguments' bits. Example: both unchanged and changed = 0 give
        // 2 | 16 = 18, so the body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            MeasurePolicy policy = Columns.measurePolicy(Arrangement.INSTANCE.getTop(), UiConstants.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier root = Modifier.Companion;
            Modifier modifier = Closeables.materialize(composer, root);
            ComposeUiNode.Companion.getClass();
            // This startReusableNode is closed by endGroup(true) after the text children. The
            // create-or-reuse branch must run before any setter.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            // Every node in this file applies setters in one order: measure policy, locals, key
            // hash, modifier. Keep that order when adding nodes.
            ComposeCalls.set(composer, policy, UiConstants.setMeasurePolicy);
            ComposeCalls.set(composer, locals, UiConstants.setLocals);
            NodeUpdates.applyKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
            ComposeCalls.set(composer, modifier, UiConstants.setModifier);
            TextStyle titleStyle = ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).titleStyle;
            Texts.text(label, null, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).content, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, flags & 0xe, 0, 131066);
            // The value lines sit in their own replace group because their count follows the list
            // size. An empty list leaves an empty group. Every entry is cast to String.
            composer.startReplaceGroup(1876328731);
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                Texts.text((String) iterator.next(), Paddings.paddingSides(root, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 2,
                        false, 2, 0, ((UserScriptCalls.TypeScale) composer.consume(UserScriptCalls.typeScale)).bodyStyle, composer, 48, 24960, 110588);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                InfoRow(label, values, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void ScriptDetails(ScriptMatch info, String draftContent, String errorMsg, Function0 onPrimaryClick, Function0 onSecondaryClick, Composer composer, int changed) {
        Function2 setModifier = UiConstants.setModifier;
        Function2 setKeyHash = UiConstants.setKeyHash;
        Function2 setLocals = UiConstants.setLocals;
        Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
        composer.startRestartGroup(1105041036);
        // There are five arguments at three bits each: info 1-3, draftContent 4-6, errorMsg 7-9,
        // onPrimaryClick 10-12, onSecondaryClick 13-15.
        int flags = changed | (composer.changed(info) ? 4 : 2) | (composer.changed(draftContent) ? 32 : 16) | (composer.changed(errorMsg) ? 256 : 128)
                | (composer.changedInstance(onPrimaryClick) ? 2048 : 1024) | (composer.changedInstance(onSecondaryClick) ? 16384 : 8192);
        // 0x2493 selects bit 0 and each argument's lower bit. 9362 = 2+16+128+1024+8192, which
        // means all five are unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ScriptMetadata meta = info.metadata;
            String sourceUrl = info.sourceUrl;
            Modifier fillMaxSize = UserScriptCalls.fillMaxSize(Modifier.Companion);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = UiConstants.start;
            MeasurePolicy policy = Columns.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifier = Closeables.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            // Three nested nodes open in turn: the outer full-size column, then the scrolling
            // column, then the header column. The header closes after the description, the scroll
            // column after the source row, and the button row and outer column close last. Each
            // startReusableNode needs exactly one endGroup(true).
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
            // meta.version and meta.author must be non-null. An empty string counts as "not given"
            // and becomes null, so it drops out of the joined detail line.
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
            // Both branches open a replace group, each with its own key, so the slot table can
            // tell them apart when draftContent switches between null and a value.
            if (draftContent == null) {
                composer.startReplaceGroup(1690302581);
                composer.endGroup(false);
                installedLabel = null;
            } else {
                composer.startReplaceGroup(1690302582);
                installedLabel = StringResources_androidKt.stringResource(R.string.userscripts_installed_version, new Object[]{draftContent}, p53.unwrap(composer), 0);
                composer.endGroup(false);
            }
            // nonNull drops the missing parts before joining with " · ". Example: version "1.2",
            // an empty author and a null draftContent leave only "v1.2".
            String details = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{versionLabel, author, installedLabel}), " \u00b7 ", "", "", -1, "...", null);
            TextStyle bodyStyle = ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).bodyStyle;
            LocalKey colorsLocal = UserScriptCalls.colors;
            Texts.text(details, null, ((UserScriptCalls.Colors) composer.consume(colorsLocal)).mutedContent, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            String description = ScriptMetadata.description(meta);
            if (description.length() <= 0) {
                description = null;
            }
            // An empty description is treated like a missing one, so no padded text is added.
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
            Modifier warningModifier = Paddings.paddingAll(ComposeCalls.background(Sizes.fillMaxWidth(root, 1.0F), ((UserScriptCalls.Colors) composer.consume(colorsLocal)).warningContainer, Shapes.rounded(8.0F)), 12.0F);
            String warning = ActivityExtensions.string(R.string.userscripts_warning, composer);
            TextStyle smallStyle = ((UserScriptCalls.TypeScale) composer.consume(typeLocal)).smallStyle;
            Texts.text(warning, warningModifier, ((UserScriptCalls.Colors) composer.consume(colorsLocal)).onWarningContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131064);
            // matches and includes together decide the "runs on" row.
            List urlPatterns = CollectionsKt.plus((Collection) meta.matches, (Iterable) meta.includes);
            List sites = urlPatterns;
            String runsOnLabel = ActivityExtensions.string(R.string.userscripts_runs_on, composer);
            // No patterns, "*" or "<all_urls>" all mean every site. The row then shows a single
            // "all sites" string instead of the patterns.
            if (urlPatterns.isEmpty() || urlPatterns.contains("*") || urlPatterns.contains("<all_urls>")) {
                sites = null;
            }
            if (sites == null) {
                composer.startReplaceGroup(-1563580522);
                sites = Collections.singletonList(ActivityExtensions.string(R.string.userscripts_all_sites, composer));
            } else {
                composer.startReplaceGroup(-1563583405);
            }
            composer.endGroup(false);
            InfoRow(runsOnLabel, sites, composer, 0);
            String permissionsLabel = ActivityExtensions.string(R.string.userscripts_permissions, composer);
            composer.startReplaceGroup(-1563572949);
            // The literal grant "none" is dropped. If nothing remains, the row shows a single "no
            // permissions" string instead of being empty.
            ArrayList permissions = new ArrayList<>();
            List permissionList = permissions;
            int size = grants.size();
            int index = 0;
            while (index < size) {
                Object grant = grants.get(index);
                index++;
                if (!Equality.areEqual((String) grant, "none")) {
                    permissions.add(grant);
                }
            }
            List shownPermissions = permissions.isEmpty() ? Collections.singletonList(ActivityExtensions.string(R.string.userscripts_no_permissions, composer)) : permissionList;
            composer.endGroup(false);
            InfoRow(permissionsLabel, shownPermissions, composer, 0);
            // The "connects" row is only shown for scripts granted cross-origin requests
            connectsRow: {
                if (!grants.isEmpty()) {
                    int grantCount = grants.size();
                    int grantIndex = 0;
                    while (grantIndex < grantCount) {
                        Object entry = grants.get(grantIndex);
                        grantIndex++;
                        String grant = (String) entry;
                        // Either spelling of the request grant turns the row on. The break below
                        // keeps it to one row even when a script lists both spellings.
                        if (!Equality.areEqual(grant, "GM_xmlhttpRequest") && !Equality.areEqual(grant, "GM.xmlHttpRequest")) {
                            continue;
                        }
                        composer.startReplaceGroup(-1225897682);
                        String connectsLabel = ActivityExtensions.string(R.string.userscripts_connects, composer);
                        ArrayList connectHosts = meta.connects;
                        // An empty connect list, or one holding "*", is shown as a single "any
                        // site" string.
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
                        break connectsRow;
                    }
                }
                // This is reached when no grant matched, including when the grant list is empty.
                // The empty group gives this branch a group of its own.
                composer.startReplaceGroup(-1225601694);
                composer.endGroup(false);
            }
            // The requires row and the source row each appear only when they have content. Each
            // else branch opens an empty group under its own key.
            if (!requires.isEmpty()) {
                composer.startReplaceGroup(-1225549149);
                InfoRow(ActivityExtensions.string(R.string.userscripts_requires, composer), requires, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225427102);
                composer.endGroup(false);
            }
            if (sourceUrl.length() > 0) {
                composer.startReplaceGroup(-1225373348);
                InfoRow(ActivityExtensions.string(R.string.userscripts_source, composer), Collections.singletonList(sourceUrl), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1225244574);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            UserScriptCalls.divider(null, 0.0F, ((UserScriptCalls.Colors) composer.consume(UserScriptCalls.colors)).outline, composer, 0, 3);
            Modifier rowModifier = UserScriptCalls.paddingSymmetric(Sizes.fillMaxWidth(root, 1.0F), 16.0F, 12.0F);
            // The two buttons are spaced 12 apart and centered vertically in the row.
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
            // flags >> 12 brings onSecondaryClick's bits (13-15) into the first slot. flags >> 9
            // on the next button does the same for onPrimaryClick's bits (10-12).
            UserScriptCalls.outlinedButton(onSecondaryClick, Weights.fill(), false, null, null, null, null, UserScriptCalls.label(ActivityExtensions.string(R.string.userscripts_cancel, composer)), composer, flags >> 12 & 0xe | 0x30000000, 508);
            // errorMsg reaches the primary button only through its label content.
            UserScriptCalls.button(onPrimaryClick, Weights.fill(), false, null, null, null, null, null, UserScriptCalls.label(errorMsg), composer,
                    flags >> 9 & 0xe | 0x30000000, 508);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restarted, ignored) -> {
                ScriptDetails(info, draftContent, errorMsg, onPrimaryClick, onSecondaryClick, p53.wrap(restarted), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
