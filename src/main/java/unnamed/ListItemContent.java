/*
 * Renders one row of a lazily built list for the composer, picking the layout by kind. Kind 0
 * draws a 56dp full-width item from ListItemData: a leading icon, then the label, with click and
 * long-click events. The icon is a folder for NoIcon, or an async-loaded resource image with a
 * coloured letter placeholder. Any other kind draws a 200×36dp clipped entry from PageEntry, with
 * colours that follow its active flag, click and long-click events, a title and a close button.
 * Every handler is an EventDispatcher holding the dispatcher, the row index and a distinct code
 * from 0 to 4, cached in composer slots.
 */
package unnamed;

import android.content.Context;

import com.zenveria.app.global.R;

import java.util.List;

/**
 * kind is fixed at construction and chooses the switch branch; items is read by the index passed
 * to invoke.
 */
public final class ListItemContent implements Function4 {
	public final byte kind;
	public final List items;
	public final ActionDispatcher2 dispatcher;

	public ListItemContent(List items, ActionDispatcher2 dispatcher, byte kind) {
		this.kind = kind;
		this.items = items;
		this.dispatcher = dispatcher;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
		// Arguments arrive as box scope, row index, composer and the caller's changed-flag word,
		// in that order.
		byte kind = this.kind;
		ComposeDefaults unit = ComposeDefaults.UnitInstance;
		Function0 nodeFactory = LayoutNodeFactory.CONSTRUCTOR;
		List items = this.items;
		ActionDispatcher2 dispatcher = this.dispatcher;
		Object empty = ComposerCompanion.EMPTY;
		switch (kind) {
			case 0: {
				BoxScope scope = (BoxScope) arg0;
				int index = ((Number) arg1).intValue();
				Composer2 composer = (Composer2) arg2;
				int changed = ((Number) arg3).intValue();
				int dirty;
				// The low bit group (mask 6) tracks the scope: 4 means changed and 2 means
				// unchanged, asked from the composer only if the caller left it undecided.
				if ((changed & 6) == 0) {
					dirty = (composer.changed(scope) ? 4 : 2) | changed;
				} else {
					dirty = changed;
				}

				// The index uses the 48 group in the same way: 32 means changed and 16 means the
				// same.
				if ((changed & 48) == 0) {
					dirty |= composer.changedInt(index) ? 32 : 16;
				}

				// The body runs unless the masked flags equal 146, which includes both "unchanged"
				// bits 2 and 16; otherwise the whole group is skipped.
				if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
					ListItemData item = (ListItemData) items.get(index);
					composer.startReplaceGroup(591101695);
					ColorPalette modifierRoot = ColorPalette.INSTANCE;
					Modifier aligned = BoxScope.align(scope, SizeModifiers.fillFraction(modifierRoot, 1.0F));
					boolean dispatcherChanged = composer.changedInstance(dispatcher);
					// Traced over the index bits: 16 (same) gives 32, so nothing is invalidated; 0
					// (undecided) gives 48, so the composer is asked; 32 (changed) invalidates
					// through the second test.
					int indexBits = dirty & 112 ^ 48;
					boolean invalid = dispatcherChanged | (indexBits > 32 && composer.changedInt(index) || (dirty & 48) == 32);
					// rememberedValue reads the next slot in order, so the click, long-click and
					// close caches must keep this call order or they will read each other's
					// values. The empty sentinel means first composition.
					Object onClick = composer.rememberedValue();
					if (invalid || onClick == empty) {
						onClick = new EventDispatcher(dispatcher, index, (byte) 0);
						composer.updateRememberedValue(onClick);
					}

					Action clickAction = (Action) onClick;
					boolean invalidLongClick = composer.changedInstance(dispatcher) | (indexBits > 32 && composer.changedInt(index) || (dirty & 48) == 32);
					Object onLongClick = composer.rememberedValue();
					if (invalidLongClick || onLongClick == empty) {
						onLongClick = new EventDispatcher(dispatcher, index, (byte) 1);
						composer.updateRememberedValue(onLongClick);
					}

					// Both click handlers go on the full-width aligned row, fixed at 56dp tall.
					Modifier rowModifier = SizeModifiers.heightDp(ClickModifiers.combinedClickable(aligned, clickAction, (Action) onLongClick), 56.0F);
					BiasAlignment center = Rect4.CENTER;
					MeasurePolicy measurePolicy = BoxKt.rememberMeasurePolicy(Alignments.START, center, composer, 48);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentCompositionLocalMap();
					Modifier materialized = Closeables.materialize(composer, rowModifier);
					ComposeUiNode.Companion.getClass();
					// Emits the row node: a new one while inserting, otherwise the existing one.
					// Measure policy, locals, key hash and modifier are then applied in this
					// order.
					composer.startNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}

					ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, composer, measurePolicy);
					ProgressIndicator.set(Rect4.SET_LOCAL_MAP, composer, localMap);
					Integer keyHashValue = keyHash;
					ProgressIndicator.set(Rect4.SET_KEY_HASH, composer, keyHashValue);
					ProgressIndicator.end(composer);
					ProgressIndicator.set(Rect4.SET_MODIFIER, composer, materialized);
					Icon icon = item.icon;
					// Only NoIcon and ResourceIcon are handled; any other icon type throws through
					// illegalStyle.
					if (!icon.equals(NoIcon.INSTANCE)) {
						if (!(icon instanceof ResourceIcon)) {
							throw HashCombiner.illegalStyle(75194971, composer, false);
						}

						composer.startReplaceGroup(-1963371300);
						composer.startReplaceGroup(75214919);
						DensityHolder density = (DensityHolder) composer.consume(CompositionLocals.LOCAL_DENSITY);
						String label = item.label;
						label.getClass();
						// The placeholder needs the label's first character, so an empty label
						// raises a no-such-element error.
						if (label.length() == 0) {
							ResultKt.throwNoSuchElement("Char sequence is empty.");
							return null;
						}

						char initial = label.charAt(0);
						int sizePx = (int) density.toPx(24.0F);
						float textSize = density.toPxSp(TextUnits.sp(14));
						float cornerRadius = density.toPx(6.0F);
						// The placeholder color is picked from the first letter of the label
						int colorIndex = Character.toLowerCase(initial) % 4;
						BrandColor color;
						if (colorIndex != 0) {
							if (colorIndex != 1) {
								if (colorIndex != 2) {
									if (colorIndex != 3) {
										ResultsKt.fail("Impossible result from modulus 4");
										return null;
									}
									color = BrandColor.ORANGE;
								} else {
									color = BrandColor.RED;
								}
							} else {
								color = BrandColor.GREEN;
							}
						} else {
							color = BrandColor.BLUE;
						}

						int argb = Alignments.toArgb(DelayKt.composeColor(color.value, composer));
						int size;
						// Builds a square letter tile of 24dp converted to pixels, with 14sp text
						// and 6dp corners in the chosen colour.
						LetterStyle style = new LetterStyle(textSize, cornerRadius, initial, size = sizePx, argb);
						LetterDrawable drawable = new LetterDrawable(style, size, size);
						// Closes the inner group opened for the placeholder; the outer icon group
						// is closed after the image call.
						composer.endGroup(false);
						LetterPainter placeholder = new LetterPainter(drawable);
						CompositionLocal contextLocal;
						RequestState request = new RequestState((Context) composer.consume(contextLocal = ContextLocals.LOCAL_CONTEXT));
						request.data = ((ResourceIcon) icon).resourceId;
						ImageRequest imageRequest = request.build();
						Modifier iconModifier = BrowserAction.paddingStart(SizeModifiers.sizeDp(modifierRoot, 56.0F), 16.0F, 0.0F, 2);
						ContentScale contentScale = Rect4.CONTENT_SCALE;
						ImageLoaderHolder loaderHolder = CoilUtils.loaderFor((Context) composer.consume(contextLocal));
						ImageModel model = new ImageModel(imageRequest, (ImageLoader) composer.consume(ImageLocals.LOCAL_LOADER), loaderHolder);
						// The same letter painter is passed three times, so the tile is used in
						// each of those painter slots.
						TaskDispatcher2 painters = new TaskDispatcher2(placeholder, placeholder, placeholder, (byte) 17);
						int defaultQuality = ImageDefaults.DEFAULT_QUALITY;
						// Loads the icon's resource id as a 56dp image with 16dp start padding,
						// using the context's image loader.
						ArraysHelper.AsyncImage(model, "test", iconModifier, painters, null, contentScale, ColorDefaults.DEFAULT, composer, 1573296, 0);
						composer.endGroup(false);
					} else {
						composer.startReplaceGroup(-1963861255);
						Modifier iconModifier = BrowserAction.paddingStart(SizeModifiers.sizeDp(modifierRoot, 56.0F), 16.0F, 0.0F, 2);
						long tint = ((StyleState) composer.consume(StyleReader.LOCAL_COLORS)).accentColor;
						// Folder drawable in the same 56dp padded box, tinted with the theme's
						// accent colour.
						CaptionComposables.TextLine(ActivityExtensions.painter(R.drawable.ic_folder, 0, composer), "test", iconModifier, tint, composer, 440, 0);
						composer.endGroup(false);
					}

					// The label takes the remaining row width through weight 1, with 16dp end
					// padding.
					Modifier labelModifier = SizeModifiers.fillFraction(BrowserAction.padding(modifierRoot, 0.0F, 0.0F, 16.0F, 0.0F, 11), 1.0F).then(new Weight(1.0F, false));
					SortOrder textStyle = ((TextStyles) composer.consume(LocalTextStyles.LOCAL)).bodyStyle;
					TextKt.Text(item.label, labelModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110588);
					// The first call closes the row node opened by startNode; the second closes
					// replace group 591101695.
					composer.endGroup(true);
					composer.endGroup(false);
				} else {
					composer.skipToGroupEnd();
				}

