/*
 * Immutable host and port pair. The constructor replaces the host with the form returned by lq8.b
 * and ends by throwing when that is null or the port is out of range. equals and hashCode use both
 * parts, and toString leaves out the port only when it is 443.
 */
package unnamed;

public final class HostPort {
   public final String host;
   public final int port;

   public HostPort(String host, int port) {
      String canonical = lq8.b(host);
      if (canonical == null) {
         Checks2.g("unexpected hostname: ".concat(host));
         throw null;
      }
      this.host = canonical;
      // Example: -1 becomes 443; 0, 65536 and any other value outside 1 to 65535 fail.
      if (port == -1) {
         port = 443;
      } else if (1 > port || port >= 65536) {
         Checks2.g(HashCombiner.g(port, "unexpected port: "));
         throw null;
      }
      this.port = port;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof HostPort) {
         HostPort other = (HostPort) o;
         if (other.host.equals(this.host) && other.port == this.port) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.host.hashCode() * 31 + this.port;
   }

   @Override
   public final String toString() {
      int port = this.port;
      String host = this.host;
      if (port == 443) {
         return host;
      }
      return new StringBuilder(host).append(':').append(port).toString();
   }
}
