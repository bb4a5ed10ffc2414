// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.components;

/**
 * Text drawn in the bottom-right corner of a chart; empty text draws nothing.
 */
public class Description {

    /**
     * MPAndroidChart's default: "Description Label".
     */
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
