/**
 * Stand-in for Glide's Priority (the app's Glide build is not used here). The stand-in loader
 * accepts it but does not order loads by it.
 */
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
