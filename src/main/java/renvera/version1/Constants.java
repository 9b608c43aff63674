/*
 * Declares an empty public class with no fields or methods.
 */
package renvera.version1;

public class Constants {

}
