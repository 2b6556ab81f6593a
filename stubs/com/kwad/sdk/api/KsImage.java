package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK's ad picture.
 */
public class KsImage {

    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
