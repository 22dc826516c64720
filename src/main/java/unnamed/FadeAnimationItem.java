/*
 * Pairs a content key with its ItemTransition as a value: equals checks keys through ku3.H and
 * transitions by reference.
 */
package unnamed;

public final class FadeAnimationItem {
    public final Object key;
    public final ItemTransition transition;

    public FadeAnimationItem(ContentKey key, ItemTransition transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeAnimationItem)) {
            return false;
        }
        FadeAnimationItem fadeAnimationItem = (FadeAnimationItem) obj;
        if (!ku3.H(this.key, fadeAnimationItem.key)) {
            return false;
        }
        return this.transition == fadeAnimationItem.transition;
    }

    public final int hashCode() {
        Object obj = this.key;
        // Key hash times 31 plus the transition hash: key hash 3 and transition hash 7 give 3 * 31
        // + 7 = 100; a null key counts as 0, a null transition throws.
        return this.transition.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
