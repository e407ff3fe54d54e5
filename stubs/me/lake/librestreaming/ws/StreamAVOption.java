/*
 * Stand-in for librestreaming's capture settings (me.lake.librestreaming.ws.StreamAVOption), which
 * the registry does not serve. The app's ResolutionConfig carries the values.
 */
package me.lake.librestreaming.ws;

public class StreamAVOption {
}
