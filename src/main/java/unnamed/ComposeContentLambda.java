/*
 * Renders one of several small Compose pieces, or handles a scroll or drag callback, depending on
 * the kind byte fixed at construction. Each instance holds three captured values whose types
 * depend on kind, and invoke casts them back. For most kinds arg1 is the composer and arg2 the
 * changed-flags integer; kind 18 takes a scroll position and kind 21 a pointer change plus drag
 * amount. Composable kinds either pass the captures on to another composable with a fixed flags
 * value, or emit layout nodes directly and remember click handlers in composer slots. invoke
 * returns VoidResult.INSTANCE after whichever branch runs.
 */
package unnamed;

import android.widget.FrameLayout;

import com.zenveria.app.browser.BrowserActivity;
import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.media.player.MediaHubActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared body for several composable and callback lambdas; {@code kind} selects which one runs.
 */
public final class ComposeContentLambda implements Lambda2 {

	/**
	 * What the three captures hold depends on kind. In kind 0 they are the pager state, the close
	 * action and the launch scope. In kind 18 they are the consumed-distance holder, the scrolling
	 * logic and the scroll container.
	 */
	public final Object captured1;
	public final Object captured2;
	public final Object captured3;
	/**
	 * Chooses the switch branch in invoke; any value without its own case runs the sheet branch
	 * under default.
	 */
	public final byte kind;

	/**
	 * Always builds kind 19. The parameter order differs from the fields: the state goes to
	 * captured3 and the action to captured2, which is how case 19 reads them.
	 */
	public ComposeContentLambda(PreferenceRepository captured1q, MutableState2 captured3, Action captured2) {
		this.kind = 19;
		this.captured1 = captured1q;
		this.captured3 = captured3;
		this.captured2 = captured2;
	}

	/**
	 * Stores pr, mu and fi in captured1, captured2 and captured3, in that order.
	 */
	public ComposeContentLambda(byte kind, int flags, Object pr, Object mu, Object fi) {
		this.kind = kind;
		this.captured1 = pr;
		this.captured2 = mu;
		this.captured3 = fi;
	}

	public ComposeContentLambda(Object captured1, Object captured2, Object captured3, byte kind) {
		this.kind = kind;
		this.captured1 = captured1;
		this.captured2 = captured2;
		this.captured3 = captured3;
	}

