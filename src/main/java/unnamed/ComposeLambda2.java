/*
 * Composable lambda with three bodies chosen by kind, each taking a composer and change flags and
 * returning Unit. Kind 1 lays out a full-width column with insets and, when optional sheet content
 * is present, renders a bottom sheet whose content is a kind-0 instance built from localized
 * labels. Kind 0 lays out a clickable box from a remembered ScopedAction and ScreenRequest. The
 * remaining kind blends text and paragraph styles between two SortOrder values at a progress read
 * from state and hands the result to BoxLayout.provide. The Object fields hold different types per
 * kind, so each constructor fixes how invoke casts them.
 */
package unnamed;

import com.zenveria.app.global.R;

public final class ComposeLambda2 implements Function2 {
    
    /**
     * Selects the invoke branch: the first constructor sets 1, the second 0, and the last 2, which
     * the default case handles.
     */
    public final byte kind;
    
    /**
     * For kinds 0 and 1, first, second and third hold a DownloadQueue, an Action and a
     * CoroutineScope; for kind 2 they hold the start SortOrder, the end SortOrder and a state
     * whose value is the progress float.
     */
    public final Object first;
    
    public final Object second;
    
    public final Object third;
    
    /**
     * Kinds 0 and 1 pass this on to ScreenRequest or to the nested lambda; kind 2 uses it to
     * decide whether the blended order takes its color from subtitle's state.
     */
    public final boolean enabled;
    
    /**
     * Kind 1 keeps an AnimatableHolder here, kind 0 the dismiss label, and kind 2 a state holding
     * the ColorValue whose long is passed first to BoxLayout.provide.
     */
    public final Object title;
    
    /**
     * Kind 1 keeps the optional sheet content here, where null skips the sheet; kind 0 keeps the
     * expand label; kind 2 keeps a state holding the override ColorValue.
     */
    public final Object subtitle;
    
    /**
     * Kind 1 keeps the ComposeLambdaWrapper2 shown after the layout, kind 0 the collapse label,
     * and kind 2 the ComposeFunction3 wrapped in a ZoomBox.
     */
    public final Object description;
    
    /**
     * Kind 1 keeps a function returning the column's Insets, kind 0 the content run inside the
     * box, and kind 2 the Scope wrapped in a ZoomBox.
     */
    public final Object content;
    
