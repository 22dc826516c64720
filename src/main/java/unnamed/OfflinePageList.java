package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The body of the offline pages list (the scaffold's content): the save queue's status, the empty
 * text and the pages grouped by host. Case 1 of the first commit's ComposeLambda3, moved here (that
 * merged file stays out of the build); the names it used for Compose are renamed in place:
 * Composer2 = Composer, UiState = QueueStatus, CountryEntry = Pair, ProgressIndicator.update = set,
 * KeyHashHelper.apply = NodeUpdates.applyKeyHash, Rect4 node keys = UiConstants setters,
 * TextLambda = Texts, formatString = stringResource, ProgressBarKt.render and LazyListHelpers.lazyColumn = OfflinePagesUi.
 */
public final class OfflinePageList implements Function3<Object, Object, Object, Object> {
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;

    /** The status, the pages, two per-page callbacks and the per-page content, in that order. */
    public OfflinePageList(Object capturedA, Object capturedB, Object capturedC, Object capturedD, Object capturedE) {
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
    }

    @Override
    public final Object invoke(Object p0, Object o1, Object o2) {
        final Modifier modifier = Modifier.Companion;
        final kotlin.jvm.functions.Function0 nodeFactory = LayoutNodes.factory;
        final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        final Unit instance = Unit.INSTANCE;
        final Object capturedE = this.capturedE;
        final Object capturedD = this.capturedD;
        final Object capturedC = this.capturedC;
        final Object capturedB = this.capturedB;
        final Object capturedA = this.capturedA;
        body: {
                {
                    final QueueStatus uiState2 = (QueueStatus)capturedA;
                    final List list2 = (List)capturedB;
                    final Function1 action3 = (Function1)capturedC;
                    final Function1 action2 = (Function1)capturedD;
                    final Object itemContent = capturedE;
                    final PaddingValues dimensionProvider = (PaddingValues)p0;
                    final Composer composer3 = p53.wrap(o1);
                    int n15 = (int)o2;
                    dimensionProvider.getClass();
                    if ((n15 & 0x6) == 0x0) {
                        n15 |= composer3.changed(dimensionProvider) ? 4 : 2;
                    }
                    if (composer3.shouldExecute(n15 & 0x1, (n15 & 0x13) != 0x12)) {
                        final Modifier columnModifier = PaddingKt.padding(modifier, dimensionProvider);
                        final Arrangement.Vertical arrangement2 = Arrangement.INSTANCE.getTop();
                        final androidx.compose.ui.Alignment.Horizontal alignment2 = UiConstants.start;
                        final MeasurePolicy columnPolicy = Columns.measurePolicy(arrangement2, alignment2, composer3, 0);
                        final int hash5 = Long.hashCode(composer3.compoundKeyHash);
                        final CompositionLocalMap currentCompositionLocalMap5 = composer3.getCurrentCompositionLocalMap();
                        final Modifier materialized5 = Closeables.materialize(composer3, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory);
                        }
                        else {
                            composer3.useNode();
                        }
                        final kotlin.jvm.functions.Function2 keyUpdate = UiConstants.setMeasurePolicy;
                        ProgressIndicator.set(keyUpdate, composer3, columnPolicy);
                        final kotlin.jvm.functions.Function2 keySet = UiConstants.setLocals;
                        ProgressIndicator.set(keySet, composer3, currentCompositionLocalMap5);
                        final Integer count = hash5;
                        final kotlin.jvm.functions.Function2 keyCount = UiConstants.setKeyHash;
                        ProgressIndicator.set(keyCount, composer3, count);
                        ProgressIndicator.updateKeyHash(composer3);
                        final kotlin.jvm.functions.Function2 keyModifier = UiConstants.setModifier;
                        ProgressIndicator.set(keyModifier, composer3, materialized5);
                        // A null state emits an empty replace group with its own key. The status
                        // block then appears or disappears without shifting the groups after it.
                        if (uiState2 != null) {
                            final int c3 = uiState2.getFailed();
                            final int a6 = uiState2.getDone();
                            final int b5 = uiState2.getTotal();
                            composer3.startReplaceGroup(-485123312);
                            final Modifier progressModifier = ComposeCalls.padding(modifier, 16.0f, 8.0f, 16.0f, 8.0f);
                            final MeasurePolicy progressPolicy = Columns.measurePolicy(arrangement2, alignment2, composer3, 0);
                            final int hash6 = Long.hashCode(composer3.compoundKeyHash);
                            final CompositionLocalMap currentCompositionLocalMap6 = composer3.getCurrentCompositionLocalMap();
                            final Modifier materialized6 = Closeables.materialize(composer3, progressModifier);
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(nodeFactory);
                            }
                            else {
                                composer3.useNode();
                            }
                            ProgressIndicator.set(keyUpdate, composer3, progressPolicy);
                            ProgressIndicator.set(keySet, composer3, currentCompositionLocalMap6);
                            NodeUpdates.applyKeyHash(hash6, composer3, keyCount, composer3);
                            ProgressIndicator.set(keyModifier, composer3, materialized6);
                            String s;
                            // While saved is below total, the progress text shows saved and total.
                            // Once saved reaches or passes total, the done text is used instead.
                            if (a6 < b5) {
                                composer3.startReplaceGroup(1335813649);
                                s = StringResources_androidKt.stringResource(R.string.offline_saving_progress, new Object[] { a6, b5 }, p53.unwrap(composer3), 0);
                                composer3.end(false);
                            }
                            else {
                                composer3.startReplaceGroup(1335954017);
                                // The done text shows successes and failures. For example, total
                                // 10 with 2 failed gives 8 and 2.
                                s = StringResources_androidKt.stringResource(R.string.offline_saving_done, new Object[] { b5 - c3, c3 }, p53.unwrap(composer3), 0);
                                composer3.end(false);
                            }
                            Texts.text(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles)composer3.consume(Typographies.local)).caption, composer3, 0, 0, 131070);
                            // The progress bar action is rebuilt only when the state instance
                            // changes.
                            final boolean b6 = composer3.changedInstance(uiState2);
                            Object rememberedValue3 = composer3.rememberedValue();
                            if (b6 || rememberedValue3 == empty) {
                                rememberedValue3 = new Action2(uiState2, (byte)1);
                                composer3.updateRememberedValue(rememberedValue3);
                            }
                            OfflinePagesUi.progressBar((kotlin.jvm.functions.Function0)rememberedValue3, Paddings.paddingSides(Sizes.fillMaxWidth(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), p53.unwrap(composer3), 48);
                            composer3.end(true);
                            // The first end closes the status column, and the second closes the
                            // replace group opened for it.
                            composer3.end(false);
                        }
                        else {
                            composer3.startReplaceGroup(-484238231);
                            composer3.end(false);
                        }
                        // The empty message shows only for a non-null, empty list. A null list
                        // shows no message and renders no groups.
                        if (list2 != null && list2.isEmpty()) {
                            composer3.startReplaceGroup(-484183454);
                            final Modifier emptyModifier = Paddings.paddingAll(Sizes.fillMaxWidth(modifier, 1.0f), 32.0f);
                            final MeasurePolicy emptyPolicy = Boxes.measurePolicy(UiConstants.center, false);
                            final int hash7 = Long.hashCode(composer3.compoundKeyHash);
                            final CompositionLocalMap currentCompositionLocalMap7 = composer3.getCurrentCompositionLocalMap();
                            final Modifier materialized7 = Closeables.materialize(composer3, emptyModifier);
                            composer3.startReusableNode();
                            if (composer3.inserting) {
                                composer3.createNode(nodeFactory);
                            }
                            else {
                                composer3.useNode();
                            }
                            ProgressIndicator.set(keyUpdate, composer3, emptyPolicy);
                            ProgressIndicator.set(keySet, composer3, currentCompositionLocalMap7);
                            NodeUpdates.applyKeyHash(hash7, composer3, keyCount, composer3);
                            ProgressIndicator.set(keyModifier, composer3, materialized7);
                            Texts.text(ActivityExtensions.string(R.string.offline_empty, composer3), null, ((StyleState)composer3.consume(StyleReader.local)).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 261114);
                            composer3.end(true);
                            composer3.end(false);
                        }
                        else {
                            composer3.startReplaceGroup(-483807703);
                            composer3.end(false);
                        }
                        Iterable iterable = CollectionsKt.emptyList();
                        final Iterable source = list2 == null ? iterable : list2;
                        // group the entries by the host of their url
                        final LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // Entries are grouped by host. A URL with no host goes into the group
                        // keyed by "". The linked map keeps first-seen host order until the sort
                        // below. For example, a.com/x, b.com/y and a.com/z give a.com with x and
                        // z, then b.com with y.
                        for (final Object next2 : source) {
                            final Uri parse = Uri.parse(((ArchiveEntry)next2).url);
                            parse.getClass();
                            String host = parse.getHost();
                            if (host == null) {
                                host = "";
                            }
                            Object group = linkedHashMap.get(host);
                            if (group == null) {
                                group = new ArrayList();
                                linkedHashMap.put(host, group);
                            }
                            ((List)group).add(next2);
                        }
                        // An empty map leaves the empty list in place. A single host becomes a
                        // one-element list, and several hosts are copied in map order.
                        if (linkedHashMap.size() != 0) {
                            final Iterator iterator2 = linkedHashMap.entrySet().iterator();
                            if (iterator2.hasNext()) {
                                final Map.Entry entry = (Map.Entry)iterator2.next();
                                if (!iterator2.hasNext()) {
                                    iterable = CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
                                }
                                else {
                                    final ArrayList groupList = new ArrayList(linkedHashMap.size());
                                    groupList.add(new Pair(entry.getKey(), entry.getValue()));
                                    do {
                                        final Map.Entry entry2 = (Map.Entry)iterator2.next();
                                        groupList.add(new Pair(entry2.getKey(), entry2.getValue()));
                                    } while (iterator2.hasNext());
                                    iterable = groupList;
                                }
                            }
                        }
                        // The final group order comes from this comparator, not from the order in
                        // which hosts were first seen.
                        final List groups = CollectionsKt.sortedWith(iterable, new ComposeFunctionE((byte)27));
                        final Modifier fillWidth = Sizes.fillMaxWidth(modifier, 1.0f);
                        // The lazy column content is rebuilt when the group list instance or any
                        // of the three callbacks changes.
                        final boolean b7 = composer3.changedInstance(groups) | composer3.changed(action3) | composer3.changed(action2) | composer3.changed(itemContent);
                        Object rememberedValue4 = composer3.rememberedValue();
                        if (b7 || rememberedValue4 == empty) {
                            rememberedValue4 = new ComposeLambdaCapture(groups, action3, action2, (kotlin.jvm.functions.Function5)itemContent, (byte)13);
                            composer3.updateRememberedValue(rememberedValue4);
                        }
                        OfflinePagesUi.lazyColumn(fillWidth, (Function1)rememberedValue4, p53.unwrap(composer3), 6);
                        composer3.end(true);
                        break body;
                    }
                    composer3.skipToGroupEnd();
                    break body;
                }
        }
        return instance;
    }
}
