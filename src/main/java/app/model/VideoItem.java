package app.model;

/**
 * One server row: the URL of its .ovpn config, or the "Select Fastest Server" sentinel.
 */
public class VideoItem {
    public String url;

    public VideoItem(String url) {
        this.url = url;
    }
}
