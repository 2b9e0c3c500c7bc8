/*
 * Stand-in for the browser page's LiveConnect (netscape.javascript.JSObject). The applet ran in a
 * web page whose JavaScript it called through this class; here no page exists, so getWindow gives
 * a page window whose call() prints the page function's name and its arguments and returns null.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

    public static JSObject getWindow(Applet applet) throws JSException {
        return new JSObject();
    }

    public Object call(String methodName, Object[] args) throws JSException {
        System.out.println("page call: " + methodName + " " + (args == null ? "[]" : Arrays.deepToString(args)));
        return null;
    }
}
