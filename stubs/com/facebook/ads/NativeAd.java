// Stand-in for the ad SDK (com.facebook.ads): no ad server is reached; only the members this app calls.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

/** A native ad whose parts the app lays out itself: here a plain placeholder with fixed texts and images. */
public class NativeAd implements Ad {

    /** An ad image, known by its size; the stand-in has no picture to fetch. */
    public static class Image {
        private final int width;
        private final int height;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Image icon = new Image(48, 48);
    private final Image coverImage = new Image(1200, 627);

    /**
     * Drops the listener here, so no load, error or click event ever reaches it, unlike the SDK.
     */
    public void setAdListener(AdListener listener) {
    }

    public String getAdTitle() {
        return "Placeholder ad";
    }

    public String getAdBody() {
        return "No ad server is reached.";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    /** Fetches nothing: the view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * Wires no clicks here, whereas the SDK makes the view open the ad.
     */
    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }
}
