/*
 * An interface that extends yt4 and adds no members of its own.
 */
package unnamed;

public interface RecoveryFeatureHook extends yt4 {}
