package unnamed

/*
 * The types that first-commit classes nothing in the tree uses (StateRunnable, DelayedDismissCoroutine,
 * ConstantFlag, StateProvider, SimpleComponentBase, TimedValue, ResultBox, ResponseFactory2, CodeText,
 * FailedResult) name and the tree does not hold, each with only the members
 * those classes call or override.
 */

/** What StateRunnable releases, or updates with false. */
interface RunnableTarget {
    fun release()

    fun update(acquired: Boolean)
}

/** What delayedDismissCoroutine dismisses. */
interface Dismissible {
    fun dismiss()
}

/** A flag's contract as ConstantFlag implements it. */
interface FlagContract {
    fun isValid(): Boolean

    fun normalize(): FlagContract

    fun isEmpty(): Boolean
}

/** The base of a flag (ConstantFlag). */
abstract class FlagBase

/** A state holder (StateProvider adds getState). */
interface StateHolder3

/** The state StateProvider gives. */
interface StateResult

/** The base of a component (SimpleComponentBase). */
abstract class BaseComponent

/** The value TimedValue pairs with a time. */
interface ValueHandle

/** The value ResultBox wraps. */
interface ResultPayload

/** The request ResponseFactory2 answers, and its answer. */
interface RequestInput

interface ResponseResult

/** A code's value (CodeText) and a failure's (FailedResult). */
interface n80

interface u46
