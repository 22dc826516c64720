/*
 * A Provider that also hands out a ComposeOptions through getOptions.
 */
package unnamed;

public interface OptionsProvider extends Provider {
    ComposeOptions getOptions();
}