    public ComposeLambda2(Function2 content, AnimatableHolder title, DownloadQueue first, Function2 subtitle, ComposeLambdaWrapper2 description, Action second, CoroutineScope third, boolean enabled) {
        this.kind = 1;
        
        this.content = content;
        this.title = title;
        this.first = first;
        this.subtitle = subtitle;
        this.description = description;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Shared by all branches: EMPTY is compared against remembered slots to detect a first
        // pass, and nodeFactory builds the layout node when the composer is inserting.
        NodeFactory nodeFactory = Effects.NODE_FACTORY;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        boolean enabledParam = this.enabled;
        Unit unit = Unit.INSTANCE;
        
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                CoroutineScope recorder = (CoroutineScope) this.third;
                Action session = (Action) this.second;
                DownloadQueue dm = (DownloadQueue) this.first;
                // The body runs only when shouldExecute agrees; its second argument is false only
                // when the two low bits of flags equal 2, as with flags 2 or 6. Otherwise
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The non-short-circuit | evaluates every changed call on each pass instead of
                    // stopping at the first input that changed.
                    boolean changedResult = composer.changed(dm) | composer.changed(session) | composer.changedInstance(recorder);
                    Object result = composer.rememberedValue();
                    // A new ScopedAction is built when the slot still holds EMPTY or when the
                    // queue, action or scope changed; otherwise the remembered one is reused.
                    if (changedResult || result == empty) {
                        result = new ScopedAction(dm, session, recorder);
                        composer.updateRememberedValue(result);
                    }
                    
                    Action action = (Action) result;
                    // The action is wrapped twice, first in ActionWrapper with mode 2 and then in
                    // ClickHandler, before it serves as the handler for Subscriptions.create.
                    ActionWrapper actionWrapper = new ActionWrapper(action, (byte) 2);
                    ClickHandler helper = new ClickHandler(actionWrapper);
                    // The ScreenRequest is rebuilt when any of seven inputs changes: enabled, the
                    // queue, the three labels, the action or the scope.
                    boolean changedParams = composer.changedBoolean(enabledParam) | composer.changed(dm)
                            | composer.changed((String) this.title) | composer.changed(session)
                            | composer.changed((String) this.subtitle) | composer.changedInstance(recorder)
                            | composer.changed((String) this.description);
                    String titleValue = (String) this.title;
                    String subtitleValue = (String) this.subtitle;
                    String descriptionValue = (String) this.description;
                    Action sessionValue = (Action) this.second;
                    CoroutineScope recorderValue = (CoroutineScope) this.third;
                    Object request = composer.rememberedValue();
                    if (changedParams || request == empty) {
                        request = new ScreenRequest(this.enabled, dm, titleValue, subtitleValue, descriptionValue, sessionValue, recorderValue);
                        composer.updateRememberedValue(request);
                    }
                    
                    // The remembered request, cast to Callback2, is combined with the click
                    // handler and true into the box's modifier.
                    Modifier bridge = Subscriptions.create(helper, true, (Callback2) request);
                    Function2 trigger = (Function2) this.content;
                    Layouts boxer = ContentLayouts.boxMeasurePolicy(Rect4.ROOT, false);
                    int keyHash = StyleKeys.compositeKeyHash(composer);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier triggerResult = Closeables.bind(composer, bridge);
                    composer.startDefaults();
                    // A fresh node is created on the first insertion; on later passes the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    
                    Updater.set(Rect4.SET_CONTENT, composer, boxer);
                    Updater.set(Rect4.SET_DENSITY, composer, localMap);
                    UpdaterBlock setBlock = Rect4.SET_LAYOUT;
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash, so an unchanged hash skips the SET_LAYOUT update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        StringConcatKt.updateKey(keyHash, composer, keyHash, setBlock);
                    }
                    
