package com.torvelia.news.application.customview.textAnimator;

/**
 * One character found in both the old and the new text, with its index in each.
 */
public class CharMatchResult {
    public char character;
    /**
     * Both indices are char positions that HTextView uses to index its per-character arrays.
     */
    public int sourceIndex;
    public int targetIndex;
}
