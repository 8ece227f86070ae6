/*
 * Callbacks PinRequestDialog receives from its keypad: one typed character, or backspace.
 */
package com.rallavel.main.gui.listeners;

public interface KeypadListener {
    void charPressed(char c);

    void backspacePressed();
}
