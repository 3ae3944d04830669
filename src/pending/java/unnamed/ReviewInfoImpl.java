/*
 * Value holder for a non-null PendingIntent and a launchable flag, read through c() and d().
 * equals compares both values against any ReviewInfo through those accessors, so an equal pair
 * from another ReviewInfo class also matches.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    
    public final boolean launchable;

    public ReviewInfoImpl(PendingIntent intent, boolean launchable) {
        // A null intent fails at construction, so later methods can dereference pendingIntent
        // without checks.
        if (intent == null) {
            throw new NullPointerException("Null pendingIntent");
        } else {
            this.pendingIntent = intent;
            this.launchable = launchable;
        }
    }

    @Override
    public final PendingIntent c() {
        return this.pendingIntent;
    }

    @Override
    public final boolean d() {
        return this.launchable;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ReviewInfo) {
            ReviewInfo other = (ReviewInfo)o;
            return this.pendingIntent.equals(other.c()) && this.launchable == other.d();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the intent hash with 1000003, letting int overflow wrap, then XORs in 1231 for
        // true or 1237 for false, the values Boolean.hashCode uses.
        return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (true != this.launchable ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        String intentText = this.pendingIntent.toString();
        boolean launchableValue = this.launchable;
        StringBuilder builder = new StringBuilder();
        builder.append("ReviewInfo{pendingIntent=");
        builder.append(intentText);
        builder.append("");
        builder.append(launchableValue);
        builder.append("}");
        return builder.toString();
    }
}
