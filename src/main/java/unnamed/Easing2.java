/*
 * Two easing choices: exponential or linear.
 */
package unnamed;

public enum Easing2 {
   EXPONENTIAL, LINEAR;

}
