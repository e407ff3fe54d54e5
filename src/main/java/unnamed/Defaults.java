/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package unnamed;

public class Defaults {

	public static final int DEFAULT_VALUE = 0 ;
}
