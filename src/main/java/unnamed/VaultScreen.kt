@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.graphics.Bitmap

/**
 * The vault screen's composables (vaultScreen, vaultGrid, pinPad, passwordField, recoverySetup,
 * pinSetup, unlockScreen, vaultThumbnail), moved unchanged out of VaultUiHelpers (a merged file
 * that stays out of the build).
 */
object VaultScreen {

        /**
         * Draws a column holding a row of filter chips, an optional empty message and an adaptive
         * grid, with a preview dialog drawn after the column. It keeps three remembered holders:
         * filter, selection and preview. The chips write filter, the grid content lambda receives
         * selection and preview, and a non-null preview opens the dialog. Items come from
         * viewModel.itemsFlow, so each emission re-runs the body and rebuilds the visible list.
         */
        @JvmStatic
        fun vaultGrid(
            viewModel: VaultViewModel,
            onOpenItem: (Any?) -> Any?,
            onItemAction: (Any?) -> Any?,
            onPreviewAction: (Any?) -> Any?,
            composer: UiComposer,
            changed: Int,
        ) {
            // The four node setters are fetched once and used for each layout node this function
            // opens: the outer column, the chip row and the empty-message box.
            val setModifier = UiConstants.SET_MODIFIER
            val setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH
            val setLocals = UiConstants.SET_RESOLVED_LOCALS
            val setPolicy = UiConstants.SET_MEASURE_POLICY
            // The group key ties this call to its place in the slot table. The restart group must
            // be closed by endRestartGroup on both the executed and the skipped path, which is why
            // that call comes after the if/else.
            composer.startRestartGroup(-2039825771)
            // Each parameter gets a three-bit slot starting at bit 1. A changed argument
            // contributes the slot's bit 2 and an unchanged one its bit 1: viewModel 4 or 2,
            // onOpenItem 32 or 16, onItemAction 256 or 128, onPreviewAction 2048 or 1024. Bit 0
            // and any bits the caller set in changed are carried through the OR unchanged.
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
                (if (composer.changedInstance(onOpenItem)) 32 else 16) or
                (if (composer.changedInstance(onItemAction)) 256 else 128) or
                (if (composer.changedInstance(onPreviewAction)) 2048 else 1024)
            // 0x493 keeps bit 0 and the unchanged bit of each of the four slots, and 1170 is
            // 2+16+128+1024. The condition is false only when all four slots read unchanged and
            // bit 0 is clear. Example: a new onOpenItem puts 32 into slot 1 instead of 16, so the
            // masked value becomes 1154 and the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Reading items.value further down subscribes this body to the collected flow
                // state, so every new list re-runs the filtering and the grid.
                val items = FlowStates.collectAsState(viewModel.itemsFlow, composer, 0)
                // rememberedValue hands out slots in call order. The three holders must always be
                // read and updated in the same sequence, or one holder's stored object would be
                // handed to another on the next run.
                var filterValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                // EMPTY comes back only the first time this position runs, so the filter holder is
                // created once and then kept. Its initial null means the All chip is selected.
                if (filterValue === empty) {
                    filterValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(filterValue)
                }
                // The same object is handed to FilterLambdas for every chip, so a chip tap and
                // this read see one shared holder.
                val filter: ReadableValue = filterValue as MutableValue
                var selectionValue = composer.rememberedValue()
                // selection starts as null and is created only once. It is used only by the grid
                // content lambda.
                if (selectionValue === empty) {
                    selectionValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as MutableValue
                var previewValue = composer.rememberedValue()
                // preview starts as null, and the dialog below appears only while it holds an
                // item. The grid content lambda and the dialog's lambdas all receive this one
                // holder.
                if (previewValue === empty) {
                    previewValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(previewValue)
                }
                val preview = previewValue as MutableValue
                // null until the flow's first value arrives. For filtering it counts as an empty
                // list.
                val loaded = items.value as List<*>?
                val all: List<*> = loaded ?: emptyList<Any?>()
                // A new list is built on every run. Example: with items VIDEO, AUDIO and IMAGE, a
                // null filter keeps all three, a VIDEO filter keeps VIDEO and AUDIO, and an IMAGE
                // filter keeps only IMAGE.
                val visible = ArrayList<Any?>()
                val videoType = VaultItemType.VIDEO
                for (element in all) {
                    val item = element as VaultItem
                    // A null filter keeps every item. A VIDEO filter also keeps AUDIO items. Every
                    // other filter keeps only its own type.
                    if (filter.value as VaultItemType? != null && item.type() !== filter.value as VaultItemType? &&
                        (filter.value as VaultItemType? !== videoType || item.type() !== VaultItemType.AUDIO)
                    ) {
                        // An item that fails the filter test is left out of visible but stays in
                        // all. The empty-message check below therefore ignores the filter.
                        continue
                    }
                    visible.add(element)
                }
                // The outer column fills the available size and stacks its children from the top,
                // aligned to the start edge.
                val fillSize = SizeModifiers.FILL_MAX_SIZE
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutEffects.ARRANGE_TOP, UiConstants.START, composer, 0)
                // The key hash and the current locals are captured before the node is opened. The
                // setters below write them into whichever node, new or reused, ends up at this
                // position.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, fillSize)
                // This node stays open across the chip row, the empty message and the grid. It is
                // closed by the end(true) that follows the verticalGrid call.
                composer.startReusableNode()
                val factory = UiLayoutNode.CONSTRUCTOR
                // While inserting, a new layout node is created. Otherwise the node already at
                // this position is reused and the setters below apply to it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Setters are applied in a fixed order: measure policy, locals, key hash, then
                // modifier. Every node in this file follows the same order.
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, locals)
                // The key hash is written through NodeHashes.setCompositeKeyHash. recoverySetup
                // and vaultThumbnail write it with NodeUpdater.set followed by
                // NodeUpdater.afterKeyHash instead.
                NodeHashes.setCompositeKeyHash(keyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnModifier)
                // The chip row is padded by 12 on the left and right and by nothing above or
                // below.
                val chipRowModifier = PaddingModifiers.paddingSymmetric(BaseModifier.EMPTY, 12f, 0f, 2)
                // Chips are spaced 8 apart and centred vertically within the row.
                val rowPolicy = RowPolicies.rowMeasurePolicy(
                    SpacedArrangement(8f, true, InlineFunctions(5.toByte())),
                    UiConstants.CENTER_VERTICALLY,
                    composer,
                    6,
                )
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, chipRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                NodeHashes.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, rowModifier)
                // The chip loop runs inside its own replace group, which the end(false) after the
                // loop closes. The option list is fixed at four entries, so the group's content
                // has the same shape on every run.
                composer.startReplaceGroup(-1540424197)
                // Each pair holds a filter type and a label resource. The null type is the All
                // chip. The VIDEO entry's filter also admits AUDIO items, as the loop above shows.
                val filters = listOf(
                    ValuePair(null, com.zenveria.app.global.R.string.vault_all),
                    ValuePair(videoType, com.zenveria.app.global.R.string.page_downloads_videos),
                    ValuePair(VaultItemType.IMAGE, com.zenveria.app.global.R.string.page_downloads_images),
                    ValuePair(VaultItemType.OTHER, com.zenveria.app.global.R.string.page_downloads_files),
                )
                for (option in filters) {
                    // option.first is the filter value written on tap, and option.second is the
                    // string resource id that is handed to the label lambda.
                    val type = option.first as VaultItemType?
                    val labelRes = (option.second as Number).toInt()
                    // Identity comparison works here because VaultItemType values are enum
                    // constants and the All chip's null matches a null filter. Example: with
                    // filter IMAGE, only the IMAGE chip is selected.
                    val selected = filter.value as VaultItemType? === type
                    // Keyed on the ordinal, with -1 for the All chip, whose type is null.
                    val invalid = composer.changedInt(type?.ordinal ?: -1)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        // The click lambda holds the chip's type and the shared filter holder, so
                        // tapping a chip acts on the same holder that the filtering loop reads.
                        onClick = FilterLambdas(type, filter, 13.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    // The label is a remembered composable lambda under a fixed key, and
                    // LabelLambdas receives only the label's resource id.
                    Chips.filterChip(
                        selected,
                        onClick as () -> Any?,
                        ComposableLambdas.rememberLambda(1061929653, LabelLambdas(labelRes, 6.toByte()), composer),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        4088,
                    )
                }
                composer.end(false)
                // end(true) closes a node opened by startReusableNode; end(false) closes a replace
                // group. Here the chip row closes, and the column stays open until after the grid.
                composer.end(true)
                // The empty message needs a loaded list with no items at all. A filter that
                // matches nothing shows an empty grid, and before the first load nothing is shown.
                if (items.value as List<*>? != null && all.isEmpty()) {
                    // This replace group wraps the empty-message box. The else branch opens a
                    // group with a different key and closes it at once, so the slot table always
                    // records which branch ran.
                    composer.startReplaceGroup(266746408)
                    // The box fills the remaining size, is padded by 32 and centres the message.
                    val emptyBoxModifier = PaddingModifiers.paddingAll(SizeModifiers.FILL_MAX_SIZE, 32f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.CENTER, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, emptyBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, boxPolicy)
                    NodeUpdater.set(setLocals, composer, boxLocals)
                    NodeHashes.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, boxModifier)
                    // The message is drawn in the theme's onSurfaceVariant color, read from the
                    // colorScheme local at the time of composition.
                    TextViews.text(
                        ResourceUi.stringRes(com.zenveria.app.global.R.string.vault_empty, composer),
                        null,
                        (composer.consume(ThemeLocals.colorScheme) as ColorPalette).onSurfaceVariant,
                        0L,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        261114,
                    )
                    // end(true) closes the box node, and end(false) then closes the replace group
                    // that was opened just before it.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(267006839)
                    composer.end(false)
                }
                // The grid cells are built from a 160 width. The grid's modifier fills the size
                // with 8 of horizontal padding.
                val cells = AdaptiveCells(160f)
                val gridModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.FILL_MAX_SIZE, 8f, 0f, 2)
                // Grid spacing and item spacing are both 8. They are built as separate instances
                // and passed in two different argument positions.
                val gridSpacing = SpacedArrangement(8f, true, InlineFunctions(5.toByte()))
                val itemSpacing = SpacedArrangement(8f, true, InlineFunctions(5.toByte()))
                // visible is a new list on every run, so changedInstance is true and the lambda is
                // rebuilt whenever the body executes.
                val invalidGrid = composer.changedInstance(visible) or ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(viewModel)) or ((dirty and 0x380) == 256)
                var gridContent = composer.rememberedValue()
                if (invalidGrid || gridContent === empty) {
                    // The content lambda receives the visible list, both item callbacks, the view
                    // model, and the selection and preview holders. Item taps inside the grid
                    // therefore reach those holders and callbacks only through this object.
                    gridContent = GridContentLambdas(visible, onOpenItem, selection, viewModel, onItemAction, preview, 4.toByte())
                    composer.updateRememberedValue(gridContent)
                }
                ResourceUi.verticalGrid(
                    cells,
                    gridModifier,
                    null,
                    null,
                    itemSpacing,
                    gridSpacing,
                    null,
                    false,
                    null,
                    gridContent as (Any?) -> Any?,
                    composer,
                    1769520,
                )
                // This end(true) closes the outer column, so the preview dialog below is composed
                // outside the column layout.
                composer.end(true)
                // The preview is read once, and that single value is used for both the branch and
                // the dialog's lambdas, so they all show the same item during this run.
                val previewItem = preview.value as VaultItem?
                if (previewItem == null) {
                    // The two branch keys differ by one. A change from no preview to a preview
                    // replaces the group's content instead of reusing it.
                    composer.startReplaceGroup(1046082653)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1046082654)
                    // The dismiss lambda is remembered without a key, so one instance holding the
                    // preview holder serves the whole lifetime of this position.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = StateToggleLambdas(preview, 23.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    // The confirm slot holds PreviewActionLambdas, which receives onPreviewAction,
                    // the item and the holder. The dismiss button receives the holder, and
                    // PreviewLambdas receives the item to show as the body.
                    DialogsAndScroll.alertDialog(
                        dismiss as () -> Any?,
                        ComposableLambdas.rememberLambda(
                            -710381619,
                            PreviewActionLambdas(onPreviewAction, previewItem, preview, 23.toByte()),
                            composer,
                        ),
                        null,
                        ComposableLambdas.rememberLambda(-2058515189, DialogButtonLambdas(preview, 16.toByte()), composer),
                        null,
                        ComposableLambdas.rememberLambda(888318537, PreviewLambdas(previewItem, 15.toByte()), composer),
                        PaddingModifiers.previewContent,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        composer,
                        1772598,
                        0,
                        16276,
                    )
                    composer.end(false)
                }
            } else {
                // When skipping, the composer keeps everything stored for this group from the last
                // run, so the remembered holders and nodes stay as they were.
                composer.skipToGroupEnd()
            }
            // endRestartGroup may or may not return a scope. When it does, the stored lambda lets
            // the composer call this function again by itself.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The recompose lambda receives the original changed value, not dirty, so a
                // restart recomputes every slot's change state from scratch.
                scope.updateScope = VaultGridRecompose(16.toByte(), changed, viewModel, onOpenItem, onItemAction, onPreviewAction)
            }
        }

        /**
         * Draws a lock icon, a title, a message, a row of dots for the digits entered and a
         * twelve-key pad. The entered text lives in a remembered holder inside this function. Each
         * key's click lambda receives the key, onKey and that holder, so callers only ever see
         * onKey. modifier and busy are optional through the defaults bits, and both are resolved
         * inside the body.
         */
        @JvmStatic
        fun pinPad(
            title: String,
            message: String,
            isError: Boolean,
            onKey: (Any?) -> Any?,
            modifier: UiModifier?,
            busy: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            // These values are fetched once and reused for every dot, key and node that the pad
            // draws.
            val rectangle = Shapes.RECTANGLE
            val setModifier = UiConstants.SET_MODIFIER
            val setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH
            val setLocals = UiConstants.SET_RESOLVED_LOCALS
            val setPolicy = UiConstants.SET_MEASURE_POLICY
            val centerVertically = UiConstants.CENTER_VERTICALLY
            composer.startRestartGroup(-1932125970)
            // Slots 0 to 3 are title 4 or 2, message 32 or 16, isError 256 or 128, and onKey 2048
            // or 1024. modifier and busy follow in slots 4 and 5.
            val baseDirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(message)) 32 else 16) or
                (if (composer.changedBoolean(isError)) 256 else 128) or
                (if (composer.changedInstance(onKey)) 2048 else 1024)
            // defaults has one bit per optional parameter. Bit 0x10 covers modifier, and it is
            // tested both here and when the default is applied inside the body.
            val modifierDefault = defaults and 0x10
            var actualModifier = modifier
            // Bit 0x10 of defaults means modifier was not given, and 0x20 means busy was not. Both
            // then count as unchanged slots.
            val modifierDirty = if (modifierDefault != 0) {
                // 0x6000 sets both bits of the modifier slot, so the unchanged bit (0x2000) that
                // the skip mask tests is present, and the actual modifier is never compared.
                baseDirty or 0x6000
            } else {
                baseDirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            val busyDefault = defaults and 0x20
            val dirty = if (busyDefault != 0) {
                // 0x30000 sets both bits of busy's slot in the same way, so the skip mask's
                // 0x10000 bit is present for a defaulted busy.
                modifierDirty or 0x30000
            } else {
                modifierDirty or (if (composer.changedBoolean(busy)) 131072 else 65536)
            }
            var actualBusy = busy
            // 0x12493 keeps bit 0 and the unchanged bit of six slots, and 74898 is
            // 2+16+128+1024+8192+65536. Example: pinSetup calls with defaults 48 and the same
            // title. It can then skip only if message, isError and onKey also read unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
                val baseModifier = BaseModifier.EMPTY
                // The defaults are applied only on the executed path. PinPadRecompose later
                // receives the resolved values together with the same defaults, so a restart
                // resolves them again the same way.
                if (modifierDefault != 0) {
                    actualModifier = baseModifier
                }
                if (busyDefault != 0) {
                    actualBusy = false
                }
                val titleDirty = dirty and 0xe
                // The entered text is cleared whenever title's slot reports a change, for example
                // when pinSetup moves from the set title to the confirm title.
                val invalidEntry = titleDirty == 4
                // The holder starts as an empty string. Resetting it by storing a new holder also
                // makes every key's click lambda rebuild, because each key checks
                // changed(entered).
                var entryValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (invalidEntry || entryValue === empty) {
                    entryValue = androidx.compose.runtime.e.e("")
                    composer.updateRememberedValue(entryValue)
                }
                val entered = entryValue as MutableValue
                // A null modifier is valid only together with defaults bit 0x10. pinSetup passes
                // null with defaults 48 = 0x30.
                val columnModifier = PaddingModifiers.paddingHv(
                    DialogsAndScroll.verticalScroll(
                        SizeModifiers.fillMaxWidth(actualModifier!!, 1f),
                        DialogsAndScroll.rememberScrollState(composer),
                        true,
                    ),
                    24f,
                    8f,
                )
                // The column stacks its children from the top and centres them horizontally.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    LayoutEffects.ARRANGE_TOP,
                    UiConstants.CENTER_HORIZONTALLY,
                    composer,
                    48,
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                // The same node factory is reused for the column, the dots row, every key row and
                // every key box.
                val factory = UiLayoutNode.CONSTRUCTOR
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                NodeUpdater.set(setLocals, composer, locals)
                NodeHashes.setCompositeKeyHash(keyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, materialized)
                // The lock icon is drawn at size 40 in the theme's primary color.
                val lockIcon = ResourceUi.painterRes(com.zenveria.app.global.R.drawable.ic_vault_lock, 0, composer)
                val iconModifier = SizeModifiers.size(baseModifier, 40f)
                val palette = ThemeLocals.colorScheme
                IconViews.icon(lockIcon, null, iconModifier, (composer.consume(palette) as ColorPalette).primary, composer, 440, 0)
                // A 16-high spacer separates the icon from the title.
                Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                val typography = TypographyLocals.typography
                // title is slot 0 here, so titleDirty passes straight through as the text call's
                // slot 0.
                TextViews.text(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(typography) as TypographySet).titleLarge,
                    composer,
                    titleDirty,
                    0,
                    131070,
                )
                // The message uses bodyMedium. Its color comes from the palette, error when
                // isError is true and onSurfaceVariant otherwise.
                val bodyStyle = (composer.consume(typography) as TypographySet).bodyMedium
                val messageColor: Long
                if (isError) {
                    // Each color branch opens its own replace group with a distinct key, and the
                    // shared end(false) after the if/else closes whichever one was opened.
                    composer.startReplaceGroup(119132745)
                    messageColor = (composer.consume(palette) as ColorPalette).error
                } else {
                    composer.startReplaceGroup(119133940)
                    messageColor = (composer.consume(palette) as ColorPalette).onSurfaceVariant
                }
                composer.end(false)
                // ((dirty shr 3) and 0xe) moves message from slot 1 to the text call's slot 0.
                TextViews.text(
                    message,
                    SizeModifiers.heightIn(PaddingModifiers.paddingEdges(baseModifier, 0f, 4f, 0f, 12f, 5), 20f, 0f, 2),
                    messageColor,
                    0L,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyStyle,
                    composer,
                    ((dirty shr 3) and 0xe) or 0x30,
                    0,
                    130040,
                )
                // Dots are spaced 12 apart in a row 24 high, centred vertically.
                val dotsArrangement = SpacedArrangement(12f, true, InlineFunctions(5.toByte()))
                val dotsModifier = SizeModifiers.height(baseModifier, 24f)
                val dotsPolicy = RowPolicies.rowMeasurePolicy(dotsArrangement, centerVertically, composer, 6)
                val dotsKeyHash = composer.compoundKeyHash.hashCode()
                val dotsLocals = composer.currentLocals()
                val dotsMaterialized = ModifierMaterializer.materialize(composer, dotsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, dotsPolicy)
                NodeUpdater.set(setLocals, composer, dotsLocals)
                NodeHashes.setCompositeKeyHash(dotsKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, dotsMaterialized)
                // The dot loop sits in a replace group because the number of dots can change
                // between runs.
                composer.startReplaceGroup(1141969536)
                // At least four dots, plus one for each digit beyond that. 2 digits show 4 dots
                // with 2 filled; 6 digits show 6.
                val dotCount = Math.max((entered.value as String).length, 4)
                for (index in 0 until dotCount) {
                    val dotModifier = ClipModifiers.clip(SizeModifiers.size(baseModifier, 14f), ShapeFactory.CIRCLE)
                    val dotColor: Long
                    // Example: with "12" entered there are four dots, the first two in primary and
                    // the last two in outlineVariant.
                    if (index < (entered.value as String).length) {
                        composer.startReplaceGroup(955923135)
                        dotColor = (composer.consume(ThemeLocals.colorScheme) as ColorPalette).primary
                    } else {
                        composer.startReplaceGroup(955924390)
                        dotColor = (composer.consume(ThemeLocals.colorScheme) as ColorPalette).outlineVariant
                    }
                    composer.end(false)
                    // Each dot is a 14-size box clipped to a circle and filled with the chosen
                    // color.
                    BoxPolicies.box(DrawModifiers.background(dotModifier, dotColor, rectangle), composer, 0)
                }
                composer.end(false)
                composer.end(true)
                Spacers.spacer(composer, SizeModifiers.height(baseModifier, 8f))
                // The twelve keys are the digits 1 to 9, a backspace symbol, 0 and a check mark.
                // The symbols are compared by value below to decide whether each key is enabled.
                val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "\u232b", "0", "\u2713")
                composer.startReplaceGroup(119161807)
                // The loop draws whatever rows chunkIntoRows returns, in order, so the number of
                // keys per row comes from that call.
                val rows = ListChunks.chunkIntoRows(keys)
                val rowCount = rows.size
                var rowIndex = 0
                // rowIndex is advanced right after the row is read, so the loop body always works
                // with the row that was fetched at the top of the pass.
                while (rowIndex < rowCount) {
                    val rowKeys = rows[rowIndex]
                    rowIndex++
                    val keyRow = rowKeys as List<String>
                    // Keys in a row are spaced 24 apart, and each row is padded by 6 above and
                    // below.
                    val keyArrangement = SpacedArrangement(24f, true, InlineFunctions(5.toByte()))
                    val keyRowModifier = PaddingModifiers.paddingSymmetric(baseModifier, 0f, 6f, 1)
                    val keyRowPolicy = RowPolicies.rowMeasurePolicy(keyArrangement, centerVertically, composer, 6)
                    val keyRowHash = composer.compoundKeyHash.hashCode()
                    val keyRowLocals = composer.currentLocals()
                    val keyRowMaterialized = ModifierMaterializer.materialize(composer, keyRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, keyRowPolicy)
                    NodeUpdater.set(setLocals, composer, keyRowLocals)
                    NodeHashes.setCompositeKeyHash(keyRowHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, keyRowMaterialized)
                    // The key loop sits in its own replace group, which is closed by the
                    // end(false) after the loop and before the row node's end(true).
                    composer.startReplaceGroup(1039874102)
                    for (key in keyRow) {
                        // Backspace needs input, confirm needs at least four digits, digits stop at eight.
                        val keyEnabled = !actualBusy && (
                            if (key == "\u232b") {
                                (entered.value as String).length > 0
                            } else if (key == "\u2713") {
                                (entered.value as String).length >= 4
                            } else {
                                (entered.value as String).length < 8
                            }
                            )
                        // Each key is a 60-size circle with the palette's surfaceContainerHighest
                        // background.
                        val keyModifier = ClipModifiers.clip(SizeModifiers.size(baseModifier, 60f), ShapeFactory.CIRCLE)
                        val keyPalette = ThemeLocals.colorScheme
                        val keyBackground = DrawModifiers.background(
                            keyModifier,
                            (composer.consume(keyPalette) as ColorPalette).surfaceContainerHighest,
                            rectangle,
                        )
                        // Rebuilt when onKey's slot reports a change, or when the key or the
                        // entered holder differs.
                        val invalidKey = ((dirty and 0x1c00) == 2048) or (composer.changed(key) or composer.changed(entered))
                        var onClick = composer.rememberedValue()
                        if (invalidKey || onClick === empty) {
                            // The click lambda holds the key text, onKey and the entry holder, so
                            // both editing the entry and calling onKey happen inside it, not in
                            // this function.
                            onClick = KeypadLambdas(key, onKey, entered, 1.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        // keyEnabled is passed to the clickable modifier and also picks the key's
                        // text color below, so the enabled state and the color always agree.
                        val clickModifier = ClickModifiers.clickable(keyBackground, keyEnabled, null, onClick as () -> Any?, 14)
                        val keyBoxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.CENTER, false)
                        val keyBoxHash = composer.compoundKeyHash.hashCode()
                        val keyBoxLocals = composer.currentLocals()
                        val keyBoxMaterialized = ModifierMaterializer.materialize(composer, clickModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(setPolicy, composer, keyBoxPolicy)
                        NodeUpdater.set(setLocals, composer, keyBoxLocals)
                        NodeHashes.setCompositeKeyHash(keyBoxHash, composer, setKeyHash, composer)
                        NodeUpdater.set(setModifier, composer, keyBoxMaterialized)
                        // Key labels are drawn at 24 sp, in onSurface when enabled and in outline
                        // when disabled.
                        val fontSize = TextUnits.sp(24)
                        val keyColor: Long
                        if (keyEnabled) {
                            composer.startReplaceGroup(42160476)
                            keyColor = (composer.consume(keyPalette) as ColorPalette).onSurface
                        } else {
                            composer.startReplaceGroup(42161786)
                            keyColor = (composer.consume(keyPalette) as ColorPalette).outline
                        }
                        composer.end(false)
                        TextViews.text(key, null, keyColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122)
                        // This end(true) closes the key's box node. The end(false) and end(true)
                        // after the loop then close the key group and the row node.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                // The rows group and then the outer column close here. The six node and group
                // openings in this body are balanced only if the loops have no early exits.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // The recompose lambda receives actualModifier and actualBusy. On the skip path these
            // are still the values the caller passed.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PinPadRecompose(title, message, isError, onKey, actualModifier, actualBusy, changed, defaults)
            }
        }

        /**
         * Draws an outlined text field that masks what is typed. The label is always shown, and
         * supportingText is shown only when it is not null. The typed text comes in as value and
         * goes out through onValueChange, and the field itself holds no state.
         */
        @JvmStatic
        fun passwordField(
            value: String,
            label: String,
            supportingText: String?,
            isError: Boolean,
            onValueChange: (Any?) -> Any?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1360497298)
            // Slots 0 to 2 are value 4 or 2, label 32 or 16, and supportingText 256 or 128. These
            // three are always compared, while isError and onValueChange are compared only when
            // the caller left their slots empty.
            var dirty = (if (composer.changed(value)) 4 else 2) or changed or
                (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(supportingText)) 256 else 128)
            // If the caller already set either bit of isError's slot (0xc00), its bits are used as
            // given and no comparison is made. recoverySetup passes 3072, which is 0xc00, for its
            // first field, where isError is the constant false.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isError)) 2048 else 1024)
            }
            // The same rule applies to onValueChange's slot, 0x6000. unlockScreen passes 24576,
            // which is 0x6000, so its remembered change lambda is not compared here.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 16384 else 8192)
            }
            // 0x2493 keeps bit 0 and the unchanged bit of five slots, and 9362 is
            // 2+16+128+1024+8192. Any changed slot therefore runs the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val supportingContent: ComposableLambdaHolder?
                if (supportingText == null) {
                    composer.startReplaceGroup(1031657919)
                    composer.end(false)
                    supportingContent = null
                } else {
                    composer.startReplaceGroup(1031657920)
                    // The supporting text lambda is remembered under a fixed key and receives only
                    // the text.
                    supportingContent = ComposableLambdas.rememberLambda(-40481652, TextLambdas(supportingText, 12.toByte()), composer)
                    composer.end(false)
                }
                // A new transformation and new keyboard settings are built on every run and handed
                // straight to the field.
                val transformation = MaskedTransformation()
                val keyboard = KeyboardSettings(7, 0, 123)
                // The first flag word passes value's slot through as slot 0 and moves
                // onValueChange's slot (0xe000) down to slot 1 through shr 9 with the 0x70 mask.
                // Example: a changed onValueChange, 16384, becomes 32.
                TextFieldsAndCoroutines.outlinedTextField(
                    value,
                    onValueChange,
                    SizeModifiers.fillMaxWidth(BaseModifier.EMPTY, 1f),
                    false,
                    false,
                    null,
                    ComposableLambdas.rememberLambda(317223572, TextLambdas(label, 13.toByte()), composer),
                    null,
                    null,
                    null,
                    null,
                    supportingContent,
                    isError,
                    transformation,
                    keyboard,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    (dirty and 0xe) or 0x180180 or ((dirty shr 9) and 0x70),
                    (dirty and 0x1c00) or 0xc30000,
                    8196024,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PasswordFieldRecompose(value, label, supportingText, isError, onValueChange, changed)
            }
        }

        /**
         * Draws one of two forms in a scrolling column. If hasEarlierRecovery is true, it shows a
         * choice between reusing the earlier recovery and skipping. Otherwise it shows a password
         * field, a confirmation field and submit and skip buttons. The password and the
         * confirmation are saveable holders and the error is a plain remembered holder. All three,
         * together with both messages and onSubmit, go into the submit lambda.
         */
        @JvmStatic
        fun recoverySetup(
            saving: Boolean,
            hasEarlierRecovery: Boolean,
            onSubmit: (Any?) -> Any?,
            onSkip: () -> Any?,
            onUseEarlier: () -> Any?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1881957080)
            // Slots 0 to 4 are saving, hasEarlierRecovery, onSubmit, onSkip and onUseEarlier. A
            // changed value sets bit 2 of its slot and an unchanged one bit 1.
            val dirty = changed or (if (composer.changedBoolean(saving)) 4 else 2) or
                (if (composer.changedBoolean(hasEarlierRecovery)) 32 else 16) or
                (if (composer.changedInstance(onSubmit)) 256 else 128) or
                (if (composer.changedInstance(onSkip)) 2048 else 1024) or
                (if (composer.changedInstance(onUseEarlier)) 16384 else 8192)
            // As in passwordField, 9362 is the unchanged bits of five slots.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The password goes through rememberSaveable with an empty input array, and its
                // init lambda is remembered once so the same instance is passed on every run.
                val noInputs = arrayOfNulls<Any>(0)
                var passwordInit = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (passwordInit === empty) {
                    passwordInit = SaveableInitLambdas(2.toByte())
                    composer.updateRememberedValue(passwordInit)
                }
                val password = Saveables.rememberSaveable(noInputs, passwordInit as () -> Any?, composer, 48) as MutableValue
                val noConfirmInputs = arrayOfNulls<Any>(0)
                var confirmInit = composer.rememberedValue()
                if (confirmInit === empty) {
                    confirmInit = SaveableInitLambdas(0.toByte())
                    composer.updateRememberedValue(confirmInit)
                }
                // The confirmation is set up the same way as the password, with its own empty
                // input array and init lambda.
                val confirmation = Saveables.rememberSaveable(noConfirmInputs, confirmInit as () -> Any?, composer, 48) as MutableValue
                var errorValue = composer.rememberedValue()
                if (errorValue === empty) {
                    // The error starts as null, so the confirmation field first shows no error. It
                    // is a plain remembered holder, unlike the two saveable field holders.
                    errorValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(errorValue)
                }
                val error = errorValue as MutableValue
                // The 8 fills the placeholder of the too-short message.
                val tooShort = ResourceUi.stringResFormatted(
                    com.zenveria.app.global.R.string.recovery_password_short,
                    arrayOf<Any?>(8),
                    composer,
                )
                // mismatch is resolved on every run along with tooShort, and both are handed to
                // the submit lambda below.
                val mismatch = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_password_mismatch, composer)
                val baseModifier = BaseModifier.EMPTY
                // The column fills the width, scrolls vertically and is padded by 24 on every
                // side.
                val columnModifier = PaddingModifiers.paddingAll(
                    DialogsAndScroll.verticalScroll(
                        SizeModifiers.fillMaxWidth(baseModifier, 1f),
                        DialogsAndScroll.rememberScrollState(composer),
                        true,
                    ),
                    24f,
                )
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    LayoutEffects.ARRANGE_TOP,
                    UiConstants.CENTER_HORIZONTALLY,
                    composer,
                    48,
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, columnPolicy)
                NodeUpdater.set(UiConstants.SET_RESOLVED_LOCALS, composer, locals)
                // The key hash is written through NodeUpdater.set, and afterKeyHash runs before
                // the modifier setter.
                NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.afterKeyHash(composer)
                NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized)
                // This group is opened before the icon and is closed inside whichever branch runs.
                // The column's end(true) after the if/else needs both branches to have closed it
                // first.
                composer.startReplaceGroup(1736582442)
                val lockIcon = ResourceUi.painterRes(com.zenveria.app.global.R.drawable.ic_vault_lock, 0, composer)
                val iconModifier = SizeModifiers.size(baseModifier, 40f)
                val palette = ThemeLocals.colorScheme
                IconViews.icon(lockIcon, null, iconModifier, (composer.consume(palette) as ColorPalette).primary, composer, 440, 0)
                Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                // The earlier-recovery branch shows a title, a message, a full-width button for
                // onUseEarlier and a text button for onSkip. saving is not passed to either button
                // here.
                if (hasEarlierRecovery) {
                    composer.startReplaceGroup(1736754801)
                    val title = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_earlier_title, composer)
                    val typography = TypographyLocals.typography
                    TextViews.text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as TypographySet).titleLarge,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    val message = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_earlier_message, composer)
                    val bodyStyle = (composer.consume(typography) as TypographySet).bodyMedium
                    // The message is padded by 12 above and below.
                    TextViews.text(
                        message,
                        PaddingModifiers.paddingSymmetric(baseModifier, 0f, 12f, 1),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        131068,
                    )
                    // (dirty shr 12) and 0xe moves onUseEarlier from slot 4 to the button's slot
                    // 0.
                    ButtonApi.button(
                        onUseEarlier,
                        SizeModifiers.fillMaxWidth(baseModifier, 1f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        PaddingModifiers.confirmLabel,
                        composer,
                        ((dirty shr 12) and 0xe) or 0x30000030,
                        508,
                    )
                    // (dirty shr 9) and 0xe moves onSkip from slot 3 to the button's slot 0.
                    ButtonApi.textButton(
                        onSkip,
                        null,
                        false,
                        null,
                        null,
                        null,
                        PaddingModifiers.dismissLabel,
                        composer,
                        ((dirty shr 9) and 0xe) or 0x30000000,
                        510,
                    )
                    composer.end(false)
                    // This second end closes the group opened before the icon. The other branch
                    // closes it after its last button.
                    composer.end(false)
                } else {
                    // An empty replace group marks this branch. The group opened before the icon
                    // stays open until the end(false) after the last button.
                    composer.startReplaceGroup(1737464980)
                    composer.end(false)
                    val title = ResourceUi.stringRes(com.zenveria.app.global.R.string.vault_password_title, composer)
                    val typography = TypographyLocals.typography
                    TextViews.text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as TypographySet).titleLarge,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    val summary = ResourceUi.stringRes(com.zenveria.app.global.R.string.vault_password_summary, composer)
                    val bodyStyle = (composer.consume(typography) as TypographySet).bodyMedium
                    // The summary is drawn in the palette's error color.
                    val summaryColor = (composer.consume(palette) as ColorPalette).error
                    TextViews.text(
                        summary,
                        PaddingModifiers.paddingSymmetric(baseModifier, 0f, 12f, 1),
                        summaryColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        131064,
                    )
                    val passwordValue = password.value as String
                    // The hint is shown as the first field's supporting text, and that field never
                    // uses the error style.
                    val passwordLabel = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_password, composer)
                    val passwordHint = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_password_hint, composer)
                    // changed(password) compares the holder object itself. Because
                    // rememberSaveable returns the same holder each run, the change lambda is
                    // normally kept.
                    val invalidPassword = composer.changed(password)
                    var onPasswordChange = composer.rememberedValue()
                    if (invalidPassword || onPasswordChange === empty) {
                        // This lambda is given to the field as its onValueChange and holds the
                        // password holder.
                        onPasswordChange = TextChangeLambdas(password, 2.toByte())
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    // 3072 marks isError's slot as settled by the caller, and false never changes.
                    // passwordField therefore compares only the strings and the lambda.
                    passwordField(passwordValue, passwordLabel, passwordHint, false, onPasswordChange as (Any?) -> Any?, composer, 3072)
                    Spacers.spacer(composer, SizeModifiers.height(baseModifier, 8f))
                    val confirmValue = confirmation.value as String
                    val confirmLabel = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_password_again, composer)
                    // Only the confirmation field shows the error. errorText doubles as its
                    // supporting text, and its presence turns on the error style.
                    val errorText = error.value as String?
                    val hasError = error.value as String? != null
                    val invalidConfirm = composer.changed(confirmation)
                    var onConfirmChange = composer.rememberedValue()
                    if (invalidConfirm || onConfirmChange === empty) {
                        onConfirmChange = TextChangeLambdas(confirmation, 3.toByte())
                        composer.updateRememberedValue(onConfirmChange)
                    }
                    // With changed 0, passwordField compares every slot, including isError, which
                    // follows the error holder.
                    passwordField(confirmValue, confirmLabel, errorText, hasError, onConfirmChange as (Any?) -> Any?, composer, 0)
                    Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                    // Both buttons are disabled while saving.
                    val buttonsEnabled = !saving
                    val buttonModifier = SizeModifiers.fillMaxWidth(baseModifier, 1f)
                    // Rebuilt when either field holder, either message, or onSubmit's slot
                    // changes.
                    val invalidSubmit = composer.changed(password) or composer.changed(tooShort) or
                        composer.changed(confirmation) or composer.changed(mismatch) or ((dirty and 0x380) == 256)
                    var submit = composer.rememberedValue()
                    if (invalidSubmit || submit === empty) {
                        // The submit lambda receives both message strings, onSubmit, the two field
                        // holders and the error holder shown under the confirmation field.
                        // Everything the button does on a tap happens inside it.
                        val confirm = RecoveryConfirmLambdas(tooShort, mismatch, onSubmit, password, confirmation, error, 4.toByte())
                        composer.updateRememberedValue(confirm)
                        submit = confirm
                    }
                    // ButtonLabelLambdas receives saving, so the label can follow it while
                    // buttonsEnabled turns the button off.
                    ButtonApi.button(
                        submit as () -> Any?,
                        buttonModifier,
                        buttonsEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(-1926559170, ButtonLabelLambdas(5.toByte(), saving), composer),
                        composer,
                        805306416,
                        504,
                    )
                    // onSkip's slot is moved from slot 3 to the text button's slot 0, as in the
                    // other branch.
                    ButtonApi.textButton(
                        onSkip,
                        null,
                        buttonsEnabled,
                        null,
                        null,
                        null,
                        PaddingModifiers.secondaryLabel,
                        composer,
                        ((dirty shr 9) and 0xe) or 0x30000000,
                        506,
                    )
                    composer.end(false)
                }
                // This closes the column node for both branches.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = RecoverySetupRecompose(saving, hasEarlierRecovery, onSubmit, onSkip, onUseEarlier, changed)
            }
        }

        /**
         * Asks for a new PIN twice through pinPad. firstPin holds the first entry, and the title
         * turns into the confirm prompt once it is set. errorRes holds the message resource for a
         * failed step. All three reach PinEntryLambdas together with onPinSet. A notice dialog is
         * shown first while the saveable noticeSeen holder reads false.
         */
        @JvmStatic
        fun pinSetup(onPinSet: (Any?) -> Any?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(166768858)
            val dirty = changed or (if (composer.changedInstance(onPinSet)) 4 else 2)
            // One slot. (dirty & 3) == 2 means bit 0 is clear and onPinSet is unchanged; any other
            // value runs the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The first PIN starts as null, which makes the title show the set prompt.
                var firstPinValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (firstPinValue === empty) {
                    firstPinValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(firstPinValue)
                }
                val firstPin = firstPinValue as MutableValue
                // The error holder starts as null, which shows the hint message without the error
                // style.
                var errorValue = composer.rememberedValue()
                if (errorValue === empty) {
                    errorValue = androidx.compose.runtime.e.e(null)
                    composer.updateRememberedValue(errorValue)
                }
                val errorRes = errorValue as MutableValue
                val noInputs = arrayOfNulls<Any>(0)
                var noticeInit = composer.rememberedValue()
                if (noticeInit === empty) {
                    noticeInit = SaveableInitLambdas(1.toByte())
                    composer.updateRememberedValue(noticeInit)
                }
                // noticeSeen is saveable with an empty input array. Its starting value comes from
                // the remembered init lambda.
                val noticeSeen = Saveables.rememberSaveable(noInputs, noticeInit as () -> Any?, composer, 48) as MutableValue
                if (!(noticeSeen.value as Boolean)) {
                    composer.startReplaceGroup(-1065751797)
                    // The dismiss lambda is rebuilt only when the noticeSeen holder object
                    // differs, which it does not while rememberSaveable keeps returning the same
                    // one.
                    val invalidNotice = composer.changed(noticeSeen)
                    var dismiss = composer.rememberedValue()
                    if (invalidNotice || dismiss === empty) {
                        dismiss = StateToggleLambdas(noticeSeen, 29.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    // Both the dismiss action and the confirm button receive noticeSeen. The title
                    // and text are fixed lambdas taken from PaddingModifiers.
                    DialogsAndScroll.alertDialog(
                        dismiss as () -> Any?,
                        ComposableLambdas.rememberLambda(-415017241, DialogButtonLambdas(noticeSeen, 18.toByte()), composer),
                        null,
                        null,
                        null,
                        PaddingModifiers.noticeTitle,
                        PaddingModifiers.noticeText,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        composer,
                        1769520,
                        0,
                        16284,
                    )
                    composer.end(false)
                } else {
                    // An empty group under another key stands for the no-dialog branch, so the
                    // slot table tells the two states apart.
                    composer.startReplaceGroup(-1065201144)
                    composer.end(false)
                }
                // firstPin stays null until a first PIN is stored. After that the title changes,
                // which also clears pinPad's entry.
                val title = ResourceUi.stringRes(
                    if (firstPin.value as String? == null) {
                        com.zenveria.app.global.R.string.vault_set_pin
                    } else {
                        com.zenveria.app.global.R.string.vault_confirm_pin
                    },
                    composer,
                )
                // errorRes holds a string resource id. null shows the hint and turns off the error
                // style.
                val error = errorRes.value as Int?
                val message = ResourceUi.stringRes(error ?: com.zenveria.app.global.R.string.vault_set_pin_hint, composer)
                val isError = errorRes.value as Int? != null
                // 4 in slot 0 means onPinSet changed. The key lambda then has to be rebuilt to
                // hold the new callback.
                val invalidKey = (dirty and 0xe) == 4
                var onKey = composer.rememberedValue()
                if (invalidKey || onKey === empty) {
                    // This lambda is pinPad's onKey, so whatever the pad passes on arrives here,
                    // together with onPinSet and the two holders.
                    onKey = PinEntryLambdas(onPinSet, firstPin, errorRes, 2.toByte())
                    composer.updateRememberedValue(onKey)
                }
                // defaults 48 = 0x30 tells pinPad that both modifier and busy are defaulted, which
                // makes the null modifier valid.
                pinPad(title, message, isError, onKey as (Any?) -> Any?, null, false, composer, 0, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PinSetupRecompose(onPinSet, changed, 1.toByte())
            }
        }

        /**
         * Unlocks the vault with either a password form or the PIN pad. Both feed one handler that
         * receives the coroutine scope, the busy, lockout, wrong and attemptsLeft holders, verify,
         * onUnlocked and lockoutRemaining. Two launched effects run alongside: the biometric
         * effect and the countdown keyed on the lockout value. A footer holds the reset button
         * and, when biometrics are available, a biometric button. The reset dialog is drawn after
         * the layout.
         */
        @JvmStatic
        fun unlockScreen(
            biometricAvailable: Boolean,
            usePassword: Boolean,
            verify: (Any?, Any?) -> Any?,
            lockoutRemaining: () -> Any?,
            onUnlocked: () -> Any?,
            onBiometric: () -> Any?,
            onReset: () -> Any?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1557662355)
            // Slots 0 to 6 are biometricAvailable, usePassword, verify, lockoutRemaining,
            // onUnlocked, onBiometric and onReset, each either 4 or 2 shifted by 3 per slot.
            // verify is compared with changed, and the other callbacks with changedInstance.
            val dirty = changed or (if (composer.changedBoolean(biometricAvailable)) 4 else 2) or
                (if (composer.changedBoolean(usePassword)) 32 else 16) or
                (if (composer.changed(verify)) 256 else 128) or
                (if (composer.changedInstance(lockoutRemaining)) 2048 else 1024) or
                (if (composer.changedInstance(onUnlocked)) 16384 else 8192) or
                (if (composer.changedInstance(onBiometric)) 131072 else 65536) or
                (if (composer.changedInstance(onReset)) 1048576 else 524288)
            // 0x92493 keeps bit 0 and the unchanged bit of seven slots. 599186 is
            // 2+16+128+1024+8192+65536+524288.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var wrongValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (wrongValue === empty) {
                    // wrong starts as false and attemptsLeft as 0. With 0 attempts left, a wrong
                    // entry shows the plain wrong message, not the one with a count.
                    wrongValue = androidx.compose.runtime.e.e(false)
                    composer.updateRememberedValue(wrongValue)
                }
                val wrong = wrongValue as MutableValue
                var attemptsValue = composer.rememberedValue()
                if (attemptsValue === empty) {
                    attemptsValue = androidx.compose.runtime.e.e(0)
                    composer.updateRememberedValue(attemptsValue)
                }
                val attemptsLeft = attemptsValue as MutableValue
                var busyValue = composer.rememberedValue()
                if (busyValue === empty) {
                    // busy starts as false. It disables the submit button and the pad's keys, and
                    // it picks the unlock label.
                    busyValue = androidx.compose.runtime.e.e(false)
                    composer.updateRememberedValue(busyValue)
                }
                val busy = busyValue as MutableValue
                var lockoutValue = composer.rememberedValue()
                if (lockoutValue === empty) {
                    // lockoutRemaining is read only when this state is first remembered.
                    lockoutValue = androidx.compose.runtime.e.e(lockoutRemaining())
                    composer.updateRememberedValue(lockoutValue)
                }
                val lockout = lockoutValue as MutableValue
                var resetDialogValue = composer.rememberedValue()
                if (resetDialogValue === empty) {
                    // resetDialog starts as false. The footer's reset button and the dialog's
                    // dismiss and buttons all receive this holder.
                    resetDialogValue = androidx.compose.runtime.e.e(false)
                    composer.updateRememberedValue(resetDialogValue)
                }
                val resetDialog = resetDialogValue as MutableValue
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // The scope is remembered once, so changedInstance(coroutineScope) in the
                    // handler check reports no change after the first run.
                    scopeValue = LayoutEffects.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as UiCoroutineScope
                // The effect lambda is rebuilt when biometricAvailable's slot (0xe == 4) or
                // onBiometric's slot (0x70000 == 131072) reports a change.
                val invalidEffect = ((dirty and 0xe) == 4) or ((dirty and 0x70000) == 131072)
                var biometricEffect = composer.rememberedValue()
                if (invalidEffect || biometricEffect === empty) {
                    biometricEffect = UnlockEffectLambdas(biometricAvailable, onBiometric, null)
                    composer.updateRememberedValue(biometricEffect)
                }
                // The effect is keyed on Unit, a constant, while the countdown below is keyed on
                // the changing lockout value.
                LayoutEffects.launchedEffect(biometricEffect as (Any?, Any?) -> Any?, composer, Unit)
                val lockoutKey: Long = (lockout.value as Number).toLong()
                // 0x1c00 is lockoutRemaining's slot. Its changed bit, 2048, is used both for the
                // countdown here and for the handler check below.
                val lockoutDirty = dirty and 0x1c00
                val invalidCountdown = lockoutDirty == 2048
                var countdown = composer.rememberedValue()
                if (invalidCountdown || countdown === empty) {
                    // The countdown lambda receives lockoutRemaining and the lockout holder, which
                    // the status and canSubmit read.
                    countdown = CountdownLambdas(lockoutRemaining, lockout, null, 0.toByte())
                    composer.updateRememberedValue(countdown)
                }
                // Keyed on the current lockout value.
                LayoutEffects.launchedEffect(countdown as (Any?, Any?) -> Any?, composer, lockoutKey)
                val status: String
                // Status priority: lockout first, then a wrong entry with attempts left, then a
                // plain wrong entry, otherwise empty.
                if ((lockout.value as Number).toLong() > 0L) {
                    composer.startReplaceGroup(-2030037135)
                    val waitArgs = arrayOfNulls<Any>(1)
                    // Whole thousands plus one, so the shown count never drops to 0 while locked:
                    // 2500 → 3, 2000 → 3, 1 → 1.
                    waitArgs[0] = ((lockout.value as Number).toLong() / 1000L + 1L).toInt()
                    status = ResourceUi.stringResFormatted(com.zenveria.app.global.R.string.vault_wait, waitArgs, composer)
                    composer.end(false)
                } else if (wrong.value as Boolean && (attemptsLeft.value as Number).toInt() > 0) {
                    composer.startReplaceGroup(-2030034138)
                    status = ResourceUi.stringResFormatted(
                        com.zenveria.app.global.R.string.vault_pin_wrong_left,
                        arrayOf<Any?>((attemptsLeft.value as Number).toInt()),
                        composer,
                    )
                    composer.end(false)
                } else if (wrong.value as Boolean) {
                    // This call opens a replace group under the given key, resolves the wrong-PIN
                    // string and closes the group, so this branch matches the shape of the others.
                    status = ComposeHelpers.stringInReplaceGroup(
                        composer,
                        -2030031877,
                        com.zenveria.app.global.R.string.vault_pin_wrong,
                        composer,
                        false,
                    )
                } else {
                    // No status gives an empty string, which downstream means no supporting text
                    // in the password form and no error style in either mode.
                    composer.startReplaceGroup(1493576619)
                    composer.end(false)
                    status = ""
                }
                // Rebuilt when verify, the coroutine scope, onUnlocked or lockoutRemaining change.
                val invalidHandler = ((dirty and 0x380) == 256) or composer.changedInstance(coroutineScope) or
                    ((dirty and 0xe000) == 16384) or (lockoutDirty == 2048)
                var handler = composer.rememberedValue()
                if (invalidHandler || handler === empty) {
                    // One handler serves both modes. It is the password form's submit target
                    // through SubmitLambdas and the pin pad's onKey directly.
                    handler = CompositeLambdas(coroutineScope, busy, lockout, verify, onUnlocked, lockoutRemaining, wrong, attemptsLeft)
                    composer.updateRememberedValue(handler)
                }
                val onSubmit = handler as (Any?) -> Any?
                val arrangeTop = LayoutEffects.ARRANGE_TOP
                // The outer column, aligned to the start edge, holds the entry form or pad and
                // then the footer row.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, UiConstants.START, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val baseModifier = BaseModifier.EMPTY
                val materialized = ModifierMaterializer.materialize(composer, baseModifier)
                composer.startReusableNode()
                val factory = UiLayoutNode.CONSTRUCTOR
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiConstants.SET_MEASURE_POLICY
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = UiConstants.SET_RESOLVED_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.afterKeyHash(composer)
                val setModifier = UiConstants.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                if (usePassword) {
                    composer.startReplaceGroup(-876344275)
                    // The password holder is created only in this branch and is not keyed, so
                    // typed text survives recompositions while usePassword stays true.
                    var passwordValue = composer.rememberedValue()
                    if (passwordValue === empty) {
                        passwordValue = androidx.compose.runtime.e.e("")
                        composer.updateRememberedValue(passwordValue)
                    }
                    val password = passwordValue as MutableValue
                    // The form pads for the on-screen keyboard, fills the width, scrolls and is
                    // padded by 24.
                    val formModifier = PaddingModifiers.paddingAll(
                        DialogsAndScroll.verticalScroll(
                            SizeModifiers.fillMaxWidth(InsetModifiers.imePadding(), 1f),
                            DialogsAndScroll.rememberScrollState(composer),
                            true,
                        ),
                        24f,
                    )
                    // The form centres its children horizontally and stacks them from the top.
                    val formPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, UiConstants.CENTER_HORIZONTALLY, composer, 48)
                    val formKeyHash = composer.compoundKeyHash.hashCode()
                    val formLocals = composer.currentLocals()
                    val formMaterialized = ModifierMaterializer.materialize(composer, formModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, formPolicy)
                    NodeUpdater.set(setLocals, composer, formLocals)
                    NodeHashes.setCompositeKeyHash(formKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, formMaterialized)
                    IconViews.icon(
                        ResourceUi.painterRes(com.zenveria.app.global.R.drawable.ic_vault_lock, 0, composer),
                        null,
                        SizeModifiers.size(baseModifier, 40f),
                        (composer.consume(ThemeLocals.colorScheme) as ColorPalette).primary,
                        composer,
                        440,
                        0,
                    )
                    Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                    TextViews.text(
                        ResourceUi.stringRes(com.zenveria.app.global.R.string.vault_enter_password, composer),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(TypographyLocals.typography) as TypographySet).titleLarge,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                    val currentPassword = password.value as String
                    val passwordLabel = ResourceUi.stringRes(com.zenveria.app.global.R.string.recovery_password, composer)
                    // An empty status means no supporting text and no error style.
                    val supporting = if (status.length == 0) null else status
                    val hasStatus = status.length > 0
                    var onPasswordChange = composer.rememberedValue()
                    if (onPasswordChange === empty) {
                        // The change lambda is remembered without a key and holds both the
                        // password and wrong holders.
                        onPasswordChange = PasswordInputLambdas(password, wrong, 7.toByte())
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    // 24576 is 0x6000, which marks onValueChange's slot as unchanged, so the
                    // remembered lambda is not compared inside passwordField.
                    passwordField(currentPassword, passwordLabel, supporting, hasStatus, onPasswordChange as (Any?) -> Any?, composer, 24576)
                    Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16f))
                    // Submit needs an idle screen, a non-empty password and no lockout.
                    val canSubmit = !(busy.value as Boolean) && (password.value as String).length > 0 &&
                        (lockout.value as Number).toLong() <= 0L
                    val buttonModifier = SizeModifiers.fillMaxWidth(baseModifier, 1f)
                    // onSubmit is the remembered handler, so this check reports a change only
                    // after the handler above was rebuilt.
                    val invalidSubmit = composer.changed(onSubmit)
                    var submit = composer.rememberedValue()
                    if (invalidSubmit || submit === empty) {
                        // SubmitLambdas receives the handler and the password holder, and the
                        // button runs it.
                        submit = SubmitLambdas(onSubmit, password, 3.toByte())
                        composer.updateRememberedValue(submit)
                    }
                    ButtonApi.button(
                        submit as () -> Any?,
                        buttonModifier,
                        canSubmit,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(-168192502, UnlockLabelLambdas(busy, 5.toByte()), composer),
                        composer,
                        805306416,
                        504,
                    )
                    // end(true) closes the form column and end(false) closes this branch's replace
                    // group.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-874674119)
                    val title = ResourceUi.stringRes(com.zenveria.app.global.R.string.vault_enter_pin, composer)
                    val hasStatus = status.length > 0
                    val isBusy = busy.value as Boolean
                    // With defaults 0, the IME-padding modifier and busy are used as given.
                    pinPad(title, status, hasStatus, onSubmit, InsetModifiers.imePadding(), isBusy, composer, 0, 0)
                    composer.end(false)
                }
                // The footer fills the width, is padded by 16 and spreads its buttons apart, so
                // the reset button and the biometric button sit at opposite ends.
                val footerModifier = PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(baseModifier, 1f), 16f)
                val footerPolicy = RowPolicies.rowMeasurePolicy(
                    LayoutEffects.ARRANGE_SPACE_BETWEEN,
                    UiConstants.CENTER_VERTICALLY,
                    composer,
                    6,
                )
                val footerKeyHash = composer.compoundKeyHash.hashCode()
                val footerLocals = composer.currentLocals()
                val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, footerPolicy)
                NodeUpdater.set(setLocals, composer, footerLocals)
                NodeHashes.setCompositeKeyHash(footerKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, footerMaterialized)
                var showReset = composer.rememberedValue()
                if (showReset === empty) {
                    // This is the reset button's action. It holds resetDialog, and a true value
                    // there shows the dialog below.
                    showReset = StateToggleLambdas(resetDialog, 21.toByte())
                    composer.updateRememberedValue(showReset)
                }
                // ButtonLabelLambdas receives usePassword, so the reset label can differ between
                // password and PIN modes.
                ButtonApi.textButton(
                    showReset as () -> Any?,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(1038238122, ButtonLabelLambdas(6.toByte(), usePassword), composer),
                    composer,
                    805306374,
                    510,
                )
                if (biometricAvailable) {
                    composer.startReplaceGroup(-1030256259)
                    // onBiometric's slot, 0x70000, is moved to the button's slot 0 through shr 15
                    // with the 0xe mask.
                    ButtonApi.textButton(
                        onBiometric,
                        null,
                        false,
                        null,
                        null,
                        null,
                        PaddingModifiers.extraLabel,
                        composer,
                        ((dirty shr 15) and 0xe) or 0x30000000,
                        510,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1030140939)
                    composer.end(false)
                }
                // The first end(true) closes the footer row and the second closes the outer
                // column. The dialog is composed outside both.
                composer.end(true)
                composer.end(true)
                if (resetDialog.value as Boolean) {
                    composer.startReplaceGroup(1496606220)
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        // A second StateToggleLambdas over resetDialog serves as the dismiss
                        // action and is remembered once.
                        dismiss = StateToggleLambdas(resetDialog, 22.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    // VaultResetText picks the strings by usePassword. Mode 4 gives
                    // vault_forgot_password or vault_forgot_pin as the title, and mode 3 gives
                    // vault_forgot_password_message or vault_forgot_message as the text.
                    // ResetDialogLambdas receives onReset and the holder.
                    DialogsAndScroll.alertDialog(
                        dismiss as () -> Any?,
                        ComposableLambdas.rememberLambda(1890965222, ResetDialogLambdas(onReset, resetDialog, 2.toByte()), composer),
                        null,
                        ComposableLambdas.rememberLambda(166356900, DialogButtonLambdas(resetDialog, 15.toByte()), composer),
                        null,
                        ComposableLambdas.rememberLambda(-1558251422, VaultResetText(4.toByte(), usePassword), composer),
                        ComposableLambdas.rememberLambda(1874411713, VaultResetText(3.toByte(), usePassword), composer),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        composer,
                        1772598,
                        0,
                        16276,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1497347151)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = UnlockScreenRecompose(
                    biometricAvailable,
                    usePassword,
                    verify,
                    lockoutRemaining,
                    onUnlocked,
                    onBiometric,
                    onReset,
                    changed,
                )
            }
        }

        /**
         * Wraps the vault UI in a scaffold. It keeps two remembered holders, menuOpen and
         * selected, and passes them with the flags and callbacks it needs to the top bar lambda.
         * mode and onBack go to the VaultScreenLambdas slot. The body lambda receives the
         * remaining parameters, including the view model and the item callbacks that vaultGrid
         * uses.
         */
        @JvmStatic
        fun vaultScreen(
            mode: VaultScreenMode,
            viewModel: VaultViewModel?,
            contentState: ContentState?,
            biometricAvailable: Boolean,
            selectionMode: Boolean,
            initialSelected: Boolean,
            onNavigateBack: () -> Any?,
            onPinSet: (Any?) -> Any?,
            verify: (Any?, Any?) -> Any?,
            lockoutRemaining: () -> Any?,
            onBiometric: () -> Any?,
            onSelectAll: (Any?) -> Any?,
            onReset: () -> Any?,
            onOpenItem: (Any?) -> Any?,
            onItemAction: (Any?) -> Any?,
            onPreviewAction: (Any?) -> Any?,
            onBack: () -> Any?,
            onOpenSettings: (() -> Any?)?,
            usePassword: Boolean,
            isSaving: Boolean,
            hasSelection: Boolean,
            hasEarlierRecovery: Boolean,
            onUnlocked: (() -> Any?)?,
            onRecoverySubmit: ((Any?) -> Any?)?,
            onSkipRecovery: (() -> Any?)?,
            onDelete: (() -> Any?)?,
            showRecovery: Boolean,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1733478877)
            // More than ten parameters, so the slots spill into three Ints at ten per Int (bits
            // 1–30). Only firstDirty includes changed. secondDirty (onBiometric…isSaving) and
            // thirdDirty (hasSelection…showRecovery) are computed here alone.
            val firstDirty = changed or (if (composer.changedInt(mode.ordinal)) 4 else 2) or
                (if (composer.changedInstance(viewModel)) 32 else 16) or
                (if (composer.changed(contentState)) 256 else 128) or
                (if (composer.changedBoolean(biometricAvailable)) 2048 else 1024) or
                (if (composer.changedBoolean(selectionMode)) 16384 else 8192)
            // initialSelected is slot 5 at bits 16 to 18, and onNavigateBack is slot 6.
            val selectedDirty = firstDirty or (if (composer.changedBoolean(initialSelected)) 131072 else 65536)
            val backDirty = selectedDirty or (if (composer.changedInstance(onNavigateBack)) 1048576 else 524288)
            val pinDirty = backDirty or (if (composer.changedInstance(onPinSet)) 8388608 else 4194304)
            val verifyDirty = pinDirty or (if (composer.changed(verify)) 67108864 else 33554432)
            // onPinSet, verify and lockoutRemaining fill slots 7 to 9. lockoutRemaining's bits,
            // 268435456 or 536870912, reach bit 29.
            val dirty = verifyDirty or (if (composer.changedInstance(lockoutRemaining)) 536870912 else 268435456)
            // The second word starts again at bit 1 for slot 0. Its bit 0 is never set, because
            // changed is folded only into the first word.
            val secondDirty = (if (composer.changedInstance(onBiometric)) 4 else 2) or
                (if (composer.changedInstance(onSelectAll)) 32 else 16) or
                (if (composer.changedInstance(onReset)) 256 else 128) or
                (if (composer.changedInstance(onOpenItem)) 2048 else 1024) or
                (if (composer.changedInstance(onItemAction)) 16384 else 8192) or
                (if (composer.changedInstance(onPreviewAction)) 131072 else 65536) or
                (if (composer.changedInstance(onBack)) 1048576 else 524288) or
                (if (composer.changedInstance(onOpenSettings)) 8388608 else 4194304) or
                (if (composer.changedBoolean(usePassword)) 67108864 else 33554432) or
                (if (composer.changedBoolean(isSaving)) 536870912 else 268435456)
            // The third word has only seven slots, so its mask is the seven-slot 0x92493 and not
            // the ten-slot one.
            val thirdDirty = (if (composer.changedBoolean(hasSelection)) 4 else 2) or
                (if (composer.changedBoolean(hasEarlierRecovery)) 32 else 16) or
                (if (composer.changedInstance(onUnlocked)) 256 else 128) or
                (if (composer.changedInstance(onRecoverySubmit)) 2048 else 1024) or
                (if (composer.changedInstance(onSkipRecovery)) 16384 else 8192) or
                (if (composer.changedInstance(onDelete)) 131072 else 65536) or
                (if (composer.changedBoolean(showRecovery)) 1048576 else 524288)
            // Runs when any of the three words has a slot not marked unchanged, or when bit 0 of
            // dirty is set.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (secondDirty and 0x12492493) != 306783378 ||
                        (thirdDirty and 0x92493) != 599186,
                )
            ) {
                var menuValue = composer.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (menuValue === empty) {
                    // menuOpen starts as false and is passed only to the top bar lambda.
                    menuValue = androidx.compose.runtime.e.e(false)
                    composer.updateRememberedValue(menuValue)
                }
                val menuOpen = menuValue as MutableValue
                // selected is reset to initialSelected whenever that parameter's slot (5) reports
                // a change.
                val invalidSelected = (dirty and 0x70000) == 131072
                var selectedValue = composer.rememberedValue()
                if (invalidSelected || selectedValue === empty) {
                    selectedValue = androidx.compose.runtime.e.e(initialSelected)
                    composer.updateRememberedValue(selectedValue)
                }
                val selected = selectedValue as MutableValue
                NodeUpdater.scaffold(
                    null,
                    ComposableLambdas.rememberLambda(
                        1700339943,
                        VaultTopBarLambdas(
                            contentState,
                            onNavigateBack,
                            onOpenSettings,
                            mode,
                            menuOpen,
                            selectionMode,
                            selected,
                            onSelectAll,
                            usePassword,
                            onSkipRecovery,
                            hasSelection,
                            onDelete,
                        ),
                        composer,
                    ),
                    null,
                    null,
                    ComposableLambdas.rememberLambda(1755620202, VaultScreenLambdas(mode, onBack, 23.toByte()), composer),
                    0,
                    0L,
                    0L,
                    null,
                    ComposableLambdas.rememberLambda(
                        -351001550,
                        VaultBodyLambdas(
                            mode,
                            isSaving,
                            hasEarlierRecovery,
                            showRecovery,
                            onRecoverySubmit,
                            onSkipRecovery,
                            onOpenSettings,
                            onPinSet,
                            biometricAvailable,
                            usePassword,
                            verify,
                            lockoutRemaining,
                            onUnlocked,
                            onBiometric,
                            onReset,
                            viewModel,
                            onOpenItem,
                            onItemAction,
                            onPreviewAction,
                        ),
                        composer,
                    ),
                    composer,
                    805330992,
                    493,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The recompose lambda receives all twenty-seven parameters and the original
                // changed value.
                scope.updateScope = VaultScreenRecompose(
                    mode,
                    viewModel,
                    contentState,
                    biometricAvailable,
                    selectionMode,
                    initialSelected,
                    onNavigateBack,
                    onPinSet,
                    verify,
                    lockoutRemaining,
                    onBiometric,
                    onSelectAll,
                    onReset,
                    onOpenItem,
                    onItemAction,
                    onPreviewAction,
                    onBack,
                    onOpenSettings,
                    usePassword,
                    isSaving,
                    hasSelection,
                    hasEarlierRecovery,
                    onUnlocked,
                    onRecoverySubmit,
                    onSkipRecovery,
                    onDelete,
                    showRecovery,
                    changed,
                )
            }
        }

        /**
         * Draws a 16:9 thumbnail frame for one item. A bitmap is produced by ThumbnailLoader and
         * drawn when available, and an icon picked by the item type's ordinal is placed on top.
         * The loader lambda receives the view model and the item and is kept until either slot
         * reports a change.
         */
        @JvmStatic
        fun vaultThumbnail(item: VaultItem, viewModel: VaultViewModel, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1153715197)
            // Slot 0 is item, 4 or 2, and slot 1 is viewModel, 32 or 16.
            val dirty = (if (composer.changed(item)) 4 else 2) or changed or
                (if (composer.changedInstance(viewModel)) 32 else 16)
            // 0x13 keeps bit 0 and the unchanged bits of both slots, and 18 is 2+16.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val path = item.path
                // Rebuilt when item's or viewModel's slot reports a change, or viewModel is a
                // different instance.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(viewModel))
                var loader = composer.rememberedValue()
                var iconRes: Int? = null
                if (invalid || loader === RememberSentinel.EMPTY) {
                    // The loader lambda receives viewModel and item, and it runs for produceState.
                    loader = ThumbnailLoader(viewModel, item, null, 18.toByte())
                    composer.updateRememberedValue(loader)
                }
                // Starts as null, so the frame shows no image until the loader produces a bitmap.
                // Keyed on path.
                val bitmapState = StateProducers.produceState(null, path, loader as (Any?, Any?) -> Any?, composer, 6)
                val baseModifier = BaseModifier.EMPTY
                // Width fills the parent and height is width / 1.7777778 (16:9), with corners
                // rounded by 8.
                val frameModifier = ClipModifiers.clip(
                    AspectModifiers.aspectRatio(SizeModifiers.fillMaxWidth(baseModifier, 1f), 1.7777778f),
                    ShapeFactory.rounded(8f),
                )
                // The frame background is a fixed color given as a Long. It shows while no bitmap
                // has arrived.
                val frameColor = LayoutEffects.colorFromLong(4280295716L)
                val rectangle = Shapes.RECTANGLE
                val backgroundModifier = DrawModifiers.background(frameModifier, frameColor, rectangle)
                // The frame is a box that centres its children, so the type icon sits in the
                // middle of the image.
                val boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.CENTER, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, boxPolicy)
                NodeUpdater.set(UiConstants.SET_RESOLVED_LOCALS, composer, locals)
                NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.afterKeyHash(composer)
                NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized)
                // Each read of bitmapState.value here re-runs the body when the loader produces a
                // bitmap.
                val bitmap = bitmapState.value as Bitmap?
                if (bitmap == null) {
                    composer.startReplaceGroup(-1798726603)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1798726602)
                    // The bitmap fills the whole frame, under the icon drawn next.
                    ImageViews.image(BitmapImage(bitmap), null, SizeModifiers.FILL_MAX_SIZE, composer, 25008, 232)
                    composer.end(false)
                }
                val ordinal = item.type().ordinal
                // Ordinals 0 and 1 get the play icon, 3 the download icon and 2 no icon. Any other
                // ordinal hits noBranchMatched.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            WhenErrors.noBranchMatched()
                            return
                        }
                        iconRes = com.zenveria.app.global.R.drawable.ic_menu_download
                    }
                } else {
                    iconRes = com.zenveria.app.global.R.drawable.ic_media_play
                }
                if (iconRes != null) {
                    composer.startReplaceGroup(-1798298337)
                    val painter = ResourceUi.painterRes(iconRes, 0, composer)
                    val tint = ColorValue.WHITE
                    // The icon is a 30-size circle filled with a fixed ARGB color, padded by 4 and
                    // tinted white.
                    IconViews.icon(
                        painter,
                        null,
                        PaddingModifiers.paddingAll(
                            DrawModifiers.background(
                                ClipModifiers.clip(SizeModifiers.size(baseModifier, 30f), ShapeFactory.CIRCLE),
                                LayoutEffects.colorFromArgb(1711276032),
                                rectangle,
                            ),
                            4f,
                        ),
                        tint,
                        composer,
                        3128,
                        0,
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1797969365)
                    composer.end(false)
                }
                // This end(true) closes the frame box opened by startReusableNode.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The recompose lambda is a VaultScreenLambdas instance with its byte tag 24, and
                // it holds item, viewModel and changed.
                scope.updateScope = VaultScreenLambdas(item, viewModel, changed, 24.toByte())
            }
        }
}
