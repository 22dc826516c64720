/*
 * Each suspending helper moves an AnimatableHolder to a target DimensionValue. It returns at once
 * if the holder already targets that value, snaps when animate is false, and otherwise calls
 * animateTowards with a chosen spec plus defaultSpring. The level variants pick the spec from the
 * value being left. animateFloat reads its spec from a StateRef and resets that ref to
 * defaultSpring after either path.
 */
package unnamed

suspend fun animateToLevel(
    animatable: AnimatableHolder,
    targetValue: DimensionValue,
    animate: Boolean,
    levels: LevelConfig,
    defaultSpring: AnimationSpec,
) {
    if (animatable.targetValue == targetValue) return

    if (!animate) {
        animatable.snapTo(targetValue)
        return
    }

    val currentValue = animatable.targetValue
    // The spec depends on the value being left, not the target; e.g. leaving levels.level gives
    // LevelSpec, while leaving an unlisted value passes null.
    val previous: AnimationSpec? = when {
        currentValue == DimensionValue(0f) -> OffsetSpec(0L)
        currentValue == levels.level -> LevelSpec()
        currentValue == DimensionValue(0f) -> FallbackSpec()
        else -> null
    }
    animatable.animateTowards(targetValue, previous, defaultSpring)
}

suspend fun animateToDualLevel(
    animatable: AnimatableHolder,
    targetValue: DimensionValue,
    animate: Boolean,
    levels: DualLevelConfig,
    defaultSpring: AnimationSpec,
) {
    if (animatable.targetValue == targetValue) return

    if (!animate) {
        animatable.snapTo(targetValue)
        return
    }

    val currentValue = animatable.targetValue
    val previous: AnimationSpec? = when {
        currentValue == DimensionValue(0f) -> OffsetSpec(0L)
        currentValue == levels.firstLevel -> LevelSpec()
        currentValue == DimensionValue(0f) -> FallbackSpec()
        currentValue == levels.secondLevel -> SecondLevelSpec()
        else -> null
    }
    animatable.animateTowards(targetValue, previous, defaultSpring)
}

suspend fun animateFloat(
    animatable: AnimatableHolder,
    targetValue: DimensionValue,
    animate: Boolean,
    defaultSpring: AnimationSpec,
    animationSpecRef: StateRef,
) {
    if (animatable.targetValue == targetValue) return

    if (!animate) {
        animatable.snapTo(targetValue)
    } else {
        animatable.animateTowards(targetValue, animationSpecRef.value, defaultSpring)
    }

    animationSpecRef.setValue(defaultSpring)
}
