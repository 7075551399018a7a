package contracts;

/**
 * The "start an activity for its result" contract: an Intent goes in, the activity's result code
 * and data come back to the registered callback.
 */
public class StartForResultContract {
}
