package mapbox.info;

import java.util.Locale;

/**
 * Locale.US keeps the format fixed, giving "MapboxJava/5.1.0 (16c2075)".
 */
public final class MapboxInfo {

  /**
   * User agent with the library version and revision.
   */
  public static final String USER_AGENT = String.format(
    Locale.US,
    "MapboxJava/%s (%s)",
    "5.1.0",
    "16c2075"
  );
}
