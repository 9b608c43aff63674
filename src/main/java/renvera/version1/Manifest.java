/*
 * Exposes one permission name string as a static constant nested under a permission class.
 */
package renvera.version1;

public final class Manifest {

	public static final class permission {

		public static final String C2D_MESSAGE = "renvera.version1.permission.C2D_MESSAGE";

	}
}
