package app.util;

/**
 * Another name for app.utils.AdUtils: same cached interstitial and sizing helpers.
 */
public class AdUtils extends app.utils.AdUtils {
}
