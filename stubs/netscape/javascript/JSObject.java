/*
 * Stand-in for the browser page's LiveConnect (netscape.javascript.JSObject). The applet ran in a
 * web page whose JavaScript it called through this class; here no page exists, so getWindow gives
 * a page window whose call() prints the page function's name and its arguments and returns null;
 * refershwin also reloads the page, through the applet's AppletContext, as the page's script does.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

    private final Applet applet;

    private JSObject(Applet applet) {
        this.applet = applet;
    }

    public static JSObject getWindow(Applet applet) throws JSException {
        return new JSObject(applet);
    }

    public Object call(String methodName, Object[] args) throws JSException {
        System.out.println("page call: " + methodName + " " + (args == null ? "[]" : Arrays.deepToString(args)));
        if (methodName.equals("refershwin"))
            applet.getAppletContext().showDocument(applet.getDocumentBase());
        // Always null; the real call returns the JavaScript function's result.
        return null;
    }
}
