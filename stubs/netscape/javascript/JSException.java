/*
 * Stand-in for the browser page's LiveConnect exception (netscape.javascript.JSException),
 * thrown when a page call fails.
 */
package netscape.javascript;

/**
 * No message constructor, unlike the real class.
 */
public class JSException extends RuntimeException {
}
