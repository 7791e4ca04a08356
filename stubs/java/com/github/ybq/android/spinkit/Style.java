// Stands in for SpinKit's spinner styles (com.github.ybq.android.spinkit.Style).
package com.github.ybq.android.spinkit;

/**
 * Spinner animation styles; SpriteFactory.create wraps the chosen constant in a new Sprite.
 */
public enum Style {
    ROTATING_PLANE,
    DOUBLE_BOUNCE,
    WAVE,
    WANDERING_CUBES,
    PULSE,
    CHASING_DOTS,
    THREE_BOUNCE,
    CIRCLE,
    CUBE_GRID,
    FADING_CIRCLE,
    FOLDING_CUBE,
    ROTATING_CIRCLE,
    MULTIPLE_PULSE,
    PULSE_RING,
    MULTIPLE_PULSE_RING
}
