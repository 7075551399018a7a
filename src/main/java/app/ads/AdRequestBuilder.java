package app.ads;

/**
 * Another name for ads.AdRequestBuilder.
 */
public class AdRequestBuilder extends ads.AdRequestBuilder {
}
