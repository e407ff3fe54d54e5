/*
 * Stand-in for NiceSpinner (com.github.arcadefire:nice-spinner, org.angmarch.views), which the registry
 * does not serve; only the members that the app calls are here.
 */
package org.angmarch.views;

/**
 * Where the text of the spinner's list rows stands.
 */
public enum PopUpTextAlignment {
    START, END, CENTER
}
