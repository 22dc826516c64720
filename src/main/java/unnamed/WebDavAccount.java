/*
 * Stores a WebDAV url, username and password, and compares and hashes accounts by all three
 * fields.
 */
package unnamed;

public final class WebDavAccount {
    public final String url;
    public final String username;
    public final String password;

    public WebDavAccount(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any subclass instance also passes the instanceof test; each field must be non-null,
        // since equals is called on it.
        return (obj instanceof WebDavAccount) && this.url.equals(((WebDavAccount) obj).url) && this.username.equals(((WebDavAccount) obj).username) && this.password.equals(((WebDavAccount) obj).password);
    }

    @Override
    public final int hashCode() {
        // url is hashed first and username folded in with multiplier 31, then the password hash is
        // added unmultiplied.
        return this.password.hashCode() + HashCodes.addString(this.url.hashCode() * 31, this.username, 31);
    }

    @Override
    public final String toString() {
        return StringJoinKt.concat(StringConcatKt.concat("WebDavAccount(url=", this.url, ", username=", this.username, ", password="), this.password, ")");
    }
}
