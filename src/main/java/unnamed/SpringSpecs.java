/*
 * Holds six shared spring animation specs, built once in the static initializer.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringAnimationSpec bouncySpringMedium;
    public static final SpringAnimationSpec bouncySpringFast;
    public static final SpringAnimationSpec bouncySpringSlow;
    public static final SpringAnimationSpec criticalSpringMedium;
    public static final SpringAnimationSpec criticalSpringFast;
    public static final SpringAnimationSpec criticalSpringSlow;
    public static final SpringSpecs INSTANCE;

    static {
        INSTANCE = new SpringSpecs();
        // The bouncy specs share 0.9 as their first argument and the critical specs share 1.0;
        // within each group the second argument grows from slow to medium to fast (300, 700, 1400
        // and 800, 1600, 3800).
        bouncySpringMedium = FlowUtilsKt.spring(0.9f, 700.0f, null, 4);
        bouncySpringFast = FlowUtilsKt.spring(0.9f, 1400.0f, null, 4);
        bouncySpringSlow = FlowUtilsKt.spring(0.9f, 300.0f, null, 4);
        criticalSpringMedium = FlowUtilsKt.spring(1.0f, 1600.0f, null, 4);
        criticalSpringFast = FlowUtilsKt.spring(1.0f, 3800.0f, null, 4);
        criticalSpringSlow = FlowUtilsKt.spring(1.0f, 800.0f, null, 4);
    }
}
