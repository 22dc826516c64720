/*
 * Compose UI for a tab list in which tabs can belong to colored groups: selectable tab cards,
 * letter or image icons, collapsible group headers with a menu, the full grouped list screen, and
 * a loading-driven animated wrapper. TabGroupList flattens the tab items into a display list of
 * group headers and tab entries, using a saved set of collapsed group ids, and hands that list to
 * a lazy column. Each function opens a restart group, ORs the caller's flags with its own
 * per-argument change bits, skips its body when nothing changed, and finally gives the restart
 * scope an object holding its arguments.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class TabGroupComposablesKt {

	/**
	 * One 12-unit rounded shape is shared by the card's border and clip and by the group header's
	 * clip, so their corners match.
	 */
	public static final Shape cornerRadius = ComposeCalls.rounded(12.0f);

	/**
	 * Draws one tab as a full-width clickable surface whose border shows selection; the content is
	 * built by TabCardContent from the item and action3.
	 */
	public static final void TabGroupCard(Modifier modifier, TabItem item, Function0 action, Function0 action2, Function0 action3, Composer2 composer, int i) {
		Modifier m;
		composer.startRestartGroup(-1214674331);
		// Each argument gets a three-bit slot: 4 when the composer reports it changed, 2 when it
		// is the same. For example, an unchanged modifier and a changed item give 2 | 32 in the
		// low slots.
		int i2 = i | (composer.changed(modifier) ? 4 : 2) | (composer.changed(item) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128) | (composer.changedInstance(action2) ? 2048 : 1024) | (composer.changedInstance(action3) ? 16384 : 8192);
		// The mask 0x2493 keeps bit 0 and the "same" bit of all five slots; the result equals 9362
		// (2+16+128+1024+8192) only when every argument reported same and bit 0 is clear, which is
		// the one case that allows skipping.
		if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
			Modifier fraction = SizeModifiers.fillMaxWidth(modifier, 1.0f);
			boolean z = item.isSelected;
			// A selected card gets a 2-wide accent border, any other card a 1-wide outline border.
			float f = z ? 2.0f : 1.0f;
			long j;
			if (z) {
				composer.startReplaceableGroup(-1263189452);
				j = ((StyleState) composer.consume(StyleReader.local)).accent;
				composer.endReplaceableGroup(false);
			} else {
				composer.startReplaceableGroup(-1263110867);
				j = ((StyleState) composer.consume(StyleReader.local)).outline;
				composer.endReplaceableGroup(false);
			}
			Shape cornerRadius2 = cornerRadius;
			// The border is applied first, then the clip to the same shape, then the click
			// handling, so the clickable area and ripple are clipped to the rounded corners;
			// action2 and action are passed to clickable in that order.
			m = ComposeDefaults.clickable(ClipModifiers.clip(StyleKeys.border(fraction, f, j, cornerRadius2), cornerRadius2), action2, action);
			Surfaces.surface(m, cornerRadius2, ((StyleState) composer.consume(StyleReader.local)).backgroundColor, 0L, 0.0f, 1.0f, ComposableLambdas.composableLambda(319820650, new TabCardContent(item, action3, (byte) 15), composer), composer, 12779568, 88);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		// A null scope means the runtime will not restart this call, so nothing needs storing.
		if (endRestartGroup == null) {
			return;
		}
		endRestartGroup.updateScope = new TabGroupCardRestart(modifier, item, action, action2, action3, i, (byte) 11);
	}

	/**
	 * Draws a tab's icon: an image clipped to 6-unit corners for image icons, otherwise a canvas
	 * letter on one of four colors.
	 */
	public static final void TabGroupIcon(TabItem item, Modifier modifier, Composer2 composer, int i, int i2) {
		char upperChar;
		Modifier modifier2;
		TabColor tabColor;
		composer.startRestartGroup(-1485897485);
		int i3 = (composer.changed(item) ? 4 : 2) | i;
		// Bit 2 of i2 marks the modifier as omitted; its slot is then forced to 48 so the skip
		// check treats it as unchanged.
		int i7 = i2 & 2;
		if (i7 != 0) {
			i3 |= 48;
		} else if ((i & 112) == 0) {
			i3 |= composer.changed(modifier) ? 32 : 16;
		}
		boolean z = true;
		if (composer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
			// An omitted modifier becomes a 28-unit square.
			modifier2 = i7 != 0 ? SizeModifiers.size(Modifier.Companion, 28.0f) : modifier;
			TabIcon tabIcon = item.icon;
			if (tabIcon instanceof ImageTabIcon) {
				composer.startReplaceableGroup(1856095767);
				Modifier clip = ClipModifiers.clip(modifier2, ComposeCalls.rounded(6.0f));
				TabIconImage.RenderWithDefaults(((ImageTabIcon) tabIcon).image, null, clip, composer, 48, 248);
				composer.endReplaceableGroup(false);
			} else {
				// Only the two default icon kinds may reach the letter branch; any other icon type
				// throws.
				if (!Equality.areEqual(tabIcon, TabIconDefaults.LetterIcon) && !Equality.areEqual(tabIcon, TabIconDefaults.ColorIcon)) {
					throw BranchErrors.invalidBranch(-2018337208, composer, false);
				}
				composer.startReplaceableGroup(1856322005);
				// An empty title yields no first character and falls back to '?'.
				Character firstCharOrNull = ScriptTemplates.firstCharOrNull(item.title);
				if (firstCharOrNull != null) {
					upperChar = Character.toUpperCase(firstCharOrNull.charValue());
				} else {
					// The lower-case code of the letter, modulo 4, picks the color: 'A' becomes
					// 'a' (97), 97 % 4 = 1, giving GREEN; '?' is 63, 63 % 4 = 3, giving ORANGE.
					upperChar = '?';
				}
				// The letter picks one of four fixed colors.
				switch (Character.toLowerCase(upperChar) % 4) {
					case 0:
						tabColor = TabColor.BLUE;
						break;
					case 1:
						tabColor = TabColor.GREEN;
						break;
					case 2:
						tabColor = TabColor.RED;
						break;
					case 3:
						tabColor = TabColor.ORANGE;
						break;
					// A char is never negative, so the remainder is 0 to 3 and one of the four
					// cases always matches.
					default:
						UserNotifier.reportError("Impossible result from modulus 4");
						return;
				}
				int colorFor = TabListLayout.argb(tabColor.color);
				DensityHolder density = (DensityHolder) composer.consume(LocalProviders.density);
				boolean densityChanged = composer.changed(density);
				// The slot holds the letter from the last composition; the flag stays true and the
				// slot is overwritten only when the letter differs.
				Object lastChar = composer.nextSlot();
				if (lastChar instanceof Character && upperChar == ((Character) lastChar).charValue()) {
					z = false;
				} else {
					composer.updateValue(upperChar);
				}
				// The drawing state is rebuilt when density, letter or color changed, or on first
				// composition; otherwise the remembered one is reused.
				boolean changed = densityChanged | z | composer.changedInt(colorFor);
				Object rememberedValue = composer.rememberedValue();
				if (changed || rememberedValue == ComposerCompanion.empty) {
					rememberedValue = new LetterIconState(density, upperChar, colorFor);
					composer.updateRememberedValue(rememberedValue);
				}
				// The modifier's slot (bits 3 to 5) is shifted down to the low bits before being
				// passed on as the canvas's flags.
				CanvasKt.Canvas(modifier2, (kotlin.jvm.functions.Function1) rememberedValue, composer, (i3 >> 3) & 14);
				composer.endReplaceableGroup(false);
			}
		} else {
			composer.skipToGroupEnd();
			modifier2 = modifier;
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup == null) {
			return;
		}
		// The stored scope keeps the resolved modifier, so a restart after defaulting reuses the
		// 28-unit size.
		endRestartGroup.updateScope = new TabGroupIconScope(item, modifier2, i, i2);
	}

	/**
	 * Renders a group header row: color dot, title, member count, an expand arrow, and a menu
	 * button with a dropdown that calls callback2.
	 */
	public static final void TabGroupHeader(Modifier modifier, TabGroupHeaderItem headerItem, Function0 action, Callback2 callback2, Composer2 composer, int i) {
		composer.startRestartGroup(-1951009876);
		int i2 = i | (composer.changed(modifier) ? 4 : 2) | (composer.changed(headerItem) ? 32 : 16) | (composer.changedInstance(action) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024);
		// The four argument slots sum to 1170 when all are unchanged; together with bit 0 that
		// forms the 0x493 mask.
		if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
			// The row is at least 48 high, clipped to the shared corner shape before it is made
			// clickable with action, then padded on the start side.
			Modifier L = Paddings.paddingWithMask(ComposeDefaults.clickableWithDefaults(ClipModifiers.clip(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0f), 48.0f, 0.0f, 2), cornerRadius), false, null, action, 15), 8.0f, 0.0f, 0.0f, 0.0f, 14);
			Alignment.Vertical centerAlignment = Rect4.centerVertically;
			MeasurePolicy c = Rows.measurePolicy(LayoutHelpers.rowStart, centerAlignment, composer, 48);
			int hashCode = Long.hashCode(composer.compositeKeyHash);
			PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
			Modifier L2 = Closeables.materialize(composer, L);
			// A node is created on first insertion and reused on later compositions; measure
			// policy, locals, key hash and modifier are then written in that order.
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			Function0 constructor = LayoutNodes.factory;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = Rect4.setMeasurePolicy;
			ProgressIndicator.set(setMeasurePolicy, composer, c);
			Function2 setLocalMap = Rect4.setLocalMap;
			ProgressIndicator.set(setLocalMap, composer, currentCompositionLocalMap);
			Integer hash = hashCode;
			Function2 setCompositeKeyHash = Rect4.setCompositeHash;
			ProgressIndicator.set(setCompositeKeyHash, composer, hash);
			ProgressIndicator.updateKeyHash(composer);
			Function2 setModifier = Rect4.setModifier;
			ProgressIndicator.set(setModifier, composer, L2);
			Modifier companion = Modifier.Companion;
			// Colored dot of the group.
			BoxKt.Box(ComposeCalls.background(ClipModifiers.clip(SizeModifiers.size(companion, 12.0f), RoundedCornerShapeKt.getCircleShape()), headerItem.group.color.color, RectangleShapeKt.getRectangleShape()), composer, 0);
			// Weight 1 lets the title take all space left after the dot, count, arrow and menu.
			Modifier L3 = Paddings.paddingWithMask(companion, 12.0f, 0.0f, 0.0f, 0.0f, 14).then(new LayoutWeightElement(1.0f, false));
			String str = headerItem.group.title;
			LocalKey titleKey = Typographies.local;
			// The title is limited to one line, and its overflow argument is 2.
			Texts.text(str, L3, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TextStyles) composer.consume(titleKey)).body, composer, 0, 24960, 110588);
			Modifier L4 = Paddings.paddingWithMask(companion, 8.0f, 0.0f, 0.0f, 0.0f, 14);
			Object[] formatArgs = new Object[1];
			int count = headerItem.count;
			formatArgs[0] = count;
			// The count is both the plural selector and the single format argument, so "1" and "5"
			// pick different plural forms of the same resource.
			String countText = ActivityExtensions.pluralString(R.plurals.tab_group_count, count, formatArgs, composer);
			TextStyle labelStyle = ((TextStyles) composer.consume(titleKey)).caption;
			LocalKey composeKey = StyleReader.local;
			Texts.text(countText, L4, ((StyleState) composer.consume(composeKey)).secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
			// The expand arrow is turned -90 degrees while the group is collapsed and drawn
			// unrotated when expanded.
			Modifier K = RotateKt.rotate(SizeModifiers.size(Paddings.paddingWithMask(companion, 4.0f, 0.0f, 0.0f, 0.0f, 14), 20.0f), headerItem.collapsed ? -90.0f : 0.0f);
			IconViews.icon(ActivityExtensions.painter(R.drawable.ic_action_expand, 0, composer), null, K, ((StyleState) composer.consume(composeKey)).secondary, composer, 56, 0);
			Spacers.spacer(composer, companion);
			// A second node, a top-start box, wraps the menu button and its dropdown so the menu
			// anchors to the button.
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Rect4.topStart, false);
			int hashCode2 = Long.hashCode(composer.compositeKeyHash);
			PersistentCompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
			Modifier L5 = Closeables.materialize(composer, companion);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ProgressIndicator.set(setMeasurePolicy, composer, boxPolicy);
			ProgressIndicator.set(setLocalMap, composer, currentCompositionLocalMap2);
			NodeUpdates.applyKeyHash(hashCode2, composer, setCompositeKeyHash, composer);
			ProgressIndicator.set(setModifier, composer, L5);
			Object rememberedValue = composer.rememberedValue();
			Object composerEmpty = ComposerCompanion.empty;
			// The menu's open flag is remembered once and starts false; it lives only in this
			// composition, not in saved state.
			if (rememberedValue == composerEmpty) {
				rememberedValue = androidx.compose.runtime.e.e(Boolean.FALSE);
				composer.updateRememberedValue(rememberedValue);
			}
			MutableState mutableState2 = (MutableState) rememberedValue;
			// The button lambda and the dismiss lambda are each remembered once and both hold the
			// same flag, so they change state the menu reads on the next line.
			Object nextValue = composer.rememberedValue();
			if (nextValue == composerEmpty) {
				nextValue = new StateLambda(mutableState2, (byte) 11);
				composer.updateRememberedValue(nextValue);
			}
			Buttons.iconButton((Function0) nextValue, null, false, null, null, StyleKeys.menuIconContent, composer, 1572870, 62);
			boolean expanded = (Boolean) mutableState2.getValue();
			Object dismissValue = composer.rememberedValue();
			if (dismissValue == composerEmpty) {
				dismissValue = new StateLambda(mutableState2, (byte) 12);
				composer.updateRememberedValue(dismissValue);
			}
			// The menu content gets callback2 and the flag, so a menu choice can both report the
			// action and change the flag.
			TabListLayout.dropdownMenu(expanded, (Function0) dismissValue, ComposableLambdas.composableLambda(864479858, new TabGroupLambda(callback2, mutableState2, (byte) 0), composer), composer, 48, 2044);
			// These two group ends close the box node and then the row node started above,
			// innermost first.
			composer.endReplaceableGroup(true);
			composer.endReplaceableGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup == null) {
			return;
		}
		endRestartGroup.updateScope = new TabGroupHeaderRestart((byte) 14, i, modifier, headerItem, action, callback2);
	}

	/**
	 * Builds the whole tab screen: a title row with action buttons, a lazy column of grouped tabs,
	 * a divider, and a bottom button; scroll requests from state are applied by a launched effect.
	 */
	public static final void TabGroupList(SearchState state, LazyListState callbacks, BrowserPresenter scope, Composer2 composer, int i) {
		IntState scrollState = state.scrollToIndex;
		BrowserPresenter actionDispatcher2 = scope;
		composer.startRestartGroup(949181392);
		// Three argument slots; the skip test against 146 (2+16+128) follows the same scheme as
		// the other functions.
		int i2 = i | (composer.changed(state) ? 4 : 2) | (composer.changed(callbacks) ? 32 : 16) | (composer.changedInstance(actionDispatcher2) ? 256 : 128);
		if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
			Object initialValue = composer.rememberedValue();
			Object composerEmpty = ComposerCompanion.empty;
			if (initialValue == composerEmpty) {
				initialValue = new RememberedStateLambda((byte) 18);
				composer.updateRememberedValue(initialValue);
			}
			// rememberSaveable keeps the collapsed-group set across configuration changes and
			// process recreation, starting from the remembered initializer.
			MutableState mutableState2 = (MutableState) Saveables.rememberSaveable(new Object[0], (Function0) initialValue, composer, 48);
			Iterable items = state.items();
			// Ids of the groups that are shown collapsed.
			Set set = (Set) mutableState2.getValue();
			// arrayList receives the final display rows; arrayList2 holds only grouped items, each
			// paired with its original index.
			ArrayList arrayList = new ArrayList();
			ArrayList arrayList2 = new ArrayList();
			IndexingIterator it = new IndexingIterator(items.iterator());
			while (it.iterator.hasNext()) {
				Object next = it.next();
				if (((TabItem) ((IndexedValue) next).value).group != null) {
					arrayList2.add(next);
				}
			}
			// LinkedHashMap groups the indexed items by group id, keeping both group order and
			// member order as first seen.
			LinkedHashMap linkedHashMap = new LinkedHashMap();
			for (Object next2 : arrayList2) {
				TabGroup g = ((TabItem) ((IndexedValue) next2).value).group;
				Integer id = g.id;
				Object obj = linkedHashMap.get(id);
				if (obj == null) {
					obj = new ArrayList();
					linkedHashMap.put(id, obj);
				}
				((List) obj).add(next2);
			}
			// Records groups already emitted, so a group's header and members are added only at
			// its first member's position.
			LinkedHashSet linkedHashSet = new LinkedHashSet();
			int i3 = 0;
			for (Object obj2 : items) {
				int i4 = i3 + 1;
				// The index goes negative only after an int overflow, which is reported instead of
				// producing wrong indexes.
				if (i3 < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				TabItem tabItem = (TabItem) obj2;
				TabGroup g2 = tabItem.group;
				// Items without a group become rows in place, with their original index kept.
				if (g2 == null) {
					arrayList.add(new TabGroupEntry(i3, tabItem));
				} else {
					int i5 = g2.id;
					if (linkedHashSet.add(Integer.valueOf(i5))) {
						// The map lookup cannot fail here: every grouped item was added to it in
						// the loop above.
						List list = (List) MapsKt.getValue(linkedHashMap, Integer.valueOf(i5));
						boolean contains = set.contains(Integer.valueOf(i5));
						arrayList.add(new TabGroupHeaderItem(g2, list.size(), contains));
						// Expanded groups list all their members right after the header, even
						// members that appear later among the items. For [A in g1, B ungrouped, C
						// in g1] the rows are header(g1, 2), A(0), C(2), B(1); collapsing g1
						// leaves header(g1, 2), B(1).
						if (!contains) {
							for (IndexedValue indexedValue : (List<IndexedValue>) list) {
								arrayList.add(new TabGroupEntry(indexedValue.index, (TabItem) indexedValue.value));
							}
						}
					}
				}
				i3 = i4;
			}
			// A value of -1 skips the scroll effect; any other value launches one keyed on that
			// index, so each new index starts it again.
			if (scrollState.getIntValue() != -1) {
				composer.startReplaceableGroup(-1001484682);
				Integer scrollIndex = scrollState.getIntValue();
				// Bits 4 and 32 show the caller reported state or callbacks changed; for scope,
				// either bit 256 or a composer check counts.
				boolean changedInstance = (i2 & 14) == 4 | composer.changedInstance(arrayList) | (i2 & 112) == 32 | ((i2 & 896) == 256 || composer.changedInstance(actionDispatcher2));
				Object rememberedValue = composer.rememberedValue();
				if (changedInstance || rememberedValue == composerEmpty) {
					TabListScroll actionCoroutine = new TabListScroll(state, arrayList, callbacks, actionDispatcher2, null, (byte) 15);
					composer.updateRememberedValue(actionCoroutine);
					rememberedValue = actionCoroutine;
				}
				LayoutHelpers.launchedEffect((Function2) rememberedValue, composer, scrollIndex);
				composer.endReplaceableGroup(false);
			} else {
				// An empty group in the other branch keeps the group structure the same shape in
				// both cases.
				composer.startReplaceableGroup(-1000904238);
				composer.endReplaceableGroup(false);
			}
			MeasurePolicy columnPolicy = Columns.measurePolicy(LayoutHelpers.columnTop, Rect4.start, composer, 0);
			int hashCode2 = Long.hashCode(composer.compositeKeyHash);
			PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
			Modifier companion = Modifier.Companion;
			Modifier L = Closeables.materialize(composer, companion);
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			Function0 constructor = LayoutNodes.factory;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = Rect4.setMeasurePolicy;
			ProgressIndicator.set(setMeasurePolicy, composer, columnPolicy);
			Function2 setLocalMap = Rect4.setLocalMap;
			ProgressIndicator.set(setLocalMap, composer, currentCompositionLocalMap);
			Integer hash = hashCode2;
			Function2 setCompositeKeyHash = Rect4.setCompositeHash;
			ProgressIndicator.set(setCompositeKeyHash, composer, hash);
			ProgressIndicator.updateKeyHash(composer);
			Function2 setModifier = Rect4.setModifier;
			ProgressIndicator.set(setModifier, composer, L);
			// The title row is full width and 56 high, and its children are centered vertically.
			Modifier L2 = Paddings.paddingWithMask(SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 56.0f), 16.0f, 0.0f, 4.0f, 0.0f, 10);
			Alignment.Vertical centerAlignment = Rect4.centerVertically;
			MeasurePolicy sb = Rows.measurePolicy(LayoutHelpers.rowStart, centerAlignment, composer, 48);
			int hashCode = Long.hashCode(composer.compositeKeyHash);
			PersistentCompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
			Modifier L3 = Closeables.materialize(composer, L2);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ProgressIndicator.set(setMeasurePolicy, composer, sb);
			ProgressIndicator.set(setLocalMap, composer, currentCompositionLocalMap2);
			NodeUpdates.applyKeyHash(hashCode, composer, setCompositeKeyHash, composer);
			ProgressIndicator.set(setModifier, composer, L3);
			// The title's weight fills the row, pushing the buttons to the end.
			LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
			Texts.text(ActivityExtensions.string(R.string.tabs, composer), weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(Typographies.local)).title, composer, 0, 0, 131068);
			// The optional button is composed only while showFab is true; its lambda is rebuilt
			// only when the scope changed.
			if (((Boolean) ((State) state.showFab).getValue()).booleanValue()) {
				composer.startReplaceableGroup(-113270518);
				int changedInstance2 = ((i2 & 896) != 256 && !composer.changedInstance(actionDispatcher2)) ? 0 : 1;
				Object rememberedValue2 = composer.rememberedValue();
				if (changedInstance2 != 0 || rememberedValue2 == composerEmpty) {
					rememberedValue2 = new ActionLambda(actionDispatcher2, (byte) 10);
					composer.updateRememberedValue(rememberedValue2);
				}
				DownloadsCompose.iconButton((Function0) rememberedValue2, null, false, null, null, null, StyleKeys.optionalActionContent, composer, 805306368, 510);
				composer.endReplaceableGroup(false);
			} else {
				composer.startReplaceableGroup(-113084084);
				composer.endReplaceableGroup(false);
			}
			// Reused by the remaining remember checks: 256 in this slot means the caller reported
			// the scope changed.
			int scopeFlags = i2 & 896;
			int changedInstance3 = (scopeFlags != 256 && !composer.changedInstance(actionDispatcher2)) ? 0 : 1;
			Object rememberedValue3 = composer.rememberedValue();
			if (changedInstance3 != 0 || rememberedValue3 == composerEmpty) {
				rememberedValue3 = new ActionLambda(actionDispatcher2, (byte) 11);
				composer.updateRememberedValue(rememberedValue3);
			}
			// This button is always shown, unlike the optional one above.
			DownloadsCompose.iconButton((Function0) rememberedValue3, null, false, null, null, null, StyleKeys.actionContent, composer, 805306368, 510);
			// Closes the title row node; the column node stays open until the end.
			composer.endReplaceableGroup(true);
			LayoutWeightElement weight2 = new LayoutWeightElement(1.0f, true);
			PaddingValues tf = TabListLayout.paddingValues(16.0f, 4.0f, 16.0f, 4.0f);
			Arrangement.Vertical yt1 = TabListLayout.spacedBy(10.0f);
			// The list content is rebuilt when the row list, the collapsed-state holder or the
			// scope changes, so collapsing a group re-runs the flattening and then refreshes the
			// content.
			boolean changed = composer.changedInstance(arrayList) | composer.changed(mutableState2) | (scopeFlags == 256 || composer.changedInstance(actionDispatcher2));
			Object rememberedValue4 = composer.rememberedValue();
			if (changed || rememberedValue4 == composerEmpty) {
				rememberedValue4 = new TabListContent(arrayList, mutableState2, actionDispatcher2, (byte) 7);
				composer.updateRememberedValue(rememberedValue4);
			}
			// The weighted lazy column fills the height left between title row and bottom bar,
			// padded 16 horizontally and 4 vertically, with 10 between rows; callbacks is its
			// scroll state.
			TabListLayout.lazyColumn(weight2, callbacks, tf, yt1, null, null, false, null, (Callback2) rememberedValue4, composer, (i2 & 112) | 24960, 488);
			// The divider's color comes from the current style, separating the list from the
			// bottom button.
			Dividers.divider(null, 0.0f, ((StyleState) composer.consume(StyleReader.local)).dividerColor, composer, 0, 3);
			// The bottom button spans the width with 16/8 padding and at least 44 height.
			Modifier g2 = SizeModifiers.heightIn(Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f), 44.0f, 0.0f, 2);
			int changedInstance4 = (scopeFlags != 256 && !composer.changedInstance(actionDispatcher2)) ? 0 : 1;
			Object rememberedValue5 = composer.rememberedValue();
			if (changedInstance4 != 0 || rememberedValue5 == composerEmpty) {
				rememberedValue5 = new ActionLambda(actionDispatcher2, (byte) 12);
				composer.updateRememberedValue(rememberedValue5);
			}
			TabListLayout.wideButton((Function0) rememberedValue5, g2, false, null, null, null, null, StyleKeys.bottomButtonContent, composer, 805306416, 508);
			// Closes the outer column node.
			composer.endReplaceableGroup(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup == null) {
			return;
		}
		endRestartGroup.updateScope = new ActionLambda2(state, callbacks, actionDispatcher2, i, (byte) 1);
	}

	/**
	 * Shows its content only while isLoading is true, animating in and out; the content lambda
	 * gets the same state, list state and scope.
	 */
	public static final void TabGroupSwitch(SearchState state, LazyListState callbacks, BrowserPresenter scope, Composer2 composer, int i) {
		composer.startRestartGroup(-664501502);
		int i2 = (composer.changed(state) ? 4 : 2) | i | (composer.changed(callbacks) ? 32 : 16) | (composer.changedInstance(scope) ? 256 : 128);
		if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
			boolean booleanValue = ((Boolean) ((State) state.isLoading).getValue()).booleanValue();
			// The enter and exit transitions each get their own remembered RetryTask, created once
			// per composition position.
			Object rememberedValue = composer.rememberedValue();
			Object composerEmpty = ComposerCompanion.empty;
			if (rememberedValue == composerEmpty) {
				rememberedValue = new RetryTask((byte) 4);
				composer.updateRememberedValue(rememberedValue);
			}
			EnterTransition enterTransition = TabListLayout.enterTransition((Callback2) rememberedValue);
			Object rememberedValue2 = composer.rememberedValue();
			if (rememberedValue2 == composerEmpty) {
				rememberedValue2 = new RetryTask((byte) 4);
				composer.updateRememberedValue(rememberedValue2);
			}
			// The content lambda is created with a fixed key, so its identity stays stable across
			// recompositions while the arguments it holds are passed in fresh.
			TabListLayout.animatedVisibility(booleanValue, null, enterTransition, TabListLayout.exitTransition((Callback2) rememberedValue2), null, ComposableLambdas.composableLambda(-288535254, new TabGroupSwitchLambda(state, callbacks, scope, (byte) 0), composer), composer, 200064, 18);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup == null) {
			return;
		}
		endRestartGroup.updateScope = new ActionLambda2(state, callbacks, scope, i, (byte) 3);
	}
}
