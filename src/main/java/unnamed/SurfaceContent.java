/*
 * Composable body of a clickable surface: unless the composer skips, it layers fill, color, shape,
 * border, shadow and click handling onto the caller's modifier. It then emits one layout node with
 * a box measure policy and runs the stored content inside it. Every setting is fixed at
 * construction and only read here.
 */
package unnamed;

public final class SurfaceContent implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final float tonalElevation;
    public final BorderStroke border;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final Action onClick;
    public final float shadowElevation;
    public final ComposeLambdaWrapper2 content;

    public SurfaceContent(Modifier modifier, Shape shape, long containerColor, float tonalElevation, BorderStroke border, InteractionSource interactionSource, boolean enabled, Action onClick, float shadowElevation, ComposeLambdaWrapper2 content) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0, and whether the low two bits differ from binary 10, decide execution: flags 2
        // pass (0, false) and flags 3 pass (1, true).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            DefaultValues defaults = Defaults.values;
            FillMode fillMode = FillMode.FILL_MAX;
            Modifier m1 = this.modifier.then(fillMode);
            long color = SurfaceDefaults.containerColorAt(this.containerColor, this.tonalElevation, composer);
            Object density = composer.consume(CompositionLocals.density);
            float shadowElevation = this.shadowElevation;
            // Shadow elevation is in density-independent units; the density read from the
            // composition local converts it to pixels for the surface modifier.
            float shadowPx = ((DensityHolder) density).toPx(shadowElevation);
            Modifier m2 = SurfaceDefaults.surface(m1, this.shape, color, this.border, shadowPx);
            IndicationSpec indication = AnimationSpecs.create(0.0F, 7, 0L, false);
            Action onClick = this.onClick;
            // The clickable wraps the already styled modifier, so clicks land on the shaped,
            // bordered area using the stored interaction source and enabled flag.
            Modifier m3 = Modifiers.wrap(Clickables.clickable(m2, this.interactionSource, indication, this.enabled, null, onClick, 24));
            LayoutPolicy policy = BoxLayouts.measurePolicy(LayoutNodes.defaultAlignment, true);
            int i = UiDefaults.currentKeyHash(composer);
            ColorHolder m5 = composer.currentLocalMap();
            Modifier m6 = Closeables.materialize(composer, m3);
            Composer2Helper.instance.getClass();
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(Composition.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ProgressIndicator.set(LayoutNodes.measurePolicySetter, composer, policy);
            ProgressIndicator.set(LayoutNodes.localMapSetter, composer, m5);
            ScreenContent m8 = LayoutNodes.keyHashSetter;
            // The key hash is written on first insertion or when it differs from the remembered
            // value, so an unchanged hash costs no write.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                StringConcatKt.applyKeyHash(i, composer, i, m8);
            }
            ProgressIndicator.set(LayoutNodes.modifierSetter, composer, m6);
            // Content runs after every node property is set, so it composes inside the node just
            // configured.
            FormatUtils.invokeContent(0, this.content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
