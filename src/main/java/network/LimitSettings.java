package network;

/**
 * The daily mobile-data limit in MB, set from the remote config key "fourglimiit".
 */
public class LimitSettings {
    public static double fourGLimit = 1024;
}
