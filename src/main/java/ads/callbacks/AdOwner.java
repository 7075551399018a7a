package ads.callbacks;

/**
 * The owner an IndexedHolder points back to. Nothing is asked of it.
 */
public interface AdOwner {
}
