/*
 * Returns the lazily created SerializerHolder value, cast to Serializer.
 */
package unnamed;

    public final class SerializerAccess {

        public final Serializer serializer() {
            return (Serializer)SerializerHolder.lazySerializer.getValue();
        }
    }
