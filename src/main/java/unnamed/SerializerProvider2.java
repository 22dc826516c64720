package unnamed;

public final class SerializerProvider2 {
   /**
    * Returns the same h78.a instance on every call.
    */
   public final oy3 serializer() {
      return h78.a;
   }
}
