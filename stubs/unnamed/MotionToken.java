// Adapter: androidx.compose.material3's motion scheme keys (MotionSchemeKeyTokens) that the search bar reads, under the name MotionToken.
package unnamed;

public enum MotionToken {
    SlowSpatial,
    DefaultSpatial,
}