                    Updater.set(Rect4.SET_MEASURE_POLICY, composer, triggerResult);
                    // Runs the content function inside the box once the node's policy, locals and
                    // modifier are set.
                    StringConcatKt.callContent(0, trigger, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                
                return unit;
            }
            case 1: {
                DownloadQueue dm = (DownloadQueue) this.first;
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                AnimatableHolder wrapper = (AnimatableHolder) this.title;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The column modifier fills the full width at fraction 1.0 and applies the
                    // Insets that content returns when called with this composer and 0.
                    Modifier annotated = ComposeDefaults.withInsets(SizeModifiers.fillWidth(ColorPalette.INSTANCE, 1.0f), (Insets) ((Function2) this.content).invoke(composer, 0));
                    // The listener is rebuilt only when the holder instance changes or the slot
                    // still holds EMPTY.
                    boolean changedResult = composer.changedInstance(wrapper);
                    Object result = composer.rememberedValue();
                    if (changedResult || result == empty) {
                        result = new AnimatableListener(wrapper, (byte) 2);
                        composer.updateRememberedValue(result);
                    }
                    
                    // The remembered listener and then an ActionLambda over the queue are chained
                    // onto the inset modifier, in that order.
                    Modifier lambdaResult = WithContextRunner.combine(WithContextRunner.combine(annotated, (Callback2) result), new ActionLambda(dm, (byte) 1));
                    Function2 bridge2 = (Function2) this.subtitle;
                    ComposeLambdaWrapper2 composeResult = (ComposeLambdaWrapper2) this.description;
                    Action uuid1 = (Action) this.second;
                    CoroutineScope pageIndicator = (CoroutineScope) this.third;
                    // Children stack from the top and align to the start edge.
                    ComposeNode animOptions = ComposeHelper.columnMeasurePolicy(Anim.TOP, Rect4.START, composer, 0);
                    int contentResult = StyleKeys.compositeKeyHash(composer);
                    CompositionLocalMap contentHandlerResult = composer.currentCompositionLocalMap();
                    Modifier contentHandlerResult1 = Closeables.bind(composer, lambdaResult);
                    composer.startDefaults();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    
                    Updater.set(Rect4.SET_CONTENT, composer, animOptions);
                    Updater.set(Rect4.SET_DENSITY, composer, contentHandlerResult);
                    UpdaterBlock setBlock = Rect4.SET_LAYOUT;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), contentResult)) {
                        StringConcatKt.updateKey(contentResult, composer, contentResult, setBlock);
                    }
                    
                    Updater.set(Rect4.SET_MEASURE_POLICY, composer, contentHandlerResult1);
                    // The sheet is composed only when subtitle holds content; a null subtitle
                    // leaves just the column and the description wrapper.
                    if (bridge2 != null) {
                        composer.startReplaceableGroup(1352934765);
                        String collapseLabel = CommonKt.stringResource(R.string.m3c_bottom_sheet_collapse_description, composer);
                        String dismissLabel = CommonKt.stringResource(R.string.m3c_bottom_sheet_dismiss_description, composer);
                        String expandLabel = CommonKt.stringResource(R.string.m3c_bottom_sheet_expand_description, composer);
                        boolean result1 = this.enabled;
                        // The labels reach the kind-0 constructor in the order dismiss, expand,
                        // collapse, which makes them its title, subtitle and description; the
                        // nested instance also gets the queue, action, scope, enabled flag and
                        // sheet content.
                        BottomSheetLambda.render(ComposableLambdas.lambda(2000500644, new ComposeLambda2(dm, uuid1, pageIndicator, result1, dismissLabel, expandLabel, collapseLabel, bridge2), composer), composer, 54);
                        composer.endReplaceableGroup(false);
                    } else {
                        // An empty group with its own key still marks the no-sheet branch, so the
                        // two outcomes occupy distinct groups.
                        composer.startReplaceableGroup(1356009965);
                        composer.endReplaceableGroup(false);
                    }
                    
                    Integer integer = 6;
                    // The description wrapper is shown last, after the optional sheet, so it
                    // follows the sheet inside the column.
                    composeResult.show(ComposeScope2.INSTANCE, composer, integer);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    SortOrder start = (SortOrder) this.first;
                    SortOrder end = (SortOrder) this.second;
                    // Every blend below uses this one progress value, the float held by the state
                    // in third.
                    float progress = ((Number) ((MutableState) this.third).getValue()).floatValue();
                    Object defaultStyle = SortOrder.DEFAULT;
                    StyleSpec startStyle = start.spanStyle;
                    StyleSpec endStyle = end.spanStyle;
                    Brush defaultBrush = Lerp.DEFAULT;
                    Brush startEffect = startStyle.brush;
                    Brush endEffect = endStyle.brush;
                    // There are three brush cases: two non-shader brushes blend their colors, two
                    // shader brushes blend shader and alpha, and a mixed pair picks one whole
                    // brush by progress. NONE remains when no branch assigns a brush.
                    boolean startIsShader = startEffect instanceof ShaderBrush;
                    Brush effect = BrushNone.NONE;
                    if (!startIsShader && !(endEffect instanceof ShaderBrush)) {
                        long color = Anim.lerpColor(startEffect.getColor(), endEffect.getColor(), progress);
                        // 16L is the unspecified color
                        if (color != 16L) {
                            effect = new SolidBrush(color);
                        }
                    } else if (startIsShader && endEffect instanceof ShaderBrush) {
                        ShaderBrush startShaderBrush = (ShaderBrush) startEffect;
                        Shader startShader = startShaderBrush.shader;
                        ShaderBrush endShaderBrush = (ShaderBrush) endEffect;
                        // The shaders are not blended: lerpDiscrete picks one by progress, while
                        // the alpha is interpolated separately.
                        ShaderPart shaderResult = (ShaderPart) Lerp.lerpDiscrete(progress, startShader, endShaderBrush.shader);
                        float shaderProgress = FloatLerp.lerp(startShaderBrush.alpha, endShaderBrush.alpha, progress);
                        // A null pick leaves the brush as NONE.
                        if (shaderResult != null) {
                            // A picked SolidColor becomes a SolidBrush with the blended alpha
                            // applied, unless that gives the unspecified color; a picked Shader
                            // becomes a ShaderBrush carrying that alpha.
                            if (shaderResult instanceof SolidColor) {
                                long color = ColorMath.applyAlpha(shaderProgress, ((SolidColor) shaderResult).value);
                                if (color != 16L) {
                                    effect = new SolidBrush(color);
                                }
                            } else {
                                // Any other picked type ends the call through Unreachable.fail and
                                // returns null.
                                if (!(shaderResult instanceof Shader)) {
                                    Unreachable.fail();
                                    return null;
                                }
                                Shader shader = (Shader) shaderResult;
                                effect = new ShaderBrush(shader, shaderProgress);
                            }
                        }
                    } else {
                        effect = (Brush) Lerp.lerpDiscrete(progress, startEffect, endEffect);
                    }
                    
                    // Font family, weight, style and feature, decoration, text decoration and
                    // alignment are picked by progress rather than blended; font size and letter
                    // spacing are blended through lerpUnit.
                    FontFamilies fontFamily = (FontFamilies) Lerp.lerpDiscrete(progress, startStyle.fontFamily, endStyle.fontFamily);
                    long fontSize = Lerp.lerpUnit(startStyle.fontSize, endStyle.fontSize, progress);
                    TextAlignValue startAlignOption = startStyle.textAlign;
                    // A missing textAlign counts as TextAlignValue.DEFAULT on either side before
                    // blending.
                    TextAlignValue startAlign = startAlignOption == null ? TextAlignValue.DEFAULT : startAlignOption;
                    TextAlignValue endAlignOption = endStyle.textAlign;
                    TextAlignValue endAlign = endAlignOption == null ? TextAlignValue.DEFAULT : endAlignOption;
                    // coerceIn keeps the blended value within 1..1000, so 0 would become 1 and
                    // 1200 would become 1000.
                    int alignValue = RangeUtils.coerceIn(FloatLerp.lerpInt(startAlign.value, progress, endAlign.value), 1, 1000);
                    TextAlignValue textAlign = new TextAlignValue(alignValue);
                    FontWeightValue fontWeight = (FontWeightValue) Lerp.lerpDiscrete(progress, startStyle.fontWeight, endStyle.fontWeight);
                    FontStyleValue fontStyle = (FontStyleValue) Lerp.lerpDiscrete(progress, startStyle.fontStyle, endStyle.fontStyle);
                    String fontFeature = (String) Lerp.lerpDiscrete(progress, startStyle.fontFeature, endStyle.fontFeature);
                    long letterSpacing = Lerp.lerpUnit(startStyle.letterSpacing, endStyle.letterSpacing, progress);
                    LineHeight startLineHeight = startStyle.lineHeight;
                    // A missing line height counts as 0.0f on that side, so the result is always a
                    // LineHeight, built below.
                    float startLineHeightValue = startLineHeight != null ? startLineHeight.value : 0.0f;
                    LineHeight endLineHeight = endStyle.lineHeight;
                    float lineHeightValue = FloatLerp.lerp(startLineHeightValue, endLineHeight != null ? endLineHeight.value : 0.0f, progress);
                    
                    // endOffset starts as Offset.DEFAULT, is used for a missing start offset, and
                    // is then replaced by endStyle's offset when present; x and y blend
                    // separately.
                    Offset startOffset = startStyle.offset;
                    Offset endOffset = Offset.DEFAULT;
                    if (startOffset == null) {
                        startOffset = endOffset;
                    }
                    Offset endStyleOffset = endStyle.offset;
                    if (endStyleOffset != null) {
                        endOffset = endStyleOffset;
                    }
                    float x = FloatLerp.lerp(startOffset.x, endOffset.x, progress);
                    float y = FloatLerp.lerp(startOffset.y, endOffset.y, progress);
                    Offset offset = new Offset(x, y);
                    Decoration decoration = (Decoration) Lerp.lerpDiscrete(progress, startStyle.decoration, endStyle.decoration);
                    // The background is blended as a color, unlike the discrete picks around it.
                    long background = Anim.lerpColor(startStyle.background, endStyle.background, progress);
                    TextDecorationValue textDecoration = (TextDecorationValue) Lerp.lerpDiscrete(progress, startStyle.textDecoration, endStyle.textDecoration);
                    Shadow startShadow = startStyle.shadow;
                    Shadow endShadow = endStyle.shadow;
                    Shadow shadowResult;
                    // When neither side has a shadow the result has none; when both do, they blend
                    // directly.
                    if (startShadow == null && endShadow == null) {
                        shadowResult = null;
                    } else if (startShadow == null) {
                        // A missing shadow fades in from a transparent copy of the other one.
                        long transparent = ColorValue.copyAlpha(0.0f, endShadow.color);
                        long shadowOffset = endShadow.offset;
                        float blurRadius = endShadow.blurRadius;
                        shadowResult = ShadowLerp.lerp(new Shadow(transparent, shadowOffset, blurRadius), endShadow, progress);
                    } else if (endShadow == null) {
                        long transparent = ColorValue.copyAlpha(0.0f, startShadow.color);
                        long shadowOffset = startShadow.offset;
                        float blurRadius = startShadow.blurRadius;
                        shadowResult = ShadowLerp.lerp(startShadow, new Shadow(transparent, shadowOffset, blurRadius), progress);
                    } else {
                        shadowResult = ShadowLerp.lerp(startShadow, endShadow, progress);
                    }
                    
                    PlatformStyle startPlatformStyle = startStyle.platformStyle;
                    PlatformStyle endPlatformStyle = endStyle.platformStyle;
                    // The result is null only when both sides are null; otherwise it is the
                    // start's value, or DEFAULT when the start has none.
                    PlatformStyle platformStyle = startPlatformStyle == null && endPlatformStyle == null ? null
                            : startPlatformStyle == null ? PlatformStyle.DEFAULT : startPlatformStyle;
                    Alignment alignment = (Alignment) Lerp.lerpDiscrete(progress, startStyle.alignment, endStyle.alignment);
                    LineHeight copy = new LineHeight(lineHeightValue);
                    StyleSpec style = new StyleSpec(effect, fontSize, textAlign, fontWeight, fontStyle, fontFamily, fontFeature, letterSpacing, copy, offset, decoration, background, textDecoration, shadowResult, platformStyle, alignment);
                    
                    ParagraphSpec startOptions = start.paragraphStyle;
                    ParagraphSpec endOptions = end.paragraphStyle;
                    int unspecified = ParagraphDefaults.UNSPECIFIED;
                    // The int-valued direction, hyphens, wrap and break mode are boxed into
                    // Direction, Hyphens, Wrap and Break so lerpDiscrete can pick one, then read
                    // back through value.
                    int startStart = startOptions.direction;
                    Direction startStartOption = new Direction(startStart);
                    int endStart = endOptions.direction;
                    int directionStartValue = ((Direction) Lerp.lerpDiscrete(progress, startStartOption, new Direction(endStart))).value;
                    int startEnd = startOptions.hyphens;
                    Hyphens startEndOption = new Hyphens(startEnd);
                    int endEnd = endOptions.hyphens;
                    int endResultValue = ((Hyphens) Lerp.lerpDiscrete(progress, startEndOption, new Hyphens(endEnd))).value;
                    long wordSpacingResult = Lerp.lerpUnit(startOptions.wordSpacing, endOptions.wordSpacing, progress);
                    TextIndentSpec startIndent = startOptions.indent;
                    // A missing indent on either side counts as TextIndentSpec.NONE; the
                    // first-line and rest indents then blend separately.
                    if (startIndent == null) {
                        startIndent = TextIndentSpec.NONE;
                    }
                    TextIndentSpec endIndent = endOptions.indent;
                    if (endIndent == null) {
                        endIndent = TextIndentSpec.NONE;
                    }
                    Object noIndent = TextIndentSpec.NONE;
                    long spacingOptionResult = Lerp.lerpUnit(startIndent.first, endIndent.first, progress);
                    long spacingOptionEndResult = Lerp.lerpUnit(startIndent.rest, endIndent.rest, progress);
                    TextIndentSpec indentResult = new TextIndentSpec(spacingOptionResult, spacingOptionEndResult);
                    LineBreakSpec breakOption = startOptions.lineBreak;
                    LineBreakSpec breakEndOption = endOptions.lineBreak;
                    // The result is null only when neither side has a line break; otherwise a
                    // missing side counts as LineBreakSpec.DEFAULT.
                    if (breakOption == null && breakEndOption == null) {
                        breakOption = null;
                    } else {
                        LineBreakSpec defaultBreak = LineBreakSpec.DEFAULT;
                        if (breakOption == null) {
                            breakOption = defaultBreak;
                        }
                        boolean startStrictness = breakOption.strict;
                        if (breakEndOption == null) {
                            breakEndOption = defaultBreak;
                        }
                        boolean endStrictness = breakEndOption.strict;
                        // When both strict flags agree, breakOption keeps the start's spec, or
                        // DEFAULT if the start had none, even if the strategies differ; only
                        // differing flags build a new spec from picked strategy and strictness.
                        if (startStrictness != endStrictness) {
                            int startStrategy = breakOption.strategy;
                            Strategy startStrategyOption = new Strategy(startStrategy);
                            int endStrategy = breakEndOption.strategy;
                            int strategyValue = ((Strategy) Lerp.lerpDiscrete(progress, startStrategyOption, new Strategy(endStrategy))).value;
                            boolean strictness = (Boolean) Lerp.lerpDiscrete(progress, startStrictness, endStrictness);
                            breakOption = new LineBreakSpec(strategyValue, strictness);
                        }
                    }
                    
                    LineStyle lineStyle = (LineStyle) Lerp.lerpDiscrete(progress, startOptions.lineStyle, endOptions.lineStyle);
                    int startWrap = startOptions.wrap;
                    Wrap startWrapOption = new Wrap(startWrap);
                    int endWrap = endOptions.wrap;
                    int endWrapValue = ((Wrap) Lerp.lerpDiscrete(progress, startWrapOption, new Wrap(endWrap))).value;
                    int startOverflow = startOptions.breakMode;
                    Break startOverflowOption = new Break(startOverflow);
                    int endOverflow = endOptions.breakMode;
                    int overflowResult = ((Break) Lerp.lerpDiscrete(progress, startOverflowOption, new Break(endOverflow))).value;
                    Spacing spacingResult = (Spacing) Lerp.lerpDiscrete(progress, startOptions.spacing, endOptions.spacing);
                    ParagraphSpec paragraphSpec = new ParagraphSpec(directionStartValue, endResultValue, wordSpacingResult, indentResult, breakOption, lineStyle, endWrapValue, overflowResult, spacingResult);
                    // The blended style and paragraph form the SortOrder used for the rest of the
                    // pass.
                    SortOrder startUid = new SortOrder(style, paragraphSpec);
                    MutableState root = (MutableState) this.subtitle;
                    // When enabled, a copy of the blended order takes the ColorValue held by
                    // subtitle's state; otherwise the blended order is used as is.
                    SortOrder sessionDownloader = enabledParam
                            ? SortOrder.copy(startUid, ((ColorValue) root.getValue()).value, 0L, null, null, 0L, 0, 0L, null, 16777214)
                            : startUid;
                    long size = ((ColorValue) ((MutableState) this.title).getValue()).value;
                    ComposeFunction3 contentFunction = (ComposeFunction3) this.description;
                    Scope scope = (Scope) this.content;
                    // The long from title's state and the chosen order go to BoxLayout.provide,
                    // whose content is a ZoomBox with mode 8 over description and content.
                    BoxLayout.provide(size, sessionDownloader, ComposableLambdas.lambda(1157484991, new ZoomBox(contentFunction, scope, (byte) 8), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                
                return unit;
            }
        }
    }
    
    /**
     * Kind 1 uses this constructor for the sheet content; its title, subtitle and description
     * receive the dismiss, expand and collapse labels in that order.
     */
    public ComposeLambda2(DownloadQueue first, Action second, CoroutineScope third, boolean enabled, String title, String subtitle, String description, Function2 content) {
        this.kind = 0;
        
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.content = content;
    }
    
    /**
     * invoke reads third as a state holding a float, and title and subtitle as states holding
     * ColorValue, so those arguments must be such states.
     */
    public ComposeLambda2(SortOrder start, SortOrder end, SortSpec third, SortSpec title, boolean enabled, SortSpec subtitle, ComposeFunction3 description, Scope content) {
        this.kind = 2;
        
        this.first = start;
        this.second = end;
        this.third = third;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.content = content;
    }
}
