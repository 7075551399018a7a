package app.model;

/**
 * One scanned network as the Wi-Fi list and its popups show it.
 */
public class PopupItem {
    public String ssid;
    public String capabilities;
}
