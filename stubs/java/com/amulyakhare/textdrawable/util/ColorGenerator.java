package com.amulyakhare.textdrawable.util;

/**
 * Stand-in for the TextDrawable library's colour picker, which no registry here serves: the same
 * key always gets the same colour of a small palette, dark enough for white text.
 */
public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(
            0xFFC62828, 0xFF6A1B9A, 0xFF1565C0, 0xFF00695C, 0xFF2E7D32, 0xFFEF6C00, 0xFF4E342E, 0xFF37474F);

    private final int[] colors;

    private ColorGenerator(int... colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
