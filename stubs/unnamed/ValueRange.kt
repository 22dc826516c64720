// Adapter: a slider's value range (Kotlin's start..endInclusive, a ClosedFloatingPointRange<Float>) under the name ValueRange.
package unnamed

class ValueRange(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(endInclusive)