				return unit;
			}
			default: {
				BoxScope scope = (BoxScope) arg0;
				int index = ((Number) arg1).intValue();
				Composer2 composer = (Composer2) arg2;
				int changed = ((Number) arg3).intValue();
				int dirty;
				if ((changed & 6) == 0) {
					dirty = changed | (composer.changed(scope) ? 4 : 2);
				} else {
					dirty = changed;
				}

				// Same scope and index flag derivation as kind 0, kept in flags.
				int flags = (changed & 48) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty;
				if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
					PageEntry entry = (PageEntry) items.get(index);
					composer.startReplaceGroup(171621834);
					ColorPalette modifierRoot = ColorPalette.INSTANCE;
					Modifier widthModifier = SizeModifiers.widthDp(modifierRoot, 200.0F);
					Object shape = ClipShapes.CLIP_SHAPE;
					// The entry is a fixed 200dp by 36dp box aligned in the scope and clipped to
					// CLIP_SHAPE.
					Modifier clipped = ClipModifiers.clip(BoxScope.align(scope, SizeModifiers.heightDp(widthModifier, 36.0F)), ClipShapes.CLIP_SHAPE);
					CompositionLocal colorsLocal;
					long background;
					// Active entries use selectedBackground, and others use defaultBackground.
					// colorsLocal is assigned in both branches so the later text-colour lookup can
					// reuse it.
					if (entry.active) {
						composer.startReplaceGroup(172000064);
						colorsLocal = StyleReader.LOCAL_COLORS;
						background = ((StyleState) composer.consume(colorsLocal)).selectedBackground;
						composer.endGroup(false);
					} else {
						composer.startReplaceGroup(172110579);
						colorsLocal = StyleReader.LOCAL_COLORS;
						background = ((StyleState) composer.consume(colorsLocal)).defaultBackground;
						composer.endGroup(false);
					}

					Modifier backgroundModifier = BackgroundModifiers.background(clipped, background, ShapeConstants.DEFAULT_SHAPE);
					boolean entryChanged = composer.changedInstance(entry);
					Object entryCallback = composer.rememberedValue();
					// The entry callback is rebuilt only when the entry instance changes,
					// independent of index and dispatcher.
					if (entryChanged || entryCallback == empty) {
						entryCallback = new EntryCallback(entry, (byte) 3);
						composer.updateRememberedValue(entryCallback);
					}

					Modifier callbackModifier = ClickModifiers.withCallback(backgroundModifier, (Callback2) entryCallback);
					boolean dispatcherChanged = composer.changedInstance(dispatcher);
					int indexBits = flags & 112 ^ 48;
					boolean invalid = dispatcherChanged | (indexBits > 32 && composer.changedInt(index) || (flags & 48) == 32);
					Object onClick = composer.rememberedValue();
					if (invalid || onClick == empty) {
						// Codes 2 and 3 tell this row's click and long click apart from kind 0's
						// codes 0 and 1.
						onClick = new EventDispatcher(dispatcher, index, (byte) 2);
						composer.updateRememberedValue(onClick);
					}

					Action clickAction = (Action) onClick;
					boolean invalidLongClick = composer.changedInstance(dispatcher) | (indexBits > 32 && composer.changedInt(index) || (flags & 48) == 32);
					Object onLongClick = composer.rememberedValue();
					if (invalidLongClick || onLongClick == empty) {
						onLongClick = new EventDispatcher(dispatcher, index, (byte) 3);
						composer.updateRememberedValue(onLongClick);
					}

					// Clicks cover the background box, with 12dp start and 4dp end padding inside.
					Modifier rowModifier = BrowserAction.padding(ClickModifiers.combinedClickable(callbackModifier, clickAction, (Action) onLongClick), 12.0F, 0.0F, 4.0F, 0.0F, 10);
					BiasAlignment center = Rect4.CENTER;
					MeasurePolicy measurePolicy = BoxKt.rememberMeasurePolicy(Alignments.START, center, composer, 48);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap localMap = composer.currentCompositionLocalMap();
					Modifier materialized = Closeables.materialize(composer, rowModifier);
					ComposeUiNode.Companion.getClass();
					composer.startNode();
					if (composer.inserting) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}

					ProgressIndicator.set(Rect4.SET_MEASURE_POLICY, composer, measurePolicy);
					ProgressIndicator.set(Rect4.SET_LOCAL_MAP, composer, localMap);
					Integer keyHashValue = keyHash;
					ProgressIndicator.set(Rect4.SET_KEY_HASH, composer, keyHashValue);
					ProgressIndicator.end(composer);
					ProgressIndicator.set(Rect4.SET_MODIFIER, composer, materialized);
					// An 18dp entry icon comes first, then a title that takes the remaining width
					// with 8dp start padding.
					EntryIcon.render(entry, SizeModifiers.sizeDp(modifierRoot, 18.0F), composer, 48, 0);
					Modifier titleModifier = BrowserAction.padding(new Weight(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14);
					SortOrder textStyle = ((TextStyles) composer.consume(LocalTextStyles.LOCAL)).labelStyle;
					long textColor;
					// Active entries draw their title in the accent colour and others in the
					// normal text colour.
					if (entry.active) {
						composer.startReplaceGroup(903237386);
						textColor = ((StyleState) composer.consume(colorsLocal)).accentColor;
						composer.endGroup(false);
					} else {
						composer.startReplaceGroup(903341763);
						textColor = ((StyleState) composer.consume(colorsLocal)).textColor;
						composer.endGroup(false);
					}

					TextKt.Text(entry.title, titleModifier, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110584);
					Modifier closeModifier = SizeModifiers.sizeDp(modifierRoot, 28.0F);
					// The close handler uses code 4 and has the same invalidation rule as the
					// click handlers; it sits in a 28dp icon button.
					boolean invalidClose = composer.changedInstance(dispatcher) | (indexBits > 32 && composer.changedInt(index) || (flags & 48) == 32);
					Object onClose = composer.rememberedValue();
					if (invalidClose || onClose == empty) {
						onClose = new EventDispatcher(dispatcher, index, (byte) 4);
						composer.updateRememberedValue(onClose);
					}

					IconButtons.IconButton((Action) onClose, closeModifier, false, null, null, Closeables.ICON_CONTENT, composer, 1572912, 60);
					composer.endGroup(true);
					composer.endGroup(false);
				} else {
					composer.skipToGroupEnd();
				}

				return unit;
			}
		}
	}
}