	/**
	 * The second parameter fills captured3 and the Action fills captured2, so callers must pass
	 * them in this order.
	 */
	public ComposeContentLambda(Object captured1q, Object captured3q, Action captured2q, int flags, byte kind) {
		this.kind = kind;
		captured1 = captured1q;
		captured3 = captured3q;
		captured2 = captured2q;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		// Captures and shared singletons are read into locals once, so each case only has to cast
		// them.
		byte selector = kind;
		// ColorPalette.INSTANCE serves as the starting modifier here; it is passed to fillMaxWidth
		// and, in case 15, straight to materialize.
		ColorPalette palette = ColorPalette.INSTANCE;
		NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
		// Marker that rememberedValue returns for a slot that holds nothing yet; comparing against
		// it detects the first composition.
		ComposerEmpty empty = ComposerCompanion.EMPTY;
		boolean defaultFlag = false;
		VoidResult unit = VoidResult.INSTANCE;
		Object thirdValue = captured3;
		Object secondValue = captured2;
		Object firstValue = captured1;
		switch (selector) {
			case 0: {
				// Pager with a close button, page indicator dots and a next/done button
				PagerPosition pagerState = (PagerPosition) firstValue;
				Action action = (Action) secondValue;
				LaunchScope scope = (LaunchScope) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				List items = SampleItems.ITEMS;
				// The body runs only when shouldExecute agrees. For changedFlags 2 the second
				// argument is false and bit 0 is 0, while 0 or 3 pass true; when it declines,
				// skipToGroupEnd keeps the composer's groups in step.
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					// Outer column filling the whole screen, holding the top row, the pager, the
					// dots and the bottom button, in that order.
					UiModifier rootModifier = ListUtils.decorateModifier(SizeModifiers.FILL_MAX_SIZE);
					AllowListEntry columnPolicy = Columns.columnMeasurePolicy(LayoutSupport.ARRANGE_TOP, ComposeNodes.START_ALIGN, composer, 0);
					int keyHash = Long.hashCode(composer.compositeKeyHash);
					LocalsMap locals = composer.currentLocals();
					UiModifier columnModifier = CloseUtils.materialize(composer, rootModifier);
					// Creates the column node on first composition and reuses it afterwards; the
					// setters below must follow this so they apply to that node.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeSetter setPolicy = ComposeNodes.SET_MEASURE_POLICY;
					NodeUpdater.set(setPolicy, composer, columnPolicy);
					NodeSetter setLocals = ComposeNodes.SET_LOCALS;
					NodeUpdater.set(setLocals, composer, locals);
					Integer keyHashValue = keyHash;
					NodeSetter setKeyHash = ComposeNodes.SET_KEY_HASH;
					NodeUpdater.set(setKeyHash, composer, keyHashValue);
					NodeUpdater.markUpdated(composer);
					NodeSetter setModifier = ComposeNodes.SET_MODIFIER;
					NodeUpdater.set(setModifier, composer, columnModifier);
					// Full-width top row that holds only the close button.
					UiModifier fillMax = SizeModifiers.fillMaxWidth(palette, 1.0F);
					HorizontalArrangement startArrangement = LayoutSupport.ARRANGE_START;
					VerticalAlign topAlign = ComposeNodes.TOP_ALIGN;
					RowMeasurePolicy topRowPolicy = Rows.rowMeasurePolicy(startArrangement, topAlign, composer, 6);
					int topRowHash = Long.hashCode(composer.compositeKeyHash);
					LocalsMap topRowLocals = composer.currentLocals();
					UiModifier modifier = CloseUtils.materialize(composer, fillMax);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(setPolicy, composer, topRowPolicy);
					NodeUpdater.set(setLocals, composer, topRowLocals);
					ProgressIndicator.updateKeyHash(topRowHash, composer, setKeyHash, composer);
					NodeUpdater.set(setModifier, composer, modifier);
					// The close button calls the captured action directly, with 8 of padding
					// around it.
					Buttons.iconButton(action, ComposeDefaults.padding(palette, 8.0F), false, null, null, null, ComposableSingletons.CLOSE_CONTENT, composer, 805306416, 508);
					// Closes the top row node; the pager that follows belongs to the column.
					composer.endGroup(true);
					// Weight 1 with fill true lets the pager take all height left over between the
					// top row and the indicator row.
					WeightModifier weight = new WeightModifier(1.0F, true);
					Bindings.horizontalPager(0, 0, 16380, null, null, ComposableSingletons.PAGE_CONTENT, null, composer, weight, null, null, pagerState, null, null, false);
					// Centered indicator row with 16 of vertical padding.
					UiModifier indicatorModifier = ComposeDefaults.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(palette, 1.0F), 0.0F, 16.0F, 1);
					RowMeasurePolicy indicatorPolicy = Rows.rowMeasurePolicy(LayoutSupport.ARRANGE_CENTER, topAlign, composer, 6);
					int indicatorHash = Long.hashCode(composer.compositeKeyHash);
					LocalsMap indicatorLocals = composer.currentLocals();
					UiModifier modifier_15 = CloseUtils.materialize(composer, indicatorModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(setPolicy, composer, indicatorPolicy);
					NodeUpdater.set(setLocals, composer, indicatorLocals);
					ProgressIndicator.updateKeyHash(indicatorHash, composer, setKeyHash, composer);
					NodeUpdater.set(setModifier, composer, modifier_15);
					// The replace group wraps the dot loop, so the number of emitted dots can
					// differ between compositions.
					composer.startReplaceGroup(-1016506039);
					// Yields one index per sample item, for example 0, 1 and 2 for three items,
					// and stops when hasNextValue turns false.
					Iterator iterator = ListUtils.indices(items).iterator();
					while (true) {
						IntIterator2 indexIterator = (IntIterator2) iterator;
						if (!indexIterator.hasNextValue) {
							break;
						}
						int id = indexIterator.nextInt();
						// Each dot is padded by 4, sized 8 and clipped to a circle before its
						// color is applied.
						UiModifier dotModifier = FlowCollectorKt.clip(SizeModifiers.size(ComposeDefaults.padding(palette, 4.0F), 8.0F), Shapes.CIRCLE);
						long dotColor;
						// The two branches use different group keys, so the composer treats the
						// selected and unselected color reads as separate groups.
						if (id == pagerState.currentPage()) {
							composer.startReplaceGroup(-1024770949);
							dotColor = ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).selectedColor;
							composer.endGroup(false);
						} else {
							composer.startReplaceGroup(-1024768670);
							dotColor = ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).unselectedColor;
							composer.endGroup(false);
						}
						Boxes.box(Backgrounds.background(dotModifier, dotColor, Screens.RECTANGLE), composer, 0);
					}
					// The first endGroup closes the loop's replace group; the second closes the
					// indicator row node.
					composer.endGroup(false);
					composer.endGroup(true);
					// True only on the last page; with three items it holds when currentPage is 2.
					boolean isLatest = pagerState.currentPage() == items.size() - 1;
					// Uses non-short-circuit | so every changed call runs on each pass, not only
					// until the first one returns true.
					boolean changed = composer.changedBoolean(isLatest) | composer.changed(action) | composer.changedInstance(scope) | composer.changed(pagerState);
					Object onClick = composer.rememberedValue();
					if (changed || onClick == empty) {
						// The remembered handler receives isLatest along with the action, scope
						// and pager state, so one click target can act differently on the last
						// page.
						onClick = new DispatchAction(isLatest, action, scope, pagerState);
						composer.updateRememberedValue(onClick);
					}
					UiModifier modifier2 = ComposeDefaults.paddingSymmetric(
						SizeModifiers.fillMaxWidth(palette, 1.0F),
						24.0F,
						16.0F
					);
					// Full-width bottom button with 24 horizontal and 16 vertical padding. Its
					// label lambda is built from isLatest.
					Buttons.button(
						(Action) onClick,
						modifier2,
						false,
						null,
						null,
						null,
						null,
						null,
						ComposableLambdas.rememberLambda(1472862103, new ComposeLambdaWrapper2((byte) 1, isLatest), composer),
						composer,
						805306416,
						508
					);
					// Closes the outer column node that was opened at the start of this case.
					composer.endGroup(true);
					break;
				}
				// Reached only when shouldExecute declined, because the executing path breaks
				// before this line.
				composer.skipToGroupEnd();
				break;
			}
			case 1: {
				ListItem item = (ListItem) firstValue;
				Callback2 callback = (Callback2) thirdValue;
				Action action2 = (Action) secondValue;
				Composer2 composer = (Composer2) arg1;
				// Calls itemRow again with the same three captures. arg2 is ignored and a fixed
				// flags value goes through updateChangedFlags instead.
				ComposeDefaults.itemRow(
					item,
					callback,
					action2,
					composer,
					FormatUtils.updateChangedFlags(1)
				);
				break;
			}
			case 2: {
				SearchItem item = (SearchItem) firstValue;
				SearchStateHolder holder = (SearchStateHolder) thirdValue;
				Action action = (Action) secondValue;
				Composer2 composer = (Composer2) arg1;
				// Same pattern as kind 1: the captures plus a fixed flags value are passed to
				// clickableRow.
				ArraysHelper.clickableRow(
					item,
					holder,
					action,
					composer,
					FormatUtils.updateChangedFlags(65)
				);
				break;
			}
			case 3: {
				SearchItem item = (SearchItem) firstValue;
				SearchStateHolder holder = (SearchStateHolder) secondValue;
				UiModifier modifier = (UiModifier) thirdValue;
				Composer2 composer = (Composer2) arg1;
				// Unlike kind 2, the third capture here is a modifier and the second is the state
				// holder.
				ArraysHelper.modifiedRow(
					item,
					holder,
					modifier,
					composer,
					FormatUtils.updateChangedFlags(65)
				);
				break;
			}
			case 4: {
				// Box whose modifier reports back into the captured state
				UiModifier innerPadding = (UiModifier) firstValue;
				MutableState2 layoutState = (MutableState2) secondValue;
				ComposableFunction content = (ComposableFunction) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					// The ResultRef is created only when the slot is empty, so later
					// recompositions keep the first one even if layoutState changes.
					Object callback = composer.rememberedValue();
					if (callback == empty) {
						callback = new ResultRef(layoutState, (byte) 1);
						composer.updateRememberedValue(callback);
					}
					// Attaches the remembered callback to the captured modifier, so the box
					// reports into layoutState.
					UiModifier modifier = ModifierExtensions.withCallback(innerPadding, (Callback2) callback);
					// Box measure policy aligned top-start; its second argument is true.
					BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(ComposeNodes.TOP_START, true);
					int keyHash = Long.hashCode(composer.compositeKeyHash);
					LocalsMap locals = composer.currentLocals();
					UiModifier materialized = CloseUtils.materialize(composer, modifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(ComposeNodes.SET_MEASURE_POLICY, composer, boxPolicy);
					NodeUpdater.set(ComposeNodes.SET_LOCALS, composer, locals);
					Integer keyHashValue = keyHash;
					NodeUpdater.set(ComposeNodes.SET_KEY_HASH, composer, keyHashValue);
					NodeUpdater.markUpdated(composer);
					NodeUpdater.set(ComposeNodes.SET_MODIFIER, composer, materialized);
					// Emits the captured content inside the box node that was just set up.
					ProgressIndicator.invokeContent(
						0,
						content,
						composer,
						true
					);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			case 5: {
				RowItem item = (RowItem) firstValue;
				Callback2 firstCallback = (Callback2) secondValue;
				Callback2 secondCallback = (Callback2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				// Passes the row item and both callbacks to renderRow with a fixed flags value.
				ListUtils.renderRow(
					item,
					firstCallback,
					secondCallback,
					composer,
					FormatUtils.updateChangedFlags(9)
				);
				break;
			}
			case 6: {
				ComposableFunction content =
					(ComposableFunction) firstValue;
				UiModifier modifier = (UiModifier) secondValue;
				ComposableFunction secondContent =
					(ComposableFunction) thirdValue;
				Composer2 composer = (Composer2) arg1;
				// The two composable captures surround the modifier in the argument order
				// composeFrame expects.
				Buttons.composeFrame(
					content,
					modifier,
					secondContent,
					composer,
					FormatUtils.updateChangedFlags(391)
				);
				break;
			}
			case 7: {
				String s = (String) firstValue;
				SettingsLoader loader = (SettingsLoader) secondValue;
				Callback2 callback = (Callback2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				ModifierExtensions.sectionHeader(
					s,
					loader,
					callback,
					composer,
					FormatUtils.updateChangedFlags(65)
				);
				break;
			}
			case 9: {
				DialogState dialogState = (DialogState) firstValue;
				DialogConfig dialogConfig = (DialogConfig) secondValue;
				ComposableFunction content =
					(ComposableFunction) thirdValue;
				Composer2 composer = (Composer2) arg1;
				Dialogs.textDialog(
					dialogState,
					dialogConfig,
					content,
					composer,
					FormatUtils.updateChangedFlags(1)
				);
				break;
			}
			case 10: {
				UiModifier modifier = (UiModifier) firstValue;
				TextSelector selector2 = (TextSelector) secondValue;
				ComposableFunction content =
					(ComposableFunction) thirdValue;
				Composer2 composer = (Composer2) arg1;
				Draggables.draggableContent(
					modifier,
					selector2,
					content,
					composer,
					FormatUtils.updateChangedFlags(385)
				);
				break;
			}
			// Cases 11 and 12 moved to RestartLambda
			case 13: {
				String message = (String) firstValue;
				IpState style = (IpState) secondValue;
				UiModifier modifier = (UiModifier) thirdValue;
				Composer2 composer = (Composer2) arg1;
				EmptyStates.emptyState(
					message,
					style,
					modifier,
					composer,
					FormatUtils.updateChangedFlags(1)
				);
				break;
			}
			// Case 14 moved to DialogConfirmLambda
			case 15: {
				// Offline clear hint followed by one button per entry
				Iterable entries = (List) firstValue;
				Callback2 callback = (Callback2) secondValue;
				MutableState2 state = (MutableState2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				// Same skip check as kind 0; the else branch calls skipToGroupEnd.
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					AllowListEntry columnPolicy = Columns.columnMeasurePolicy(LayoutSupport.ARRANGE_TOP, ComposeNodes.START_ALIGN, composer, 0);
					int keyHash = Long.hashCode(composer.compositeKeyHash);
					LocalsMap locals = composer.currentLocals();
					// Uses the palette object itself as the column's modifier, with no size
					// modifier added.
					UiModifier columnModifier = CloseUtils.materialize(composer, palette);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					NodeUpdater.set(ComposeNodes.SET_MEASURE_POLICY, composer, columnPolicy);
					NodeUpdater.set(ComposeNodes.SET_LOCALS, composer, locals);
					Integer keyHashValue = keyHash;
					NodeUpdater.set(ComposeNodes.SET_KEY_HASH, composer, keyHashValue);
					NodeUpdater.markUpdated(composer);
					NodeUpdater.set(ComposeNodes.SET_MODIFIER, composer, columnModifier);
					// Hint text is drawn in the theme's hint color with the body text style, above
					// the buttons.
					String hint = StringResources.get(R.string.offline_clear_hint, composer);
					IpState style = ((TypographySet) composer.consume(TypographyKeys.LOCAL_TYPOGRAPHY)).bodyStyle;
					Texts.text(
						hint,
						null,
						((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).hintColor,
						0L,
						null,
						0L,
						null,
						0L,
						0,
						false,
						0,
						0,
						style,
						composer,
						0,
						0,
						131066
					);
					// Replace group around the loop, so the button count can follow the size of
					// the entries list.
					composer.startReplaceGroup(518792556);
					// Each entry must be a ValuePair whose first is a Number label and whose
					// second is a Long. Any other type throws ClassCastException when cast.
					for (ValuePair entry : (Iterable<ValuePair>) entries) {
						int label = ((Number) entry.first).intValue();
						Long value = (Long) entry.second;
						// The handler is rebuilt when the callback or this entry's value changes.
						// The state is not checked, so the handler keeps the state it was first
						// created with.
						boolean changed = composer.changed(callback) | composer.changed(value);
						Object onClick = composer.rememberedValue();
						if (changed || onClick == empty) {
							// Each button gets its own handler, which carries the entry's value so
							// one callback can tell the buttons apart.
							onClick = new ClickHandler(callback, value, state, (byte) 20);
							composer.updateRememberedValue(onClick);
						}
						Buttons.iconButton(
							(Action) onClick,
							null,
							false,
							null,
							null,
							null,
							ComposableLambdas.rememberLambda(1374539926, new LabelContent(label, (byte) 2), composer),
							composer,
							805306368,
							510
						);
					}
					composer.endGroup(false);
					composer.endGroup(true);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			case 16: {
				List intentEntries = (List) firstValue;
				SettingsLoader loader = (SettingsLoader) secondValue;
				Set entrySet = (Set) thirdValue;
				Composer2 composer = (Composer2) arg1;
				Screens.intentSection(
					intentEntries,
					loader,
					entrySet,
					composer,
					FormatUtils.updateChangedFlags(65)
				);
				break;
			}
			case 17: {
				SessionView view = (SessionView) firstValue;
				SessionInfo info = (SessionInfo) secondValue;
				String label = (String) thirdValue;
				Composer2 composer = (Composer2) arg1;
				Screens.sessionSection(
					view,
					info,
					label,
					composer,
					FormatUtils.updateChangedFlags(1)
				);
				break;
			}
			case 18: {
				// Scroll callback: dispatches the delta since the last call and adds what was consumed
				FloatRef consumed = (FloatRef) firstValue;
				ScrollingLogic logic = (ScrollingLogic) secondValue;
				ScrollContainer container = (ScrollContainer) thirdValue;
				float position = (Float) arg1;
				// Dispatches only the distance not yet applied. For example, if consumed is 10 and
				// position is 25, a delta of 15 is sent.
				long delta = logic.toOffset(logic.reverseIfNeeded(position - consumed.value));
				ScrollingLogic containerLogic = container.logic;
				// Converts the amount the container actually scrolled back to a float and undoes
				// any reversal, so it is measured the same way as position.
				float applied = logic.reverseIfNeeded(logic.toFloat(containerLogic.dispatchScroll(containerLogic.scrollScope, delta, 1)));
				// Continuing the example, if the container takes 12, consumed becomes 22 and a
				// later position of 30 dispatches 8.
				consumed.value += applied;
				break;
			}
			case 19: {
				PreferenceRepository prefs = (PreferenceRepository) firstValue;
				MutableState2 state = (MutableState2) thirdValue;
				Action action = (Action) secondValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					// Header first, then the top bar, so they appear in that order.
					SettingsScreens.prefsHeader(false, prefs, composer, 6);
					// The title reads the captured state and the actions lambda holds the captured
					// action; both are remembered under fixed keys.
					TopBars.topBar(
						ComposableLambdas.rememberLambda(-1351038731, new TitleContent(state, (byte) 12), composer),
						null,
						ComposableLambdas.rememberLambda(869907763, new ActionsContent(action, (byte) 15), composer),
						null,
						0.0F,
						null,
						null,
						composer,
						390,
						250
					);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			case 20: {
				PreferenceRepository prefs = (PreferenceRepository) firstValue;
				ThemeSettings settings = (ThemeSettings) thirdValue;
				Action action = (Action) secondValue;
				Composer2 composer = (Composer2) arg1;
				// Passes prefs, theme settings and the action to prefsContent with a fixed flags
				// value.
				SettingsScreens.prefsContent(
					prefs,
					settings,
					action,
					composer,
					FormatUtils.updateChangedFlags(65)
				);
				break;
			}
			case 21: {
				// Drag callback moving the cursor handle
				LongRef dragOffset = (LongRef) firstValue;
				SelectionController controller = (SelectionController) secondValue;
				LongRef startOffset = (LongRef) thirdValue;
				PointerChange change = (PointerChange) arg1;
				Offset2 dragAmount = (Offset2) arg2;
				// Adds up the drag amounts. For example, steps of (5,0) and (3,2) give a total of
				// (8,2).
				long total = dragOffset.value = Offset2.plus(dragOffset.value, dragAmount.packedValue);
				// The handle's target is its starting offset plus the total drag, so a start of
				// (100,50) gives (108,52).
				long position = Offset2.plus(startOffset.value, total);
				controller.updateHandle(HandleType.Cursor, position);
				// The pointer change is consumed, and haptic feedback played, only when
				// applySelection returns true.
				if (controller.applySelection(controller.currentSelection())) {
					change.consume();
					HapticFeedback2 haptics = controller.haptics;
					// Haptics are optional; when none are set the selection still updates and the
					// change is still consumed.
					if (haptics != null) {
						haptics.perform(9);
					}
				}
				break;
			}
			// Case 22 moved to ScriptDeleteConfirm.
			case 23: {
				Callback2 callback = (Callback2) firstValue;
				VaultFile file = (VaultFile) secondValue;
				MutableState2 state = (MutableState2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					// The handler is rebuilt when the callback or the file instance changes. The
					// state is not checked.
					boolean changed = composer.changed(callback) | composer.changedInstance(file);
					Object onClick = composer.rememberedValue();
					if (changed || onClick == empty) {
						onClick = new ToolbarClickHandler((byte) 0, state, callback, file);
						composer.updateRememberedValue(onClick);
					}
					// Icon button with the offline content; it stays enabled because false is
					// passed in the enabled position only as a default.
					Buttons.iconButton((Action) onClick, null, false, null, null, null, ComposeDefaults.OFFLINE_CONTENT, composer, 805306368, 510);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			case 24: {
				// Button enabled only while the text state is not blank
				Callback2 callback = (Callback2) firstValue;
				MutableState2 textState = (MutableState2) secondValue;
				MutableState2 otherState = (MutableState2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				// The conditional gives the same value as the plain comparison in the other cases,
				// because defaultFlag is false.
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2 ? true : defaultFlag)) {
					// Evaluated on every pass, so the button follows the text state; a blank or
					// empty string disables it.
					boolean enabled = !ScriptTemplates.isBlank((String) textState.getValue());
					// Only a changed callback rebuilds the handler. The two states are captured by
					// the first handler and kept.
					boolean changed = composer.changed(callback);
					Object onClick = composer.rememberedValue();
					if (changed || onClick == empty) {
						onClick = new ToolbarClickHandler(callback, otherState, textState);
						composer.updateRememberedValue(onClick);
					}
					Buttons.iconButton((Action) onClick, null, enabled, null, null, null, CloseUtils.PRIVATE_TAB_CONTENT, composer, 805306368, 506);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			case 25: {
				String s = (String) firstValue;
				List items = (List) secondValue;
				Callback2 callback = (Callback2) thirdValue;
				Composer2 composer = (Composer2) arg1;
				// Passes the label, list and callback to labeledList with a fixed flags value.
				FlowUtilsKt.labeledList(
					s,
					items,
					callback,
					composer,
					FormatUtils.updateChangedFlags(1)
				);
				break;
			}
			default: {
				// Runs two effects keyed on the sheet state, then shows the sheet
				SheetController controller = (SheetController) firstValue;
				SheetHost host = (SheetHost) secondValue;
				ComposableFunction content = (ComposableFunction) thirdValue;
				Composer2 composer = (Composer2) arg1;
				int changedFlags = (Integer) arg2;
				if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
					// The sheet state is read once and used as the key for both effects, so both
					// restart when it changes.
					SheetState2 sheetState = controller.sheetState;
					boolean changed = composer.changedInstance(controller);
					// The two remember blocks read successive slots, so they must run in this
					// order on every pass.
					Object effect = composer.rememberedValue();
					if (changed || effect == empty) {
						effect = new SheetEffect(controller, null, (byte) 0);
						composer.updateRememberedValue(effect);
					}
					LayoutSupport.launchEffect((Lambda2) effect, composer, sheetState);
					boolean changedAgain = composer.changedInstance(controller);
					Object followUpEffect = composer.rememberedValue();
					if (changedAgain || followUpEffect == empty) {
						// The second effect uses variant 1 of SheetEffect on the same controller.
						followUpEffect = new SheetEffect(controller, null, (byte) 1);
						composer.updateRememberedValue(followUpEffect);
					}
					LayoutSupport.launchEffect((Lambda2) followUpEffect, composer, sheetState);
					// The sheet is shown only after both effects are registered, in the same
					// composition pass.
					host.show(sheetState, content, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
		}
		// Scroll and drag kinds also return the unit value, because the callers ignore it.
		return unit;
	}
}
