/*
 * An immutable pairing of an AdOwner with an int index, exposed as a Callback.
 */
package ads.callbacks;

import support.Callback;

public final class IndexedHolder implements Callback {

    public final AdOwner owner;
    public final int index;

    public IndexedHolder(AdOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
